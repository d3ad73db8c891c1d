/*
 * Declares a presenter that submits a driver id, a verify status and a remark through a
 * TextCallback, a view with an onStart hook and an error display, and a callback that receives
 * three strings.
 */
package com.talritix.manager.shunting;

import com.talritix.manager.model.callback.TextCallback;

public interface ShuntingSubmitContract {
    interface SubmitCallback {
        void onSuccess(String first, String second, String third);
    }

    interface SubmitView {
        void onStart();

        void showError(String msg);
    }

    interface SubmitPresenter {
        void submit(String driverId, String verifyStatus, String remark, TextCallback callback);
    }
}
