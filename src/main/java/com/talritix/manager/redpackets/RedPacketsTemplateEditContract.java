/*
 * Declares a presenter that saves an MMRedPacketsCreateTpl through a TextCallback, a view with an
 * onStart hook and an error display, and a callback that hands back the template on success.
 */
package com.talritix.manager.redpackets;

import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.entity.redpackets.MMRedPacketsCreateTpl;

public interface RedPacketsTemplateEditContract {
    interface TemplateEditCallback {
        void onSuccess(MMRedPacketsCreateTpl tpl);
    }

    interface TemplateEditView {
        void onStart();

        void showError(String msg);
    }

    interface TemplateEditPresenter {
        void saveTemplate(MMRedPacketsCreateTpl tpl, TextCallback callback);
    }
}
