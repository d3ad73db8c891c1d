package com.talritix.manager.chat;

import com.talritix.manager.model.callback.ValueCallback;
import com.talritix.manager.model.entity.message.ChatNotifyItem;

import java.util.List;

/**
 * Callback shapes for loading a list of chat notifications.
 */
public interface NotifyCallbacks {

    interface Action {
        void onFinish(ValueCallback callback);
    }

    interface Done {
        void run();
    }

    interface Result {
        void onLoaded(List<ChatNotifyItem> data);
        void onError(String message);
    }
}
