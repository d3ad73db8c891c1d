/*
 * Declares a presenter that closes shunting for an edit_key through a TextCallback, a view that
 * reports success or an error message, and an error callback.
 */
package com.talritix.manager.shunting;

import com.talritix.manager.model.callback.TextCallback;

public interface ShuntingCloseContract {
    interface CloseCallback {
        void onError(String editKey);
    }

    interface CloseView {
        void onSuccess();

        void showError(String msg);
    }

    interface ClosePresenter {
        void close(String edit_key, TextCallback callback);
    }
}
