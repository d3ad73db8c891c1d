package com.talritix.assistant.loan;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.loan.LoanRepay;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface LoanRepayApi {

    interface RequestApi {
        /**
         * Repayment goes over GET with the request in "req".
         */
        @GET("/api/Loan/Loan/repay")
        Observable<String> requestRepay(@Query("req") String str);
    }

    interface ResultListener {
        /**
         * Three strings are combined into the repay request.
         */
        void onResult(String str, String str2, String str3);
    }

    interface CallbackHandler {
        void handleRepay(String str, ResponseFailureCallback responseFailureCallback);
    }


    interface ResponseListener {
        void onSuccess(LoanRepay loanRepay);

        void onFailure(String str);
    }

}
