package com.talritix.assistant.image;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface ImageDeleteApi {

    interface RequestApi {
        /**
         * This path has no leading slash, so Retrofit resolves it relative to the base URL path,
         * unlike the other routes.
         */
        @GET("api/Order/Order/deletePicture")
        Observable<String> requestDeletePicture(@Query("req") String str);

        /**
         * Sign images are deleted through a separate endpoint.
         */
        @GET("/api/Order/Sign/deleteImg")
        Observable<String> requestDeleteSignImage(@Query("req") String str);
    }

    interface CallbackHandler {
        void handleDeletePicture(String str, ResponseFailureCallback responseFailureCallback);

        void handleDeleteSignImage(String str, ResponseFailureCallback responseFailureCallback);
    }

    interface ResponseListener {
        void onFailure(MMResponse mMResponse);

        void onSuccess(MMResponse mMResponse);
    }

    interface ResultListener {
        /**
         * Each delete kind takes four strings to build its request.
         */
        void onDeletePicture(String str, String str2, String str3, String str4);

        void onDeleteSignImage(String str, String str2, String str3, String str4);
    }
}
