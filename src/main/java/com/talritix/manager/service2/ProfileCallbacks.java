/*
 * Declares a no-argument Action with a ValueCallback2 reply, a bare Done run hook, and a Result
 * that receives an org.json JSONObject or an error message.
 */
package com.talritix.manager.service2;

import com.talritix.manager.model.callback.ValueCallback2;
import org.json.JSONObject;

public interface ProfileCallbacks {

    interface Action {
        void onAction(ValueCallback2 callback);
    }

    interface Done {
        void run();
    }

    interface Result {
        void onSuccess(JSONObject data);
        void onError(String message);
    }
}
