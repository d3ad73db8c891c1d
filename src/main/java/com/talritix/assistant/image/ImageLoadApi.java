/*
 * Declares the contracts for loading images as Bitmaps, either through the getImage endpoint with
 * a request string or from an arbitrary URL with a numeric type. A handler turns each into a
 * BitmapCallback result.
 */
package com.talritix.assistant.image;

import android.graphics.Bitmap;

import assistant.common.internet.BitmapCallback;
import assistant.common.internet.MMResponse;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface ImageLoadApi {

    interface RequestApi {
        /**
         * The return type is ResponseBody, so no converter runs and the raw image bytes reach the
         * subscriber.
         */
        @GET("/api/Basic/Image/getImage")
        Observable<ResponseBody> requestImage(@Query("req") String request);

        @GET
        @Streaming
        Observable<ResponseBody> requestImageByType(@Url String url, @Query("type") int type);
    }

    interface CallbackHandler {
        void handleImage(String request, BitmapCallback bitmapCallback);

        void handleImageByType(String url, int type, BitmapCallback bitmapCallback);
    }

    interface ResponseListener {
        void onBitmap(Bitmap bitmap);

        void onFailure(MMResponse response);
    }

    interface ResultListener {
        void onResult(String url);

        void onResultWithParts(String type, String path, String name);
    }
}
