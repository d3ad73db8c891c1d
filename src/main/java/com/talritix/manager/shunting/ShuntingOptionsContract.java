/*
 * Declares a presenter that loads shunting options through a ValueCallback2, a view that shows an
 * untyped result or an error message, and a success callback with no arguments.
 */
package com.talritix.manager.shunting;

import com.talritix.manager.model.callback.ValueCallback2;

public interface ShuntingOptionsContract {
    interface OptionsCallback {
        void onSuccess();
    }

    interface OptionsView {
        void showResult(Object result);

        void showError(String msg);
    }

    interface OptionsPresenter {
        void loadOptions(ValueCallback2 callback);
    }
}
