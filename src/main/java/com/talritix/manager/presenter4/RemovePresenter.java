/*
 * Transfers an order for a transfer view. onError(orderId) asks OrderPushApiImpl to transfer that
 * order. The model reports back through onComplete, which calls the view's onSuccess, or through
 * onMessage, which shows the error text.
 */
package com.talritix.manager.presenter4;

import android.content.Context;

import com.talritix.manager.shunting.ShuntingTransferContract;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.impl.OrderPushApiImpl;

public class RemovePresenter implements ShuntingTransferContract.TransferCallback, TextCallback {
    private Context context;
    private ShuntingTransferContract.TransferView view;
    private ShuntingTransferContract.TransferPresenter model;

    public RemovePresenter(Context context, ShuntingTransferContract.TransferView view) {
        this.context = context;
        this.view = view;
        model = new OrderPushApiImpl();
    }

    @Override
    public void onComplete() {
        view.onSuccess();
    }

    @Override
    public void onMessage(String message) {
        view.showError(message);
    }

    @Override
    public void onError(String orderId) {
        // Passing this makes onComplete or onMessage receive the model's outcome.
        model.transfer(orderId, this);
    }
}
