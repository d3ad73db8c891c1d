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
        /**
         * Same "req" query pattern as reject; only the path differs.
         */
        @GET("/api/Finance/BillOperate/accountBillReview")
        Observable<String> requestBillReview(@Query("req") String str);
    }

    interface CallbackHandler {
        void handleReview(String str, ResponseFailureCallback responseFailureCallback);
    }

    interface ResponseListener {
        /**
         * Both outcomes deliver the unparsed MMResponse to the listener.
         */
        void onReviewSuccess(MMResponse mMResponse);

        void onReviewFailure(MMResponse mMResponse);
    }

    interface ResultListener {
        void onResult(String str);
    }
}
