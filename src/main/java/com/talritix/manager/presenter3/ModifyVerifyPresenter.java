/*
 * Runs a verify request for an order token behind a progress dialog. onLoad shows the dialog and
 * calls the request model, with this presenter as the callback. Either onValue or onMessage hides
 * the dialog and then passes the MMModifyVerify result or the error text to the view.
 */
package com.talritix.manager.presenter3;

import android.app.ProgressDialog;
import android.content.Context;

import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.order.MMModifyVerify;
import com.talritix.manager.model.impl.OrderReqModel;
import com.talritix.manager.order.callback.ModifyVerifyCallbacks;

public class ModifyVerifyPresenter implements ModifyVerifyCallbacks.Loader, ValueCallback2 {
    private Context context;
    private ProgressDialog progressDialog;
    private ModifyVerifyCallbacks.Listener view;

    private ModifyVerifyCallbacks.Request model;

    public ModifyVerifyPresenter(Context context, ModifyVerifyCallbacks.Listener view) {
        this.context = context;
        // The dialog is built once, with an empty message, and reused for every request this
        // presenter makes.
        this.progressDialog = DialogHelper.createProgressDialog(context,"");

        this.view = view;

        this.model = new OrderReqModel();
    }

    @Override
    public void onValue(Object o) {
        // The dialog is hidden before the view is told, on success as on error, so it does not
        // stay on screen once a reply arrives.
        if(progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        MMModifyVerify value = (MMModifyVerify) o;

        view.onVerify(value);
    }

    @Override
    public void onMessage(String message) {
        if(progressDialog.isShowing()){
            progressDialog.dismiss();
        }

        view.onError(message);
    }

    @Override
    public void onLoad(String orderToken) {
        // The check avoids calling show on a dialog that is already visible when onLoad runs again
        // before a reply.
        if(! progressDialog.isShowing()){
            progressDialog.show();
        }

        model.requestVerify( orderToken, this);
    }
}
