/*
 * Declares a presenter that loads a red-packet creation template through a ValueCallback2, a view
 * that shows the MMRedPacketsCreateTpl or an error message, and a success callback with no
 * arguments.
 */
package com.talritix.manager.redpackets;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.redpackets.MMRedPacketsCreateTpl;

public interface RedPacketsTemplateContract {
    interface TemplateCallback {
        void onSuccess();
    }

    interface TemplateView {
        void showTemplate(MMRedPacketsCreateTpl tpl);

        void showError(String msg);
    }

    interface TemplatePresenter {
        void loadTemplate(ValueCallback2 callback);
    }
}
