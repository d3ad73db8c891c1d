/*
 * Declares the create-receipt contract. Request posts req as a form-encoded field and returns the
 * body as a String, Listener gets separate success and failure responses, and Callback.create
 * takes a message string.
 */
package com.talritix.assistant.reimburse;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface CreateReceiptApi {

    interface Listener {

        void onCreateSuccess(MMResponse response);

        void onCreateFailed(MMResponse response);
    }

    interface Request {

        @FormUrlEncoded
        @POST("/api/Finance/ReceiptExpense/createRecExp")
        Observable<String> createRecExp(@Field("req") String req);
    }

    interface ResultCallback {

        void onCreateResult(String paramString, ResponseFailureCallback callback);
    }

    interface Callback {
        void create(String msg);
    }
}
