/*
 * Loads a red-packet creation template through RedPacketApiImpl and shows it on a TemplateView.
 * onSuccess calls loadTemplate with this presenter as the callback. The reply arrives at onValue
 * as an MMRedPacketsCreateTpl for showTemplate, while failures arrive at onMessage for showError.
 */
package com.talritix.manager.presenter.redpackets;

import android.content.Context;

import com.talritix.manager.redpackets.RedPacketsTemplateContract.TemplateCallback;
import com.talritix.manager.redpackets.RedPacketsTemplateContract.TemplatePresenter;
import com.talritix.manager.redpackets.RedPacketsTemplateContract.TemplateView;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.redpackets.MMRedPacketsCreateTpl;
import com.talritix.manager.model.impl.RedPacketApiImpl;

public class RedPacketTplPresenter implements TemplateCallback, ValueCallback2 {

    private Context context;
    private TemplateView view;
    /**
     * Built as RedPacketApiImpl in the constructor and used through the TemplatePresenter
     * contract.
     */
    private TemplatePresenter model;

    public RedPacketTplPresenter(Context context, TemplateView view) {
        this.context = context;
        this.view = view;
        this.model = new RedPacketApiImpl();
    }

    @Override
    public void onSuccess() {
        model.loadTemplate(this);
    }

    @Override
    public void onValue(Object t) {
        // The model must return an MMRedPacketsCreateTpl, otherwise this cast throws
        // ClassCastException before the view is reached.
        view.showTemplate((MMRedPacketsCreateTpl)t);
    }

    @Override
    public void onMessage(String message) {
        view.showError(message);
    }
}
