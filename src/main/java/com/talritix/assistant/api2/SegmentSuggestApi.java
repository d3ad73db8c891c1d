/*
 * Declares one GET request that takes an already prepared params string as its req query parameter
 * and returns the body unparsed, along with interfaces to start it with a failure callback and to
 * hear of its success or error.
 */
package com.talritix.assistant.api2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api.ApiPaths;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 单位（网点段）联想。
 */
public interface SegmentSuggestApi {

    interface SegmentSuggestService {
        @GET(ApiPaths.segmentSugPath)
        Observable<String> getSegmentSuggest(@Query("req") String req);
    }

    interface SegmentSuggestHandler {
        void notifySegmentSuggest(String params, ResponseFailureCallback failureCallback);
    }

    interface SegmentSuggestCallback {
        void onSegmentSuggestResult(String params);
    }

    interface SegmentSuggestListener {
        void onSegmentSuggestSuccess(MMResponse response);

        void onSegmentSuggestError(String msg);
    }
}
