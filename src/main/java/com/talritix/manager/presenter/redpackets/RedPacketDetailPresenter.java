/*
 * Loads one red-packet detail by bill number through RedPacketApiImpl for a DetailView. onError is
 * the trigger: it calls loadDetail with the bill number and this presenter. The result reaches
 * onValue as an MMRedPacketsDetail, or onMessage on failure.
 */
package com.talritix.manager.presenter.redpackets;

import android.content.Context;

import com.talritix.manager.redpackets.RedPacketsDetailContract.DetailCallback;
import com.talritix.manager.redpackets.RedPacketsDetailContract.DetailPresenter;
import com.talritix.manager.redpackets.RedPacketsDetailContract.DetailView;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.redpackets.MMRedPacketsDetail;
import com.talritix.manager.model.impl.RedPacketApiImpl;

public class RedPacketDetailPresenter implements DetailCallback, ValueCallback2 {

    private Context context;
    private DetailView view;
    private DetailPresenter model;

    public RedPacketDetailPresenter(Context context, DetailView view) {
        this.context = context;
        this.view = view;
        this.model = new RedPacketApiImpl();
    }

    @Override
    public void onValue(Object t) {
        // Any type other than MMRedPacketsDetail throws ClassCastException here, before the view
        // is called.
        view.showDetail((MMRedPacketsDetail)t);
    }

    @Override
    public void onMessage(String message) {
        view.showError(message);
    }

    @Override
    public void onError(String billNumber) {
        // The bill number is passed on unchanged. The reply returns to onValue or onMessage on
        // this same instance.
        model.loadDetail(billNumber, this);
    }
}
