/*
 * Declares a presenter that shares red packets through a ValueCallback2, a view that shows a
 * string result or an error message, and a success callback.
 */
package com.talritix.manager.redpackets;

import com.talritix.manager.model.callback.ValueCallback2;

public interface RedPacketsShareContract {
    interface ShareCallback {
        void onSuccess();
    }

    interface ShareView {
        void showResult(String result);

        void showError(String msg);
    }

    interface SharePresenter {
        void share(ValueCallback2 callback);
    }
}
