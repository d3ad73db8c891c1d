/*
 * Declares the modify-receipt contract. Request posts req as a form-encoded field and returns the
 * body as a String, Listener gets separate success and failure responses, and Callback.update
 * takes a message string.
 */
package com.talritix.assistant.reimburse;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ModifyReceiptApi {

    interface Listener {

        void onUpdateSuccess(MMResponse response);

        void onUpdateFailed(MMResponse response);
    }

    interface Request {

        @FormUrlEncoded
        @POST("/api/Finance/ReceiptExpense/modifyRecExp")
        Observable<String> modifyRecExp(@Field("req") String req);
    }

    interface ResultCallback {

        void onModifyResult(String paramString, ResponseFailureCallback callback);
    }

    interface Callback {
        void update(String msg);
    }
}
