/*
 * Loads pay points through the pay model while a sending progress dialog is shown. run shows the
 * dialog and starts loadPayPoints with this presenter as the callback. onValue and onMessage both
 * dismiss the dialog, then forward the value to view.onSuccess or the message to view.onError.
 */
package com.talritix.manager.presenter.payment;

import android.app.ProgressDialog;
import android.content.Context;

import talritix.manager.R;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.payment.RefundCallbacks;
import com.talritix.manager.payment.RefundStatusCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.MMPayModelImpl;

public class SubmitPresenter implements RefundCallbacks.Done, ValueCallback2 {
    private Context context;
    private RefundStatusCallbacks.Action model;
    private RefundCallbacks.Result view;
    private ProgressDialog progressDialog;

    public SubmitPresenter(Context context, RefundCallbacks.Result view) {
        this.context = context;
        this.view = view;
        this.model = new MMPayModelImpl();
        // The dialog is created once here and reused on every run call, so the context must
        // already be able to supply the sending string resource.
        this.progressDialog = DialogHelper.createProgressDialog(context, context
                .getString(R.string.sending));
    }

    @Override
    public void run() {
        progressDialog.show();
        model.loadPayPoints(this);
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
}
