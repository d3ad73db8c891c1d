/*
 * Declares a presenter that loads the order print configuration through a ValueCallback2, a view
 * that shows the MMOrderPrintCfg or an error message, and a success callback with no arguments.
 */
package com.talritix.manager.print;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.print.MMOrderPrintCfg;

public interface PrintConfigContract {
    interface ConfigCallback {
        void onSuccess();
    }

    interface ConfigView {
        void showConfig(MMOrderPrintCfg config);

        void showError(String msg);
    }

    interface ConfigPresenter {
        void loadPrintConfig(ValueCallback2 callback);
    }
}
