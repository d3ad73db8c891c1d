/*
 * Declares the common-suggest contract. Request sends a GET with one req query value,
 * ResultCallback takes a sug_type, and Callback receives a mode, a municipal name and a county
 * flag.
 */
package com.talritix.assistant.reimburse;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 通用查询接口 API 协议
 */
public interface CommonSuggestApi {

    /**
     * Interface fields are implicitly public static final, so these two mode values are shared
     * constants.
     */
    int SUGGEST_MODE_SINGLE = 1;
    int SUGGEST_MODE_MULTI = 2;

    interface Callback {

        void onSuggested(int mode, String municipalName, boolean isCounty);
    }

    interface Listener {

        void onStart(MMResponse response);

        void onFinish(MMResponse response);
    }

    interface Request {

        @GET("/api/Table/Suggest/commonSug")
        Observable<String> commonSug(@Query("req") String req);
    }

    interface ResultCallback {
        void onSuggestResult(String sug_type, ResponseFailureCallback callback);
    }
}
