package com.talritix.assistant.login;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.user.UserSugInfo;

import retrofit2.http.Query;

import java.util.List;
import retrofit2.http.GET;
import rx.Observable;

/**
 * Declares the user-suggestion lookup. Service sends req as a GET query parameter and emits the
 * body as a String. PairCallback supplies two input strings on success.
 */
public interface UserSugApi {
    interface Service {
        @GET("/api/Basic/Org/userSug")
        Observable<String> userSug(
                @Query("req") String req
        );
    }

    interface ResultCallback {
        void requestUserSug(String result, ResponseFailureCallback callback);
    }

    /**
     * Results arrive already parsed into a list of UserSugInfo. Errors come back as a plain
     * message string, not an MMResponse.
     */
    interface DataListener {
        void onUserSugSuccess(List<UserSugInfo> userSugInfos);

        void onUserSugError(String errorMsg);
    }

    interface PairCallback {
        /**
         * companyId and search arrive as strings.
         */
        void onSuccess(String companyId, String search);
    }
}
