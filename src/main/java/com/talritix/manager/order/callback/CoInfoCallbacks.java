/*
 * Contracts for loading co-info: Request needs an Android Context, two tokens and a
 * ValueCallback2, Loader starts with no arguments, and Listener receives an MMCoInfo or error
 * text.
 */
package com.talritix.manager.order.callback;

import android.content.Context;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMCoInfo;

public interface CoInfoCallbacks {

    interface Request {
        void loadCoInfo(Context context, String token, String token2, ValueCallback2 callback);
    }

    interface Loader {
        void onStart();
    }

    interface Listener {
        void onCoInfo(MMCoInfo info);

        void onError(String errorInfo);
    }
}
