/*
 * Declares the contracts for paging through historical loan bills: a GET with a request string, a
 * handler and presenter that take page numbers, and a view that gets a LoanHistoryBill or an error
 * message.
 */
package com.talritix.assistant.loan;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.loan.LoanHistoryBill;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface LoanHistoryBillApi {

    interface RequestApi {
        @GET("/api/Loan/Loan/getHistoryBill")
        Observable<String> requestHistoryBill(@Query("req") String request);
    }

    interface CallbackHandler {
        /**
         * The handler takes a page index and page size as ints, not a prepared request string,
         * while the endpoint still expects a single "req" value.
         */
        void handleHistoryBill(int pageIndex, int pageSize, ResponseFailureCallback responseFailureCallback);
    }

    interface LoanAccountHistoryPresenter {
        void onResult(int pageIndex, int pageSize);
    }

    interface LoanAccountHistoryView {
        void onFailure(String msg);

        void onSuccess(LoanHistoryBill loanHistoryBill);
    }

}
