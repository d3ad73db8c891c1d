/*
 * Sends a record id and token type to the pay model while a progress dialog is shown. onProgress
 * shows the dialog and starts the request with this presenter as the TextCallback. onComplete and
 * onMessage both dismiss the dialog before telling the view, with onEmpty on completion or the
 * error message otherwise.
 */
package com.talritix.manager.presenter.payment;

import android.app.ProgressDialog;
import android.content.Context;

import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.payment.PayCancelCallbacks;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.impl.MMPayModelImpl;

public class QrCodePresenter implements PayCancelCallbacks.Progress, TextCallback {
    private Context context;
    private PayCancelCallbacks.Action model;
    private ProgressDialog progressDialog;
    private PayCancelCallbacks.Result view;

    public QrCodePresenter(Context context, PayCancelCallbacks.Result view) {
        this.context = context;
        this.view = view;
        // The dialog is created once here, with an empty message, and shown again on every
        // onProgress call.
        this.progressDialog = DialogHelper.createProgressDialog(context, "");
        this.model = new MMPayModelImpl();
    }

    @Override
    public void onComplete() {
        progressDialog.dismiss();
        view.onEmpty();
    }

    @Override
    public void onMessage(String message) {
        progressDialog.dismiss();
        view.onError(message);
    }

    @Override
    public void onProgress(String record_id, String token_type) {
        progressDialog.show();
        model.onAction(record_id, token_type, this);
    }

}
