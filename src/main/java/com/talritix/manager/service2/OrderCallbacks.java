/*
 * Declares an Action taking prefix, cmmKey and remark with a ValueCallback2 reply, a Progress
 * reporting id, type and status, and a Result for an untyped success value or an error message.
 */
package com.talritix.manager.service2;

import com.talritix.manager.model.callback.ValueCallback2;

public interface OrderCallbacks {

    interface Action {
        void onAction(String prefix, String cmmKey, String remark, ValueCallback2 callback);
    }

    interface Progress {
        void onProgress(String id, String type, String status);
    }

    interface Result {
        void onSuccess(Object message);
        void onError(String message);
    }
}
