/*
 * Declares an expense-info fetch: the view call takes no inputs, the presenter sends one req
 * string as a GET query value, and success delivers a list of WaybillSettleFinanceBean while
 * failure delivers a message.
 */
package com.talritix.assistant.api.waybill;

import com.talritix.assistant.model.entity.waybill.WaybillSettleFinanceBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.ArrayList;

import assistant.common.internet.ResponseFailureCallback;
import rx.Observable;

public interface ExpenseInfoContract {

    interface View2 {
        void showExpenseInfo();
    }

    interface Callback2 {
        void onExpenseInfoLoaded(ArrayList<WaybillSettleFinanceBean> info);

        void onExpenseInfoError(String error);
    }

    interface Api {
        @GET("/api/Finance/Settle/getExpenseInfo")
        Observable<String> getExpenseInfo(@Query("req") String param);
    }

    interface Presenter {
        void getExpenseInfo(String param, ResponseFailureCallback listResponseFailureCallback);
    }
}
