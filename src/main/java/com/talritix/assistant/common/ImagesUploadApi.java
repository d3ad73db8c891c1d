/*
 * Declares the contracts for uploading several images in one multipart POST: a req part plus one
 * part per map entry, a listener handed the request string with that part map, and view callbacks
 * given an ImageBean list or an error.
 */
package com.talritix.assistant.common;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.common.ImageBean;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import rx.Observable;

import java.util.ArrayList;
import java.util.Map;

public interface ImagesUploadApi {

    interface ImagesUploadCallbacks {
        void onImages(ArrayList<ImageBean> imageList);
        void showError(String message);
    }

    interface Listener {
        void onUploadImagesResult(String requestData, Map<String, RequestBody> params, ResponseFailureCallback callback);
    }

    interface Callback2 {
        void onUploadImages(String message, ArrayList<String> response);
    }

    interface Service2 {
        /**
         * Each map key becomes the part name in its Content-Disposition header, and Retrofit
         * rejects a null key or value with an IllegalArgumentException.
         */
        @Multipart
        @POST("/api/Basic/Image/uploadImages")
        Observable<String> uploadImages(
                @Part("req") String req,
                @PartMap Map<String, RequestBody> map);
    }
}
