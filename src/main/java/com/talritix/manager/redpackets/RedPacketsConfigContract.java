/*
 * Declares a presenter that loads the red-packet configuration through a ValueCallback2, a view
 * that shows the resulting MMRedPacketsConfig or an error message, and a success callback with no
 * arguments.
 */
package com.talritix.manager.redpackets;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.redpackets.MMRedPacketsConfig;

public interface RedPacketsConfigContract {
    interface ConfigCallback {
        void onSuccess();
    }

    interface ConfigView {
        void showConfig(MMRedPacketsConfig config);

        void showError(String msg);
    }

    interface ConfigPresenter {
        void loadConfig(ValueCallback2 callback);
    }
}
