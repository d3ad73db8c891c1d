/*
 * Loads the sharing information of one waybill. onLoad hands the waybill id to the model's
 * loadOrderShareInfo, with this presenter as the callback. The reply arrives as an
 * MMWaybillSharedInfo in onValue or as error text in onMessage, and each is passed to the view.
 */
package com.talritix.manager.presenter3;

import android.content.Context;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMWaybillSharedInfo;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.order.callback.WaybillSharedCallbacks;

public class WaybillSharedPresenter implements WaybillSharedCallbacks.Loader, ValueCallback2 {
    private Context context;

    private WaybillSharedCallbacks.Listener view;

    private OrderModelImpl model;

    public WaybillSharedPresenter(Context context, WaybillSharedCallbacks.Listener view) {
        this.context = context;
        this.view = view;

        this.model = new OrderModelImpl();
    }

    @Override
    public void onValue(Object o) {
        // A result of any other type throws ClassCastException here, before the view is reached.
        MMWaybillSharedInfo info = (MMWaybillSharedInfo) o;
        view.onInfo(info);
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }

    @Override
    public void onLoad(String waybillId) {
        model.loadOrderShareInfo(waybillId, this);
    }
}
