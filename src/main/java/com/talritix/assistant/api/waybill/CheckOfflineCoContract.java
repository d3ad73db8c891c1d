/*
 * Declares the checkEnableOfflineCo request: the view call takes no inputs, the presenter sends a
 * req GET query value, and the callback gets the MMResponse on success or an error string.
 */
package com.talritix.assistant.api.waybill;

import retrofit2.http.GET;
import retrofit2.http.Query;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import rx.Observable;

public interface CheckOfflineCoContract {

    interface View2 {
        void showCheckOfflineCo();
    }

    interface Callback2 {
        void onCheckOfflineCoSuccess(MMResponse response);
        void onCheckOfflineCoError(String error);
    }

    interface Api {
        @GET("/api/Order/Order/checkEnableOfflineCo")
        Observable<String> checkEnableOfflineCo(@Query("req") String param);
    }

    interface Presenter {
        void checkEnableOfflineCo(String req, ResponseFailureCallback failureCallback);
    }

}
