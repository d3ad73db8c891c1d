/*
 * Loads a red-packet configuration through RedPacketApiImpl and shows it on a ConfigView.
 * onSuccess calls loadConfig with this presenter as the callback. The reply arrives at onValue as
 * an MMRedPacketsConfig, or at onMessage as error text for showError.
 */
package com.talritix.manager.presenter.redpackets;

import android.content.Context;

import com.talritix.manager.redpackets.RedPacketsConfigContract.ConfigCallback;
import com.talritix.manager.redpackets.RedPacketsConfigContract.ConfigPresenter;
import com.talritix.manager.redpackets.RedPacketsConfigContract.ConfigView;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.redpackets.MMRedPacketsConfig;
import com.talritix.manager.model.impl.RedPacketApiImpl;

public class RedPacketConfigPresenter implements ConfigCallback, ValueCallback2 {

    private Context context;
    private ConfigView view;
    /**
     * Built as RedPacketApiImpl in the constructor. This is the only place the field is set.
     */
    private ConfigPresenter model;

    public RedPacketConfigPresenter(Context context, ConfigView view) {
        this.context = context;
        this.view = view;
        this.model = new RedPacketApiImpl();
    }

    @Override
    public void onSuccess() {
        model.loadConfig(this);
    }

    @Override
    public void onValue(Object t) {
        // The model must hand back an MMRedPacketsConfig, since any other type throws
        // ClassCastException before showConfig runs.
        view.showConfig((MMRedPacketsConfig)t);
    }

    @Override
    public void onMessage(String message) {
        view.showError(message);
    }
}
