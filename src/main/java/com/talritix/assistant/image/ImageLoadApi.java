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
         * Returns the raw ResponseBody, not a String, so the caller can decode the image bytes.
         */
        @GET("/api/Basic/Image/getImage")
        Observable<ResponseBody> requestImage(@Query("req") String str);

        @GET
        @Streaming
        Observable<ResponseBody> requestImageByType(@Url String str, @Query("type") int i);
    }

    interface CallbackHandler {
        void handleImage(String str, BitmapCallback bitmapCallback);

        void handleImageByType(String str, int i, BitmapCallback bitmapCallback);
    }

    interface ResponseListener {
        void onBitmap(Bitmap bitmap);

        void onFailure(MMResponse mMResponse);
    }

    interface ResultListener {
        void onResult(String str);

        void onResultWithParts(String str, String str2, String str3);
    }
}
