package com.talritix.manager.service2;

import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.callback.ValueCallback2;

/**
 * Callback shapes for a password flow with a short form and a full form.
 */
public interface PasswordCallbacks {

    interface Action {
        /**
         * Short form takes a sign only and replies through a ValueCallback2.
         */
        void onAction(String sign, ValueCallback2 callback);
        /**
         * Full form carries token, sign key and value, user id and password, and replies through a
         * TextCallback.
         */
        void onFullAction(String token, String signKey, String signValue, String userId, String password, TextCallback callback);
    }

    interface Progress {
        void onProgress(String token, String signKey, String signValue, String userId, String password);
    }

    interface Result {
        void onEmpty();
        void onError(String message);
    }
}
