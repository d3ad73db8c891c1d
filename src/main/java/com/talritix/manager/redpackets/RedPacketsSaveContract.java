/*
 * Declares a presenter whose save takes four strings and a ValueCallback2, a view that shows a
 * JSONObject result or an error message, and a callback that receives four strings.
 */
package com.talritix.manager.redpackets;

import com.talritix.manager.model.callback.ValueCallback2;

import org.json.JSONObject;

public interface RedPacketsSaveContract {
    interface SaveCallback {
        void onSuccess(String first, String second, String third, String fourth);
    }

    interface SaveView {
        void showResult(JSONObject jsonObject);

        void showError(String msg);
    }

    interface SavePresenter {
        void save(String first, String second, String useCondition, String fourth, ValueCallback2 callback);
    }
}
