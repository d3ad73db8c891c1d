/*
 * Declares the contracts for uploading one image: a Retrofit multipart POST that sends a req part
 * and the image body, a listener handed the request string with the image bytes, and view
 * callbacks that get the parsed ImageBean or an error message.
 */
package com.talritix.assistant.common;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.common.ImageBean;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface ImageUploadApi {

    interface UploadCallbacks {
        void onImage(ImageBean imageBean);
        void showError(String message);
    }

    interface Listener {
        /**
         * The image arrives here as raw bytes while uploadImage takes a RequestBody, so the bytes
         * have to be wrapped before that call.
         */
        void onUploadResult(String requestData, byte[] imageBytes, ResponseFailureCallback callback);
    }

    interface Callback2 {
        void handleUpload(String message, byte[] response);
    }

    /**
     * Every upload goes out under the fixed filename img.jpg, whatever the image's own name.
     */
    interface Service2 {
        // The part name carries a filename so the body is sent as a file
        @Multipart
        @POST("/api/Basic/Image/uploadImage")
        Observable<String> uploadImage(
                @Part("req") String req,
                @Part("file\"; filename=\"img.jpg") RequestBody body);
    }
}
