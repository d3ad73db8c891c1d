/*
 * Saves shunting data for a save view through OrderPushApiImpl. onSuccess shows the progress
 * dialog and asks the model to save. The model answers through onComplete or onMessage, and both
 * close the dialog before they update the view. The dialog is built once and reused for every
 * save.
 */
package com.talritix.manager.presenter4;

import android.app.ProgressDialog;
import android.content.Context;

import talritix.manager.R;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.shunting.ShuntingSaveContract;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.impl.OrderPushApiImpl;

public class ApplyPresenter implements ShuntingSaveContract.SaveCallback, TextCallback {
    private Context context;
    private ShuntingSaveContract.SaveView view;
    private ShuntingSaveContract.SavePresenter model;
    private ProgressDialog progressDialog;

    public ApplyPresenter(Context context, ShuntingSaveContract.SaveView view) {
        this.context = context;
        this.view = view;
        model = new OrderPushApiImpl();
        progressDialog = DialogHelper.createProgressDialog(context, context.getString(R.string.applying));
    }

    @Override
    public void onComplete() {
        progressDialog.dismiss();
        view.showLoading();
    }

    @Override
    public void onMessage(String message) {
        progressDialog.dismiss();
        view.showError(message);
    }

    @Override
    public void onSuccess(String method, String param) {
        progressDialog.show();
        // Passing this sends the outcome to onComplete or onMessage, which both dismiss the dialog
        // opened just above.
        model.saveShunting(method, param, this);
    }
}
