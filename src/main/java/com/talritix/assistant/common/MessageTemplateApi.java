/*
 * Declares the contracts for loading short-message templates: a Retrofit GET that sends the req
 * query parameter, a listener handed the request string, a handler given only the template names,
 * and view callbacks given the full MsgTempInfo list or an error.
 */
package com.talritix.assistant.common;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.common.MsgTempInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import java.util.ArrayList;

public interface MessageTemplateApi {

    interface TemplateCallbacks {
        void onTemplates(ArrayList<MsgTempInfo> msgTempInfoList);
        void showError(String message);
    }

    interface Listener {
        void onShowTemplate(String requestData, ResponseFailureCallback callback);
    }

    interface Callback2 {
        void onTemplateNames(ArrayList<String> types);
    }

    interface Service2 {
        @GET("/api/Basic/ShortMessage/showTemplate")
        Observable<String> showTemplate(@Query("req") String req);
    }
}
