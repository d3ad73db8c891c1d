/*
 * Loads one driver's details for a detail view. onSuccess passes the driver id and invite code to
 * OrderPushApiImpl. The model answers through onValue with the detail or through onMessage with an
 * error text, and both go straight to the view.
 */
package com.talritix.manager.presenter4;

import android.content.Context;

import com.talritix.manager.shunting.DriverDetailContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.shunting.MMDriverDetail;
import com.talritix.manager.model.impl.OrderPushApiImpl;

public class DriverDetailPresenter implements DriverDetailContract.DriverDetailCallback, ValueCallback2 {
    private Context context;
    private DriverDetailContract.DriverDetailView view;
    private DriverDetailContract.DriverDetailPresenter model;

    public DriverDetailPresenter(Context context, DriverDetailContract.DriverDetailView view) {
        this.context = context;
        this.view = view;
        model = new OrderPushApiImpl();
    }

    @Override
    public void onValue(Object result) {
        // The cast requires the model to deliver an MMDriverDetail; anything else fails here with
        // ClassCastException.
        view.showDetail((MMDriverDetail) result);
    }

    @Override
    public void onMessage(String message) {
        view.showError(message);
    }

    @Override
    public void onSuccess(String driverId, String inviteCode) {
        model.loadDriverDetail(driverId, inviteCode, this);
    }
}
