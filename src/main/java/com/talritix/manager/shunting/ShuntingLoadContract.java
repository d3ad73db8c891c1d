/*
 * Declares a presenter that loads a shunting entry by id through a TextCallback, a view with an
 * onStart hook and an error display, and an error callback.
 */
package com.talritix.manager.shunting;

import com.talritix.manager.model.callback.TextCallback;

public interface ShuntingLoadContract {
    interface LoadCallback {
        void onError(String msg);
    }

    interface LoadView {
        void onStart();

        void showError(String msg);
    }

    interface LoadPresenter {
        void loadShunting(String id, TextCallback callback);
    }
}
