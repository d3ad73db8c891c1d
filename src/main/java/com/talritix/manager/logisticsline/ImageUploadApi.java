/*
 * Uploads one image as a multipart POST. upload() and the request take a type and the image bytes.
 * The listener gets a parsed ImageBean or an error message.
 */
package com.talritix.manager.logisticsline;

import com.talritix.manager.model.entity.line.ImageBean;

import okhttp3.RequestBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import rx.Observable;

import assistant.common.internet.ResponseFailureCallback;

public interface ImageUploadApi {
    interface UploadImageListener{
        void onSuccess(ImageBean imageBean);
        void onUploadError(String msg);
    }

    interface UploadImageRequest{
        void request(String type, byte[] result, ResponseFailureCallback callback);
    }

    interface UploadImageService {
        /**
         * The part name embeds a filename, so the part header reads name="fileFullPath";
         * filename="+upload.jpg". The request's byte[] has to be wrapped in a RequestBody before
         * it reaches this method.
         */
        @Multipart
        @POST(value = "/client.php/Interface/uploadImg")
        Observable<String> uploadImage(@Part(value = "type") String type
                , @Part(value = "fileFullPath\"; filename=\"+upload.jpg") RequestBody data);
    }

    interface UploadImageCallback {
        void upload(String type, byte[] img);
    }
}
