/*
 * Defines the withdrawal-info query as a GET with req; its path has no leading slash, so Retrofit
 * resolves it against the base URL's path instead of the host root.
 */
package com.talritix.assistant.trade;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 查询代付信息
 */
public interface CmmWithdrawInfo {

    interface Api {
        @GET("api/Trade/Withdraw/cmmWithdrawInfo")
        Observable<String> fetchCmmWithdrawInfo(
                @Query("req") String request);
    }

    interface ResultCallback {
        /**
         * Only the failure callback is passed.
         */
        void onResult(ResponseFailureCallback callback);
    }

    interface View {
        void onFailure(MMResponse response);

        void onError(MMResponse response);
    }

    interface SuccessCallback {
        void onSuccess();
    }
}
