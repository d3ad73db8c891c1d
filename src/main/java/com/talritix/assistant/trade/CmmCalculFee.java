package com.talritix.assistant.trade;

import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 代付提现费用计算
 */
public interface CmmCalculFee {

    /**
     * The whole fee request is serialized into the single "req" query parameter.
     */
    interface Api {
        @GET("/api/Trade/Withdraw/cmmCalculFee")
        Observable<String> fetchCmmCalculFee(
                @Query("req") String request);
    }

    interface ResultCallback {
        void onCmmCalculFeeResult(String request, ResponseFailureCallback callback);
    }

    interface View {
        /**
         * Returns the computed fee together with the request that produced it, so the caller can
         * match a fee to its input.
         */
        void onSuccess(String fee, String req);

        void onError(String msg);
    }

    interface SuccessCallback {
        void onSuccess(String fee);
    }
}
