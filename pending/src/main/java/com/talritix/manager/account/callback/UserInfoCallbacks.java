package com.talritix.manager.account.callback;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.manager.model.entity.MMUserInfo;

import f.c.f_2;

import g.g_2;

/**
 * The avatar check path is declared here with no parameters.
 */
public interface UserInfoCallbacks {

    interface Callback {
        void onResponse(ResponseFailureCallback failureCallback);
    }

    interface Loader {
        void onStart();
    }

    interface Listener {
        void onUserInfo(MMUserInfo userInfo);

        void onError(String message);
    }

    interface AvatarCheckRequest {
        @f_2(a = "/client.php/User/checkAvatar")
        g_2<String> checkAvatarCall();
    }
}
