/*
 * Declares contracts for loading notices: Action.onFinish asks through a ValueCallback2, Done is a
 * bare run hook, and Result receives the ChatNotifyItem list or an error message.
 */
package com.talritix.manager.chat;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.message.ChatNotifyItem;

import java.util.List;

public interface NotifyCallbacks {

    interface Action {
        void onFinish(ValueCallback2 callback);
    }

    interface Done {
        void run();
    }

    interface Result {
        void onLoaded(List<ChatNotifyItem> data);
        void onError(String message);
    }
}
