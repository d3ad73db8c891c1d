/*
 * Starts a payment tagged "CoDelivery" through the pay model and relays its result to a view. The
 * presenter is itself the ValueCallback2 passed to the model. As a result, onValue forwards the
 * model's value unchanged to view.onSuccess, and onMessage forwards the message to view.onError.
 * The stored context is not passed to the model.
 */
package com.talritix.manager.presenter.payment;

import android.content.Context;

import com.talritix.manager.payment.PayStatusCallbacks;
import com.talritix.manager.contract.payment.PayVerifyCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.MMPayModelImpl;

public class CoDeliveryPresenter implements PayStatusCallbacks.Progress, ValueCallback2 {
    private Context context;
    private PayVerifyCallbacks.PayVerifyApi model;
    private PayStatusCallbacks.Result view;

    public CoDeliveryPresenter(Context context, PayStatusCallbacks.Result view) {
        this.context = context;
        this.view = view;
        this.model = new MMPayModelImpl();
    }

    @Override
    public void onValue(Object value) {
        view.onSuccess(value);
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }

    @Override
    public void onProgress(final String record_id, String money, final String openId, final String notify_url, final String accont_id, final boolean isValidate) {
        // types "0", "1" and "2" take one argument fewer than the others
        if (record_id.equals("0") || record_id.equals("1") || record_id.equals("2")) {
            // record_id must not be null, because equals is called on it in the test above. Empty
            // strings fill the third argument and the trailing slots, and "CoDelivery" is always
            // the fourth.
            model.pay(record_id, money, "", "CoDelivery", openId, notify_url, accont_id, isValidate, "", "", "", this);
        } else {
            // The extra empty string before the callback selects the model's pay overload that
            // takes one more argument.
            model.pay(record_id, money, "", "CoDelivery", openId, notify_url, accont_id, isValidate, "", "", "", "", this);
        }
    }
}
