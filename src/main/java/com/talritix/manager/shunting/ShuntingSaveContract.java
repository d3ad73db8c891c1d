/*
 * Declares a presenter that saves shunting from two strings, the second being a driver id, through
 * a TextCallback. It also declares a view with a loading indicator and an error display, and a
 * callback that receives two strings.
 */
package com.talritix.manager.shunting;

import com.talritix.manager.model.callback.TextCallback;

public interface ShuntingSaveContract {
    interface SaveCallback {
        void onSuccess(String first, String second);
    }

    interface SaveView {
        void showLoading();

        void showError(String msg);
    }

    interface SavePresenter {
        void saveShunting(String first, String driverId, TextCallback callback);
    }
}
