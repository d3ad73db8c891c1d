/*
 * Declares a check request with no inputs: the GET sends no query, the view only hears when the
 * check passes, and the callback receives either an int code or an error string.
 */
package com.talritix.assistant.api.payment;

import retrofit2.http.GET;

import assistant.common.internet.ResponseFailureCallback;
import rx.Observable;

public interface CheckPayFareByLoanContract {

    interface View2 {
        void showLoanCheckPassed();
    }

    interface Callback2 {
        void onLoanCheckCode(int code);
        void onLoanCheckError(String error);
    }

    interface Api {
        @GET("/api/Trade/Trade/checkPayFareByLoan")
        Observable<String> checkPayFareByLoan();
    }

    interface Presenter {
        void checkPayFareByLoan(ResponseFailureCallback failureCallback);
    }

}
