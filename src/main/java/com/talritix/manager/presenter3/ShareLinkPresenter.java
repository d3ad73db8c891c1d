/*
 * Adds a new order log entry. submit hands the order id and the log fields to the model's
 * addOrderLog, with this presenter as the callback. The model answers through onValue, whose
 * String goes to the view's onSuccess, or through onMessage, whose text goes to onError.
 */
package com.talritix.manager.presenter3;

import android.content.Context;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.transfer.TransferApi;

public class ShareLinkPresenter implements TransferApi.TransferCallback, ValueCallback2 {
    private Context context;

    private OrderModelImpl model;

    private TransferApi.TransferResultCallback view;

    public ShareLinkPresenter(Context context, TransferApi.TransferResultCallback view) {
        this.context = context;
        this.view = view;

        this.model = new OrderModelImpl();
    }

    @Override
    public void onValue(Object o) {
        // Null passes this cast and reaches onSuccess as null; any non-String result throws
        // ClassCastException.
        view.onSuccess((String) o);
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }

    @Override
    public void submit(String orderId, String orderLogType, String logTime, String userVisible, String linkPhone) {
        // The order id and the log fields are forwarded without changes.
        model.addOrderLog(orderId, orderLogType, logTime, userVisible, linkPhone, this);
    }
}
