/*
 * Multi-image upload: requests take a string and a map of RequestBody parts with a
 * ResponseFailureCallback, ImageListApi posts them as multipart, and views show ImageBeans,
 * uploaded image strings, or errors.
 */
package com.talritix.manager.upload;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.manager.model.entity.line.ImageBean;

import okhttp3.RequestBody;

import rx.Observable;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import java.util.ArrayList;
import java.util.Map;

public interface ImageListUploadContract {

    interface ImageListView {
        void showImageBeans(ArrayList<ImageBean> images);
        void showImageListError(String message);
    }

    interface UploadedImagesView {
        void showUploadedImages(String result, ArrayList<String> images);
    }

    interface ImageListRequests {
        void requestUploadImages(String file, Map<String, RequestBody> images, ResponseFailureCallback callback);
    }

    interface ImageListApi {
        /**
         * Multipart POST: type travels as its own part, each PartMap key becomes a part name with
         * its RequestBody as content, and the reply body arrives as an Observable of String.
         */
        @Multipart
        @POST("/client.php/Interface/uploadImgs")
        Observable<String> uploadImages(@Part("type") String type, @PartMap Map<String, RequestBody> images);
    }
}
