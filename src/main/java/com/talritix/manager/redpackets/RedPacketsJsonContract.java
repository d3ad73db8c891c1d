/*
 * Declares a presenter whose fetch takes four strings and a ValueCallback2, a view that shows the
 * resulting JSONObject or an error message, and a callback that receives four strings.
 */
package com.talritix.manager.redpackets;

import com.talritix.manager.model.callback.ValueCallback2;

import org.json.JSONObject;

public interface RedPacketsJsonContract {
    interface JsonCallback {
        void onSuccess(String first, String second, String third, String fourth);
    }

    interface JsonView {
        void showResult(JSONObject jsonObject);

        void showError(String msg);
    }

    interface JsonPresenter {
        void fetch(String first, String discountRate, String third, String fourth, ValueCallback2 callback);
    }
}
