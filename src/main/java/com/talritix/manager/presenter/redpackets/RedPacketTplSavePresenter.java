/*
 * Saves an edited red-packet template through RedPacketApiImpl for a TemplateEditView. onSuccess
 * receives the template and hands it to saveTemplate, with this presenter as the TextCallback. The
 * model then reports back through onComplete, which calls the view's onStart, or through
 * onMessage, which shows the error text.
 */
package com.talritix.manager.presenter.redpackets;

import android.content.Context;

import com.talritix.manager.redpackets.RedPacketsTemplateEditContract.TemplateEditCallback;
import com.talritix.manager.redpackets.RedPacketsTemplateEditContract.TemplateEditPresenter;
import com.talritix.manager.redpackets.RedPacketsTemplateEditContract.TemplateEditView;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.entity.redpackets.MMRedPacketsCreateTpl;
import com.talritix.manager.model.impl.RedPacketApiImpl;

public class RedPacketTplSavePresenter implements TemplateEditCallback, TextCallback {

    private Context context;
    private TemplateEditView view;
    /**
     * Built as RedPacketApiImpl in the constructor and reached through the TemplateEditPresenter
     * contract.
     */
    private TemplateEditPresenter model;

    public RedPacketTplSavePresenter(Context context, TemplateEditView view) {
        this.context = context;
        this.view = view;
        this.model = new RedPacketApiImpl();
    }

    @Override
    public void onComplete() {
        // Completion carries no data, so the view learns only that the save finished, not what was
        // stored.
        view.onStart();
    }

    @Override
    public void onSuccess(MMRedPacketsCreateTpl t) {
        // The template object goes to the model as received, with no null check or copy made here.
        model.saveTemplate(t, this);
    }

    @Override
    public void onMessage(String message) {
        view.showError(message);
    }
}
