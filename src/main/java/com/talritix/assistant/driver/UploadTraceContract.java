/*
 * Describes uploading a trace with attached files. Callback2 gathers batch and link ids, tids, a
 * trace type, a description and file paths. Request2 takes the built raw string plus a map of
 * RequestBody parts for the Api's multipart POST.
 */
package com.talritix.assistant.driver;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import rx.Observable;

import assistant.common.internet.ResponseFailureCallback;

import java.util.ArrayList;
import java.util.Map;

public interface UploadTraceContract {

    interface Request2 {

        void submitUploadTrace(String raw, Map<String, RequestBody> mapBody, ResponseFailureCallback failureCallback);

    }

    interface Callback2 {

        void onLoaded(String b_basic_id, String b_link_id, ArrayList<String> tids, String trace_type, String desc, ArrayList<String> filePaths);

    }

    interface ResultCallback {

        void onSuccess();

        void onFailure(String msg);

    }

    interface Api {

        @Multipart
        @POST("/api/Driver/DrBatch/uploadTrace")
        Observable<String> uploadTrace(@Part("req") String req, @PartMap Map<String, RequestBody> file);
    }

}
