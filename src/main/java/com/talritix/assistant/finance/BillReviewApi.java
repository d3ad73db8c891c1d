/*
 * Declares the contracts for the bill review operation in the same shape as reject and settle: a
 * GET endpoint under BillOperate, a handler with a failure callback, and listeners for input and
 * outcome.
 */
package com.talritix.assistant.finance;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 审核
 */
public interface BillReviewApi {

    interface RequestApi {
        @GET("/api/Finance/BillOperate/accountBillReview")
        Observable<String> requestBillReview(@Query("req") String request);
    }

    interface CallbackHandler {
        void handleReview(String request, ResponseFailureCallback responseFailureCallback);
    }

    interface ResponseListener {
        /**
         * Both outcomes receive the whole MMResponse rather than a parsed entity, so each
         * implementer reads any payload it needs.
         */
        void onReviewSuccess(MMResponse response);

        void onReviewFailure(MMResponse response);
    }

    interface ResultListener {
        void onResult(String request);
    }
}
