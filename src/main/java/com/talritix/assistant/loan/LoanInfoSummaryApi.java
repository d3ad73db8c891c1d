/*
 * Declares the contracts for a loan info summary fetched without parameters from the shared
 * getLoanInfo path. A view gets the parsed LoanInfo or an error message.
 */
package com.talritix.assistant.loan;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.loan.LoanInfo;

import retrofit2.http.GET;

import rx.Observable;

public interface LoanInfoSummaryApi {

    interface RequestApi {
        @GET("/api/Loan/Loan/getLoanInfo")
        Observable<String> requestLoanInfoSummary();
    }

    interface CallbackHandler {
        void handleLoanInfoSummary(ResponseFailureCallback responseFailureCallback);
    }

    interface ResultListener {
        void onResult();
    }

    /**
     * Besides onSuccess, this view has principal, interest and fee callbacks, each taking the same
     * LoanInfo object rather than a separate value.
     */
    interface LoanContractView {
        void onSuccess(LoanInfo loanInfo);

        void onFailure(String msg);

        void onPrincipal(LoanInfo loanInfo);

        void onInterest(LoanInfo loanInfo);

        void onFee(LoanInfo loanInfo);
    }

}
