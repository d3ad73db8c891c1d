/*
 * Declares the contracts for sending short messages: a Retrofit GET that puts the request string
 * in the req query parameter, a listener handed that string, a handler given goodNums and badNums,
 * and view callbacks for an error or completion.
 */
package com.talritix.assistant.common;

import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import java.util.ArrayList;

public interface ShortMessageSendApi {

    interface ShortMessageCallbacks {
        void showSmsSendError(String message);
        void onFinish();
    }

    interface Listener {
        void onSend(String requestData, ResponseFailureCallback callback);
    }

    interface Callback2 {
        void onSendResult(ArrayList<String> goodNums, ArrayList<String> badNums);
    }

    interface Service2 {
        @GET("/api/Basic/ShortMessage/send")
        Observable<String> send(@Query("req") String req);
    }
}
