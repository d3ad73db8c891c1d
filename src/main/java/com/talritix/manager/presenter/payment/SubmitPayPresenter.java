/*
 * Submits a payment with buyer details through the pay model, showing a sending progress dialog
 * while the request runs. submit shows the dialog and calls the model with this presenter as the
 * callback. onValue and onMessage each dismiss the dialog before forwarding the value or message
 * to the view.
 */
package com.talritix.manager.presenter.payment;

import android.app.ProgressDialog;
import android.content.Context;

import talritix.manager.R;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.contract.payment.PayVerifyCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.MMPayModelImpl;

public class SubmitPayPresenter implements PayVerifyCallbacks.Progress, ValueCallback2 {
    private Context context;
    private PayVerifyCallbacks.PayVerifyApi model;
    private PayVerifyCallbacks.Result view;
    private ProgressDialog progressDialog;

    public SubmitPayPresenter(Context context, PayVerifyCallbacks.Result view) {
        this.context = context;
        this.view = view;
        // One dialog is built per presenter, with its text read from the sending string resource,
        // and it is shown again on each submit.
        this.progressDialog = DialogHelper.createProgressDialog(context, context
                .getString(R.string.sending));
        this.model = new MMPayModelImpl();
    }

    @Override
    public void onValue(Object value) {
        progressDialog.dismiss();
        view.onSuccess(value);
    }

    @Override
    public void onMessage(String message) {
        progressDialog.dismiss();
        view.onError(message);
    }

    @Override
    public void submit(String token_type, String record_id, String money, String openId, String notify_url, String accont_id, String showUrl, String name, String code, String address, String checkCode) {
        progressDialog.show();

        // only types other than "0", "1" and "2" pass the check code on
        switch (token_type) {
            case "0":
                // Cases "0", "1" and "2" make identical calls. The eighth argument is false in
                // every branch of this switch.
                model.pay(token_type, record_id, money, openId, notify_url, accont_id, showUrl, false, name, code, address, this);
                break;
            case "1":
                model.pay(token_type, record_id, money, openId, notify_url, accont_id, showUrl, false, name, code, address, this);
                break;
            case "2":
                model.pay(token_type, record_id, money, openId, notify_url, accont_id, showUrl, false, name, code, address, this);
                break;
            default:
                // Any other token_type, including an empty string, adds checkCode before the
                // callback and so selects the longer overload. A null token_type throws
                // NullPointerException at the switch, after the dialog is already shown.
                model.pay(token_type, record_id, money, openId, notify_url, accont_id, showUrl, false, name, code, address, checkCode, this);
                break;
        }
    }
}
