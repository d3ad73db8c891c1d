package com.talritix.manager.account.callback;

import assistant.common.internet.ResponseFailureCallback;

import f.c.f_2;
import f.c.t;

import g.g_2;

/**
 * Sets the user and company name through query fields named user_name and company_name.
 */
public interface AccountInfoCallbacks {

    interface Callback {
        void onResponse(String userName, String companyName, ResponseFailureCallback failureCallback);
    }

    interface Loader {
        void onLoad(String userName, String companyName);
    }

    interface SetInfoRequest {
        @f_2(a = "/client.php/Account/setAccountInfo")
        g_2<String> setInfoCall(@t(a = "user_name") String userName,
                                @t(a = "company_name") String companyName);
    }

    interface Listener {
        void onStart();

        void onError(String errorInfo);
    }
}
