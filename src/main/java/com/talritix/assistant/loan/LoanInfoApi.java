/*
 * Declares the contracts for two loan calls, reading loan info and applying for a loan. The
 * listeners have separate callbacks for each call, and all errors arrive as message strings.
 */
package com.talritix.assistant.loan;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.loan.LoanApplicationInfo;
import com.talritix.assistant.model.entity.loan.LoanApplySuccessInfo;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

public interface LoanInfoApi {

    interface RequestApi {
        /**
         * This takes no parameters and uses the same path as LoanBasicInfoApi and
         * LoanInfoSummaryApi, which parse the reply into different types.
         */
        @GET("/api/Loan/Loan/getLoanInfo")
        Observable<String> requestLoanInfo();

        /**
         * Applying for a loan goes over POST with the request in the "req" form field.
         */
        @FormUrlEncoded
        @POST("/api/Loan/Loan/applyLoan")
        Observable<String> requestApplyLoan(@Field("req") String request);

    }

    interface CallbackHandler {
        void handleLoanInfo(ResponseFailureCallback responseFailureCallback);

        void handleApplyLoan(String request, ResponseFailureCallback responseFailureCallback);
    }

    interface ResultListener {
        void onLoanInfo();


        void onApplyLoan(String param);
    }

    interface ResponseListener {
        /**
         * Success is split by result type: a LoanApplicationInfo for the info call and a
         * LoanApplySuccessInfo for the application. The two error callbacks each take only a
         * message.
         */
        void onLoanApplicationInfo(LoanApplicationInfo loanApplicationInfo);

        void onLoanApplySuccess(LoanApplySuccessInfo loanApplySuccessInfo);


        void onApplyError(String msg);

        void onLoanError(String msg);
    }

}
