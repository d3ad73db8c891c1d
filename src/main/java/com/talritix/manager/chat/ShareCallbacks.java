/*
 * Declares contracts for fetching app share info: Action loads it through a ValueCallback2, Done
 * is a bare run hook, and Result takes the MMAppShareInfo or an error message.
 */
package com.talritix.manager.chat;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.message.MMAppShareInfo;

public interface ShareCallbacks {

    interface Action {
        void loadAppShareInfo(ValueCallback2 callback);
    }

    interface Done {
        void run();
    }

    interface Result {
        void onLoaded(MMAppShareInfo info);
        void onError(String message);
    }
}
