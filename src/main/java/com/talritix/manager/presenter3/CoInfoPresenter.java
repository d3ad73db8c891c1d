/*
 * Loads company information for a screen. onStart asks the model to load it and passes this
 * presenter as the callback. The model answers through onValue with the result or through
 * onMessage with error text, and each is handed straight to the view.
 */
package com.talritix.manager.presenter3;

import android.content.Context;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMCoInfo;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.order.callback.CoInfoCallbacks;

public class CoInfoPresenter implements CoInfoCallbacks.Loader, ValueCallback2 {
    private Context context;
    private CoInfoCallbacks.Listener view;

    private CoInfoCallbacks.Request model;

    public CoInfoPresenter(Context context, CoInfoCallbacks.Listener view) {
        this.context = context;
        this.view = view;

        this.model = new OrderModelImpl();
    }

    @Override
    public void onStart() {
        model.loadCoInfo(context, null, null, this);
    }

    @Override
    public void onValue(Object value) {
        // The cast expects the model to deliver an MMCoInfo; any other type throws
        // ClassCastException here.
        view.onCoInfo((MMCoInfo) value);
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }
}
