/*
 * Declares the xzqh request, posted as the form field req; the success and error callbacks each
 * receive the full MMResponse.
 */
package com.talritix.assistant.api.waybill;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import rx.Observable;

public interface XzqhContract {

    interface View2 {
        void showXzqh(String req);
    }

    interface Callback2 {
        void onXzqhLoaded(MMResponse response);
        void onXzqhError(MMResponse response);
    }

    interface Api {
        @FormUrlEncoded
        @POST("/api/Basic/Amap/xzqh")
        Observable<String> getXzqh(@Field("req") String param);
    }

    interface Presenter {
        void getXzqh(String req, ResponseFailureCallback failureCallback);
    }

}
