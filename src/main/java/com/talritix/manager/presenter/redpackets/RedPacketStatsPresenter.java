/*
 * Submits six strings through RedPacketApiImpl and shows the reply on a SubmitView. onSubmitted
 * forwards them to submit with this presenter as the callback. The reply reaches onValue as a raw
 * Map for showResult, or reaches onMessage as error text for showError.
 */
package com.talritix.manager.presenter.redpackets;

import android.content.Context;

import com.talritix.manager.redpackets.RedPacketsSubmitContract.SubmitCallback;
import com.talritix.manager.redpackets.RedPacketsSubmitContract.SubmitPresenter;
import com.talritix.manager.redpackets.RedPacketsSubmitContract.SubmitView;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.RedPacketApiImpl;

import java.util.Map;

public class RedPacketStatsPresenter implements SubmitCallback, ValueCallback2 {

    private Context context;
    private SubmitView view;
    /**
     * Built as RedPacketApiImpl in the constructor and reached only through the SubmitPresenter
     * contract.
     */
    private SubmitPresenter model;

    public RedPacketStatsPresenter(Context context, SubmitView view) {
        this.context = context;
        this.view = view;
        this.model = new RedPacketApiImpl();
    }

    @Override
    public void onValue(Object t) {
        // The raw Map cast does not check entry types. A reply that is not a Map throws
        // ClassCastException here.
        view.showResult((Map)t);
    }

    @Override
    public void onMessage(String message) {
        view.showError(message);
    }

    @Override
    public void onSubmitted(String customer, String probe, String goods, String lineid, String activiy, String packet) {
        // The arguments reach submit in the same order, untouched. Swapping two of them at the
        // call site would not be caught here.
        model.submit(customer, probe, goods, lineid, activiy, packet, this);
    }
}
