/*
 * Declares a settlement list search; the presenter sends one req GET query string, and the
 * callback receives a SettleWaybillHistoryInfo or an error message.
 */
package com.talritix.assistant.api.waybill;

import com.talritix.assistant.model.entity.waybill.SettleWaybillHistoryInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import assistant.common.internet.ResponseFailureCallback;
import rx.Observable;

public interface SettleListContract {

    interface View2 {
        void showSettleList(String param);
    }

    interface Callback2 {
        void onSettleListLoaded(SettleWaybillHistoryInfo info);

        void onSettleListError(String error);
    }

    interface Api {
        @GET("/api/Table/Search/settleList")
        Observable<String> getSettleList(@Query("req") String param);
    }

    interface Presenter {
        void getSettleList(String param, ResponseFailureCallback listResponseFailureCallback);
    }
}
