package com.talritix.assistant.login;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.user.UserSugInfo;

import f.c.t;

import java.util.List;

/**
 * Contract for user suggestions from the Basic Org userSug endpoint.
 */
public interface UserSugApi {
    interface Service {
        @f.c.f_2(a = "/api/Basic/Org/userSug")
        g.g_2<String> userSug(
                @t(a = "req") String req
        );
    }

    interface ResultCallback {
        void requestUserSug(String result, ResponseFailureCallback callback);
    }

    interface DataListener {
        void onUserSugSuccess(List<UserSugInfo> userSugInfos);

        void onUserSugError(String errorMsg);
    }

    interface PairCallback {
        /**
         * overMax and accountRole arrive as strings, so callers must parse them themselves.
         */
        void onSuccess(String overMax, String accountRole);
    }
}
