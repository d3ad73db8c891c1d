/*
 * Loads monitor data through RedPacketApiImpl and shows it on a MonitorView. onSuccess calls
 * loadMonitor with this presenter as the callback. The reply comes back to onValue, is cast to
 * MMRedPacketsMonitor and displayed, while error text goes to onMessage and then showError.
 */
package com.talritix.manager.presenter.redpackets;

import android.content.Context;

import com.talritix.manager.redpackets.RedPacketsMonitorContract.MonitorCallback;
import com.talritix.manager.redpackets.RedPacketsMonitorContract.MonitorPresenter;
import com.talritix.manager.redpackets.RedPacketsMonitorContract.MonitorView;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.redpackets.MMRedPacketsMonitor;
import com.talritix.manager.model.impl.RedPacketApiImpl;

public class RedPacketMonitorPresenter implements MonitorCallback, ValueCallback2 {

    private Context context;
    private MonitorView view;
    /**
     * Built as RedPacketApiImpl in the constructor, the only assignment in this class.
     */
    private MonitorPresenter model;

    public RedPacketMonitorPresenter(Context context, MonitorView view) {
        this.context = context;
        this.view = view;
        this.model = new RedPacketApiImpl();
    }

    @Override
    public void onSuccess() {
        model.loadMonitor(this);
    }

    @Override
    public void onValue(Object t) {
        // Any type other than MMRedPacketsMonitor throws ClassCastException here, before
        // showMonitor runs.
        view.showMonitor((MMRedPacketsMonitor)t);
    }

    @Override
    public void onMessage(String message) {
        view.showError(message);
    }
}
