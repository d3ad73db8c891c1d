package com.talritix.assistant.loan;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.loan.LoanRepayHistory;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface LoanRepayHistoryApi {

    interface RequestApi {
        /**
         * Repay history is paged; the request goes in "req".
         */
        @GET("/api/Loan/Loan/repayHistory")
        Observable<String> requestRepayHistory(@Query("req") String str);
    }

    interface CallbackHandler {
        void handleRepayHistory(String str, ResponseFailureCallback responseFailureCallback);
    }

    interface ResultListener {
        /**
         * The two ints are turned into the paged request string.
         */
        void onResult(int i, int i2);
    }

    interface ResponseListener {
        void onSuccess(LoanRepayHistory loanRepayHistory);

        void onFailure(String str);
    }

}
