/*
 * Declares the contracts for uploading an image as a multipart POST that carries a request string
 * and the file bytes. The handler takes raw bytes, and the listener gets an ImageBean back.
 */
package com.talritix.assistant.image;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.common.ImageBean;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface ImageUploadApi {

    interface RequestApi {
        @Multipart
        @POST("/api/Client/Image/uploadImage")
        Observable<String> requestUploadImage(@Part("req") String request,
                @Part("file\"; filename=\"sign_img.jpg") RequestBody requestBody);
    }

    interface CallbackHandler {
        /**
         * The handler gets the image as a byte array and must wrap it into the RequestBody that
         * the endpoint expects.
         */
        void handleUploadImage(byte[] bytes, String request, ResponseFailureCallback responseFailureCallback);
    }

    interface ResponseListener {
        void onFailure(String msg);

        void onSuccess(ImageBean imageBean);
    }

    interface ResultListener {
        void onResult(byte[] bytes, String request);
    }

}
