/*
 * Declares a presenter that loads the count of entries without certificates through a
 * ValueCallback2, a view that shows the MMShuntingNoCertificateNum or an error message, and a
 * success callback.
 */
package com.talritix.manager.shunting;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.shunting.MMShuntingNoCertificateNum;

public interface NoCertificateContract {
    interface NoCertificateCallback {
        void onSuccess();
    }

    interface NoCertificateView {
        void showResult(MMShuntingNoCertificateNum result);

        void showError(String msg);
    }

    interface NoCertificatePresenter {
        void loadNoCertificate(ValueCallback2 callback);
    }
}
