/*
 * Declares a presenter that loads an MMCarDetail by car id through a ValueCallback2, a view that
 * shows the detail or an error message, and a callback whose onError receives a string.
 */
package com.talritix.manager.shunting;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.shunting.MMCarDetail;

public interface CarDetailContract {
    interface CarDetailCallback {
        void onError(String carId);
    }

    interface CarDetailView {
        void showDetail(MMCarDetail detail);

        void showError(String msg);
    }

    interface CarDetailPresenter {
        void loadCarDetail(String carId, ValueCallback2 callback);
    }
}
