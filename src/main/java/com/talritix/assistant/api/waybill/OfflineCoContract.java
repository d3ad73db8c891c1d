/*
 * Declares a batch order submission: the view holds a list of OfflineCreateOrderInfo, the
 * presenter sends a serialized req, and the callback receives the MMResponse on success or an
 * error message.
 */
package com.talritix.assistant.api.waybill;

import com.talritix.assistant.model.entity.waybill.OfflineCreateOrderInfo;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.List;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import rx.Observable;

public interface OfflineCoContract {

    interface View2 {
        void showOfflineCo(List<OfflineCreateOrderInfo> orderInfoList);
    }

    interface Callback2 {
        void onOfflineCoLoaded(MMResponse response);
        void onOfflineCoError(String error);
    }

    interface Api {
        /**
         * The req value is posted as a form field, so the batch payload travels in the request
         * body rather than the URL.
         */
        @FormUrlEncoded
        @POST("/api/Order/Order/coHandleByBatch")
        Observable<String> coHandleByBatch(@Field("req") String param);
    }

    interface Presenter {
        void coHandleByBatch(String req, ResponseFailureCallback failureCallback);
    }

}
