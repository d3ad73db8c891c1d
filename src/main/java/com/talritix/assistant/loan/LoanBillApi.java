/*
 * Declares the contracts for fetching one loan bill: a GET taking a request string, a handler
 * taking a bill id, and a presenter/view pair where the view gets a LoanBill or an error message.
 */
package com.talritix.assistant.loan;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.loan.LoanBill;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface LoanBillApi {

    interface RequestApi {
        @GET("/api/Loan/Loan/getBill")
        Observable<String> requestBill(@Query("req") String request);
    }

    interface CallbackHandler {
        /**
         * The handler takes a bill id, while the endpoint takes a complete "req" string built from
         * it.
         */
        void handleBill(String billId, ResponseFailureCallback responseFailureCallback);
    }

    interface LoanBillPresenter {
        void onResult(String id);
    }

    interface LoanBillView {
        void onFailure(String msg);

        void onSuccess(LoanBill loanBill);
    }

}
