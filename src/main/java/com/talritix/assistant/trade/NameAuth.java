/*
 * Defines real-name verification: Api has only the req query parameter on its GET to nameAuth, so
 * every value sent must be packed into that one string, and the reply is the raw body.
 */
package com.talritix.assistant.trade;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.common.ImageBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 实名认证
 */
public interface NameAuth {

    interface Api {
        @GET("/api/Trade/Account/nameAuth")
        Observable<String> fetchNameAuth(
                @Query("req") String request);
    }

    interface ResultCallback {
        /**
         * The first parameter is called name here but realName in SuccessCallback.onSuccess; the
         * order is otherwise the same.
         */
        void onResult(String name,
                      String idNum,
                      ImageBean frontImage,
                      ImageBean backImage,
                      ResponseFailureCallback callback);
    }

    interface View {
        void onFailure(MMResponse response);
        void onError(MMResponse response);
    }

    interface SuccessCallback {
        void onSuccess(String realName, String idNum, ImageBean frontImage, ImageBean backImage);
    }
}
