/*
 * Fetches share info for a waybill by order id from MessageServiceImpl and hands the
 * MMWaybillSharedInfo, or the error message, to a SharedInfoCallback.
 */
package com.talritix.manager.presenter;

import android.content.Context;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMWaybillSharedInfo;
import com.talritix.manager.model.impl.MessageServiceImpl;
import com.talritix.manager.view.view.SharedInfoCallback;

public class WaybillSharePresenter implements ShareInfoPresenter, ValueCallback2 {
    private SharedInfoCallback view;
    private Context context;
    /**
     * Typed as the concrete MessageServiceImpl rather than the ExpressApi interface the other
     * presenters use for it.
     */
    private MessageServiceImpl model;

    public WaybillSharePresenter(Context context, SharedInfoCallback view) {
        this.context = context;
        this.view = view;
        model = new MessageServiceImpl();
    }

    @Override
    public void onValue(Object object) {
        // The cast requires the model to deliver an MMWaybillSharedInfo.
        view.onSharedInfoLoaded((MMWaybillSharedInfo) object);
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }

    @Override
    public void shareWaybill(String orderId) {
        model.removeItem(orderId, this);
    }
}
