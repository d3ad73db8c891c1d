/*
 * Declares one GET request sent as the single req query parameter with the body typed as a String,
 * together with interfaces for triggering it from a company id with a failure callback and for
 * receiving what comes back.
 */
package com.talritix.assistant.api2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api.ApiPaths;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 公司的角色联想。
 */
public interface RoleSuggestApi {

    interface RoleSuggestService {
        @GET(ApiPaths.roleSugPath)
        Observable<String> getRoleSuggest(@Query("req") String req);
    }

    interface RoleSuggestHandler {
        void notifyRoleSuggest(String companyId, ResponseFailureCallback failureCallback);
    }

    interface RoleSuggestCallback {
        void onRoleSuggestResult(String params);
    }

    interface RoleSuggestListener {
        void onRoleSuggestSuccess(String msg);

        void onRoleSuggestError(MMResponse response);
    }
}
