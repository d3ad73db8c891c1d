/*
 * Declares a presenter whose update takes six strings and a ValueCallback2, a view that shows a
 * string map result or an error message, and a callback that receives six strings in the same
 * order as update.
 */
package com.talritix.manager.redpackets;

import com.talritix.manager.model.callback.ValueCallback2;

import java.util.Map;

public interface RedPacketsUpdateContract {
    interface UpdateCallback {
        void onSuccess(String first, String moneySum, String third, String fourth, String fifth, String sixth);
    }

    interface UpdateView {
        void showResult(Map<String, String> map);

        void showError(String msg);
    }

    interface UpdatePresenter {
        void update(String first, String moneySum, String third, String fourth, String fifth, String sixth, ValueCallback2 callback);
    }
}
