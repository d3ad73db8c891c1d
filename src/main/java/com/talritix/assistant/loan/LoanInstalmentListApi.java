/*
 * Declares the contracts for paging through an instalment list filtered by an int type. It
 * includes a GET endpoint, a handler, a presenter/view pair, and two int constants with a marker
 * annotation.
 */
package com.talritix.assistant.loan;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.loan.LoanInstalmentList;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface LoanInstalmentListApi {

    interface RequestApi {
        @GET("/api/Loan/Loan/getInstalmentList")
        Observable<String> requestInstalmentList(@Query("req") String request);
    }

    /**
     * With SOURCE retention, the compiler discards this annotation, so it is never visible at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface InstalmentState {
    }

    /**
     * Interface fields are implicitly public static final compile-time constants, so their values
     * are inlined into the code that uses them.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_ONE = 1;

    interface CallbackHandler {
        void handleInstalmentList(int type, int pageIndex, int pageSize, ResponseFailureCallback responseFailureCallback);
    }

    interface LoanStageWaitYetPresenter {
        /**
         * The argument order differs from the handler's: the presenter takes (pageIndex, pageSize,
         * type), but the handler takes (type, pageIndex, pageSize).
         */
        void onResult(int pageIndex, int pageSize, int type);
    }

    interface LoanStageWaitYetView {
        void onFailure(String msg);

        void onSuccess(LoanInstalmentList loanInstalmentList);
    }

}
