/*
 * Declares a settlement detail lookup by bill id; the presenter sends one req GET query string,
 * and success delivers SettleWaybillDetailInfo while failure delivers an error message.
 */
package com.talritix.assistant.api.waybill;

import com.talritix.assistant.model.entity.waybill.SettleWaybillDetailInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import assistant.common.internet.ResponseFailureCallback;
import rx.Observable;

public interface SettleDetailContract {

    interface View2 {
        void showSettleDetail(String billId);
    }

    interface Callback2 {
        void onSettleDetailLoaded(SettleWaybillDetailInfo info);

        void onSettleDetailError(String error);
    }

    interface Api {
        @GET("/api/Finance/Settle/settleDetail")
        Observable<String> getSettleDetail(@Query("req") String param);
    }

    interface Presenter {
        void getSettleDetail(String param, ResponseFailureCallback listResponseFailureCallback);
    }
}
