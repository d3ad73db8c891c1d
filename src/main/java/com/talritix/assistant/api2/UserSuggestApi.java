/*
 * Declares one GET request sending req as a query parameter, with interfaces to start it and to
 * report back; its callback offers two forms, one taking just a company id and one also taking a
 * search string.
 */
package com.talritix.assistant.api2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api.ApiPaths;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 员工联想。
 */
public interface UserSuggestApi {

    interface UserSuggestService {
        @GET(ApiPaths.userSugPath)
        Observable<String> getUserSuggest(@Query("req") String req);
    }

    interface UserSuggestHandler {
        void notifyUserSuggest(String params, ResponseFailureCallback failureCallback);
    }

    interface UserSuggestCallback {
        void onUserSuggestResult(String companyId);

        void onUserSuggestResultWithKey(String companyId, String search);
    }

    interface UserSuggestListener {
        void onUserSuggestSuccess(MMResponse response);

        void onUserSuggestError(String msg);
    }
}
