/*
 * Queries a net point for a phone number and pickup type through PriceListModel and reports a
 * found value to a WaybillCallbacks.Listener.
 */
package com.talritix.manager.presenter;

import android.text.TextUtils;

import com.talritix.manager.order.callback.WaybillCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.PriceListModel;

public class InputPresenter implements WaybillCallbacks.Loader, ValueCallback2 {
    private WaybillCallbacks.Listener listener;
    private WaybillCallbacks.Request model;

    public InputPresenter(WaybillCallbacks.Listener listener) {
        this.listener = listener;
        model = new PriceListModel();
    }

    @Override
    public void onValue(Object object) {
        // Only a non-empty String reaches the listener; null, an empty string or a value of any
        // other type is dropped.
        if (object instanceof String && !TextUtils.isEmpty((String) object)) {
            listener.onNetPointSelected((String) object);
        }
    }

    /**
     * Error messages are not passed to the listener.
     */
    @Override
    public void onMessage(String message) {

    }

    @Override
    public void queryNetPoint(String phone, String pickup_type) {
        model.requestWaybill(phone, pickup_type, this);
    }
}
