/*
 * Loads records through RedPacketApiImpl for a RecordView. onSuccess starts the load with this
 * presenter as the callback. The result comes back through onValue, is cast to a raw ArrayList and
 * is shown, while a failure message goes to showError.
 */
package com.talritix.manager.presenter.redpackets;

import android.content.Context;

import com.talritix.manager.redpackets.RedPacketsRecordContract.RecordCallback;
import com.talritix.manager.redpackets.RedPacketsRecordContract.RecordPresenter;
import com.talritix.manager.redpackets.RedPacketsRecordContract.RecordView;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.RedPacketApiImpl;

import java.util.ArrayList;

public class RedPacketCollectPresenter implements RecordCallback, ValueCallback2 {

    private Context context;
    private RecordView view;
    /**
     * Built as RedPacketApiImpl in the constructor and typed only as the RecordPresenter contract.
     */
    private RecordPresenter model;

    public RedPacketCollectPresenter(Context context, RecordView view) {
        this.context = context;
        this.view = view;
        this.model = new RedPacketApiImpl();
    }

    @Override
    public void onSuccess() {
        model.loadRecords(this);
    }

    @Override
    public void onValue(Object t) {
        // The raw ArrayList cast does not check element types, so a wrong element type only fails
        // where the view reads items. A value that is not a list throws ClassCastException here.
        view.showList((ArrayList)t);
    }

    @Override
    public void onMessage(String message) {
        view.showError(message);
    }
}
