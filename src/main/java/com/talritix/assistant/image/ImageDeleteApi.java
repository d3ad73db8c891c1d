/*
 * Declares the contracts for deleting two kinds of images, an order picture and a sign image. Each
 * has its own endpoint and handler method, and both share one listener for the MMResponse outcome.
 */
package com.talritix.assistant.image;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface ImageDeleteApi {

    interface RequestApi {
        /**
         * This path has no leading slash, so Retrofit resolves it relative to the base URL's path.
         * The sign-image path starts at the host root.
         */
        @GET("api/Order/Order/deletePicture")
        Observable<String> requestDeletePicture(@Query("req") String request);

        @GET("/api/Order/Sign/deleteImg")
        Observable<String> requestDeleteSignImage(@Query("req") String request);
    }

    interface CallbackHandler {
        void handleDeletePicture(String request, ResponseFailureCallback responseFailureCallback);

        void handleDeleteSignImage(String request, ResponseFailureCallback responseFailureCallback);
    }

    interface ResponseListener {
        void onFailure(MMResponse response);

        void onSuccess(MMResponse response);
    }

    interface ResultListener {
        /**
         * Both delete callbacks take the same name, path and type strings and differ only in their
         * leading id, moduleId here and odLinkId for sign images.
         */
        void onDeletePicture(String moduleId, String name, String path, String type);

        void onDeleteSignImage(String odLinkId, String name, String path, String type);
    }
}
