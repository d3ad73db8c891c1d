/*
 * Declares contracts for one session setting. Action sends message, session and tenant details and
 * an int contact value with a ValueCallback2. Progress reports the same fields, and Result gets
 * the new boolean state through onToggle or an error message.
 */
package com.talritix.manager.chat;

import com.talritix.manager.model.callback.ValueCallback2;

public interface ChatSessionCallbacks {

    interface Action {
        void onAction(String messageId, String sessionId, String tenantId, String tenantName,
                      String tenantCode, int contact, ValueCallback2 callback);
    }

    interface Progress {
        void onProgress(String messageId, String sessionId, String tenantId, String tenantName,
                        String tenantCode, int contact);
    }

    interface Result {
        void onToggle(boolean notify);
        void onError(String message);
    }
}
