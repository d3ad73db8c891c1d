/*
 * Declares the contracts for fetching basic loan info with no request parameters. Its path is the
 * same getLoanInfo path used by LoanInfoApi and LoanInfoSummaryApi, and its results are a
 * LoanInfoLoanBasic or an error message.
 */
package com.talritix.assistant.loan;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.loan.LoanInfoLoanBasic;

import retrofit2.http.GET;

import rx.Observable;

public interface LoanBasicInfoApi {

    interface RequestApi {
        @GET("/api/Loan/Loan/getLoanInfo")
        Observable<String> requestBasicInfo();
    }

    interface CallbackHandler {
        void handleBasicInfo(ResponseFailureCallback responseFailureCallback);
    }

    interface ResultListener {
        void onResult();
    }

    interface ResponseListener {
        void onFailure(String msg);

        void onSuccess(LoanInfoLoanBasic loanInfoLoanBasic);
    }

}
