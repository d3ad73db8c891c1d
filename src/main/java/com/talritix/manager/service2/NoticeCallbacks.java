/*
 * Declares a telephone-keyed Action answered through a ValueCallback2, a Progress reporting a user
 * phone, and a Result for an untyped success value or an error message.
 */
package com.talritix.manager.service2;

import com.talritix.manager.model.callback.ValueCallback2;

public interface NoticeCallbacks {

    interface Action {
        void onAction(String telephone, ValueCallback2 callback);
    }

    interface Progress {
        void onProgress(String userphone);
    }

    interface Result {
        void onSuccess(Object message);
        void onError(String message);
    }
}
