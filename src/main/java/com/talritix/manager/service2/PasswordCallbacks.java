package com.talritix.manager.service2;

import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.callback.ValueCallback2;

/**
 * Callback shapes for a password flow with a short form and a full form.
 */
public interface PasswordCallbacks {

    interface Action {
        /**
         * Short form takes a telephone only and replies through a ValueCallback2.
         */
        void onAction(String telephone, ValueCallback2 callback);
        /**
         * Full form carries telephone, sign key, both password entries and the purpose, and replies
         * through a TextCallback.
         */
        void onFullAction(String telephone, String signKey, String passwd, String passwd_rep, String purpose, TextCallback callback);
    }

    interface Progress {
        void onProgress(String token, String signKey, String signValue, String userId, String password);
    }

    interface Result {
        void onEmpty();
        void onError(String message);
    }
}
