/*
 * Declares the settle-receipt contract. Request sends a GET with one req query value, Listener
 * gets start and finish responses, ResultCallback takes the request text with a
 * ResponseFailureCallback, and Callback.onSettled takes a message.
 */
package com.talritix.assistant.reimburse;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface SettleReceiptApi {

    interface Listener {

        void onStart(MMResponse response);

        void onFinish(MMResponse response);
    }

    interface Request {

        @GET("/api/Finance/ReceiptExpense/settleRecExp")
        Observable<String> settleRecExp(@Query("req") String settle_json_string);
    }

    interface ResultCallback {
        void onSettleResult(String paramString, ResponseFailureCallback callback);
    }

    interface Callback {
        void onSettled(String msg);
    }
}
