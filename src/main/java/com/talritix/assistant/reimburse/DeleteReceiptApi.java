/*
 * Declares the delete-receipt contract. Request sends a GET with one req query value, Listener
 * gets separate deleted and failed responses, and Callback.delete takes a message string.
 */
package com.talritix.assistant.reimburse;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface DeleteReceiptApi {

    interface Listener {

        void onReceiptDeleted(MMResponse response);

        void onReceiptDeleteFailed(MMResponse response);
    }

    interface Request {

        @GET("/api/Finance/ReceiptExpense/deleteRecExp")
        Observable<String> deleteRecExp(@Query("req") String delete_id);
    }

    interface ResultCallback {

        void onDeleteResult(String paramString, ResponseFailureCallback callback);
    }

    interface Callback {
        void delete(String msg);
    }
}
