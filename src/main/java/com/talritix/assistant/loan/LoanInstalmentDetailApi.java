/*
 * Declares the contracts for fetching instalment detail: a GET with a request string, a handler
 * taking a bill id, and a presenter/view pair that ends in a LoanInstalmentList or an error
 * message.
 */
package com.talritix.assistant.loan;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.loan.LoanInstalmentList;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface LoanInstalmentDetailApi {

    interface RequestApi {
        @GET("/api/Loan/Loan/getInstalmentDetail")
        Observable<String> requestInstalmentDetail(@Query("req") String request);
    }

    interface CallbackHandler {
        void handleInstalmentDetail(String billId, ResponseFailureCallback responseFailureCallback);
    }

    interface LoanStageDetailPresenter {
        /**
         * The presenter receives a type string, while the handler takes a bill id. This value is
         * what becomes the handler's argument.
         */
        void onResult(String type);
    }

    interface LoanStageDetailView {
        void onFailure(String msg);

        void onSuccess(LoanInstalmentList loanInstalmentList);
    }

}
