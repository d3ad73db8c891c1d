package com.talritix.manager.account.callback;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.manager.model.entity.MMUserInfo;

import f.c.f_2;
import f.c.t;

import g.g_2;

/**
 * The three values are passed as query fields named userName, companyName and avatar.
 */
public interface CompleteUserInfoCallbacks {

    interface Callback {
        void onResponse(String userName, String companyName, String avatarUid, ResponseFailureCallback failureCallback);
    }

    interface Loader {
        void onLoad(String userName, String companyName, String avatarUid);
    }

    interface CompleteRequest {
        @f_2(a = "/client.php/User/completeUserInfo")
        g_2<String> completeCall(@t(a = "userName") String userName,
                                 @t(a = "companyName") String companyName,
                                 @t(a = "avatar") String avatarUid);
    }

    interface Listener {
        void onUserInfo(MMUserInfo userInfo);

        void onError(String message);
    }
}
