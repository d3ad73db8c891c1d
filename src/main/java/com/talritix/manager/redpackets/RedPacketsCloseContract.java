/*
 * Declares a presenter that closes red packets through a ValueCallback2, a view that shows an
 * error message or the JSONObject result, and a success callback.
 */
package com.talritix.manager.redpackets;

import com.talritix.manager.model.callback.ValueCallback2;

import org.json.JSONObject;

public interface RedPacketsCloseContract {
    interface CloseCallback {
        void onSuccess();
    }

    interface CloseView {
        void showError(String msg);

        void showResult(JSONObject jsonObject);
    }

    interface ClosePresenter {
        void closeRedPackets(ValueCallback2 callback);
    }
}
