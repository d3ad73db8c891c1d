/*
 * Declares a presenter that uploads a print configuration given as a String with a ValueCallback2,
 * plus view and callback shapes for reporting success or an error string.
 */
package com.talritix.manager.print;

import com.talritix.manager.model.callback.ValueCallback2;

public interface PrintTemplateContract {
    interface TemplateCallback {
        void onError(String cfg);
    }

    interface TemplateView {
        void onSuccess();

        void showError(String msg);
    }

    interface TemplatePresenter {
        void uploadPrintConfig(String cfg, ValueCallback2 callback);
    }
}
