/*
 * Declares the contracts for an operation on an org: a listener handed the request string, a
 * handler given req, a JsonObject message, orgName and op_type, success or error callbacks, and a
 * Retrofit POST.
 */
package com.talritix.assistant.contact;

import assistant.common.internet.ResponseFailureCallback;

import com.google.gson.JsonObject;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface OrgOpApi {

    interface OrgOpCallbacks {
        void onSuccess();
        void showError(String message);
    }

    interface Listener {
        void onOrgOp(String requestData, ResponseFailureCallback callback);
    }

    interface Callback2 {
        void handleOrgOp(String req, JsonObject message, String orgName, String op_type);
    }

    interface Service2 {
        @FormUrlEncoded
        @POST("/api/Basic/Org/orgOp")
        Observable<String> operateOrg(@Field("req") String req);
    }
}
