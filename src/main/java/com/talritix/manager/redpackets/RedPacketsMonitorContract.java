/*
 * Declares a presenter that loads red-packet monitoring data through a ValueCallback2, a view that
 * shows the MMRedPacketsMonitor or an error message, and a success callback with no arguments.
 */
package com.talritix.manager.redpackets;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.redpackets.MMRedPacketsMonitor;

public interface RedPacketsMonitorContract {
    interface MonitorCallback {
        void onSuccess();
    }

    interface MonitorView {
        void showMonitor(MMRedPacketsMonitor monitor);

        void showError(String msg);
    }

    interface MonitorPresenter {
        void loadMonitor(ValueCallback2 callback);
    }
}
