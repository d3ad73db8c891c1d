/*
 * Declares a presenter that loads an MMDriverDetail through a ValueCallback2, a view that shows
 * the detail or an error message, and a callback whose onSuccess receives a driver id and an
 * invite code in the same order as loadDriverDetail.
 */
package com.talritix.manager.shunting;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.shunting.MMDriverDetail;

public interface DriverDetailContract {
    interface DriverDetailCallback {
        void onSuccess(String driverId, String inviteCode);
    }

    interface DriverDetailView {
        void showDetail(MMDriverDetail detail);

        void showError(String msg);
    }

    interface DriverDetailPresenter {
        /**
         * The driver is identified by both driver_id and inviteCode.
         */
        void loadDriverDetail(String driver_id, String inviteCode, ValueCallback2 callback);
    }
}
