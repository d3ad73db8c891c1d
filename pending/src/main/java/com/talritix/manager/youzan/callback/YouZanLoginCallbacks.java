package com.talritix.manager.youzan.callback;

import assistant.common.internet.ResponseFailureCallback;
import assistant.common.view.activity.youzan.MallModel;

import f.c.f_2;

import g.g_2;

/**
 * The request declares the login call against its path, and the response is handled as a String.
 */
public interface YouZanLoginCallbacks {

    interface Request {
        @f_2(a = "/client.php/YouZan/login")
        g_2<String> loginCall();
    }

    interface Loader {
        void onStart();
    }

    interface Listener {
        void onLogin(MallModel model);

        void onError(String errorMessage);
    }

    interface Callback {
        /**
         * The failure callback is how a failed response gets reported to the caller.
         */
        void onResponse(ResponseFailureCallback failureCallback);
    }
}
