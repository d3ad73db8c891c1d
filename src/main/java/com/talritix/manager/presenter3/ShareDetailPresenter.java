/*
 * Updates an existing order log entry. update forwards the order id, the log id and the log fields
 * to the model's modifyOrderLog, with this presenter as the callback. The reply reaches the view
 * as a String in onSuccess or as error text in onError.
 */
package com.talritix.manager.presenter3;

import android.content.Context;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.transfer.TransferUpdateApi;

public class ShareDetailPresenter implements TransferUpdateApi.TransferUpdateCallback, ValueCallback2 {
    private Context context;

    private OrderModelImpl model;

    private TransferUpdateApi.TransferUpdateResultCallback view;

    public ShareDetailPresenter(Context context, TransferUpdateApi.TransferUpdateResultCallback view) {
        this.context = context;
        this.view = view;

        this.model = new OrderModelImpl();
    }

    @Override
    public void onValue(Object o) {
        // A null result passes this cast and reaches the view as null; any non-String result
        // throws ClassCastException.
        String value = (String) o;
        view.onSuccess(value);
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }

    @Override
    public void update(String orderId, String orderLogId, String orderLogType, String logTime, String userVisible, String linkPhone) {
        model.modifyOrderLog(orderId, orderLogId, orderLogType, logTime, userVisible, linkPhone, this);
    }
}
