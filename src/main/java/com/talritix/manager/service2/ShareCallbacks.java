/*
 * Declares an Action taking prefix, cmmKey, a seven-day remember value and a token with a
 * TextCallback reply. Progress reports a flag, both remember values and the token, and Result
 * signals update success or an error.
 */
package com.talritix.manager.service2;

import com.talritix.manager.model.callback.TextCallback;

public interface ShareCallbacks {

    interface Action {
        void onAction(String prefix, String cmmKey, String rememberFor7days, String token, TextCallback callback);
    }

    interface Progress {
        void onProgress(String flag, String rememberForever, String rememberFor7days, String token);
    }

    interface Result {
        void onUpdateSuccess();
        void onError(String message);
    }
}
