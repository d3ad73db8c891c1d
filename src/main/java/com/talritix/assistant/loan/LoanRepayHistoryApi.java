/*
 * Declares the contracts for paging through repayment history: a GET with a request string, a
 * handler with a failure callback, and listeners for the page numbers and for a LoanRepayHistory
 * or an error message.
 */
package com.talritix.assistant.loan;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.loan.LoanRepayHistory;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface LoanRepayHistoryApi {

    interface RequestApi {
        @GET("/api/Loan/Loan/repayHistory")
        Observable<String> requestRepayHistory(@Query("req") String request);
    }

    interface CallbackHandler {
        void handleRepayHistory(String request, ResponseFailureCallback responseFailureCallback);
    }

    interface ResultListener {
        /**
         * The listener takes a page index and page size as ints, while the handler takes an
         * already-built request string.
         */
        void onResult(int pageIndex, int pageSize);
    }

    interface ResponseListener {
        void onSuccess(LoanRepayHistory loanRepayHistory);

        void onFailure(String msg);
    }

}
