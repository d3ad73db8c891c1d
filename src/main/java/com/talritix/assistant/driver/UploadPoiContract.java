/*
 * Describes uploading a poiList. Callback2 receives it as a JSONArray, Request2 takes the built
 * raw string, and the Api posts that string as a form-encoded req field.
 */
package com.talritix.assistant.driver;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import assistant.common.internet.ResponseFailureCallback;

import org.json.JSONArray;

public interface UploadPoiContract {

    interface Request2 {

        void submitUploadPoi(String raw, ResponseFailureCallback failureCallback);

    }

    interface Callback2 {

        void onLoaded(JSONArray poiList);

    }

    interface ResultCallback {

        void onSuccess(String msg);

        void onFailure(String msg);

    }

    interface Api {

        /**
         * FormUrlEncoded puts req in the request body rather than the URL, unlike the GET
         * contracts here.
         */
        @FormUrlEncoded
        @POST("/api/Driver/DrBatch/uploadPoi")
        Observable<String> uploadPoi(@Field("req") String req);
    }

}
