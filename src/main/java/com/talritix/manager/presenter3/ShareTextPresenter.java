/*
 * Removes a custom order log entry through the model and reports the outcome. Success comes back
 * as onComplete, which carries no value and reaches the view as onEmpty. Failure comes back as
 * onMessage and reaches the view as onError.
 */
package com.talritix.manager.presenter3;

import android.content.Context;

import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.transfer.TransferQueryApi;

public class ShareTextPresenter implements TransferQueryApi.TransferQueryCallback, TextCallback {
    private Context context;

    private OrderModelImpl model;

    private TransferQueryApi.TransferQueryResultCallback view;

    public ShareTextPresenter(Context context, TransferQueryApi.TransferQueryResultCallback view) {
        this.context = context;
        this.view = view;

        this.model = new OrderModelImpl();
    }

    @Override
    public void onComplete() {
        // No data comes with success, so the view learns only that the removal finished.
        view.onEmpty();
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }

    @Override
    public void query(String orderId, String orderLogId) {
        // Although the call is named query, it deletes the log entry identified by orderLogId.
        model.deleteCustomOrderLog(orderId, orderLogId, this);
    }
}
