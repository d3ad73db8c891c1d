/*
 * Performs a confirm action on an order behind a progress dialog. onLoad shows the dialog and
 * sends the token and action to the request model. Either callback hides the dialog before telling
 * the view. A success sends no data on: onValue ignores its value and only calls onStart.
 */
package com.talritix.manager.presenter3;

import android.app.ProgressDialog;
import android.content.Context;

import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.OrderReqModel;
import com.talritix.manager.order.callback.ConfirmCallbacks;

public class ProgressActionPresenter implements ConfirmCallbacks.Loader, ValueCallback2 {
    private Context context;
    private ProgressDialog progressDialog;
    private ConfirmCallbacks.Listener view;

    private ConfirmCallbacks.Request model;

    public ProgressActionPresenter(Context context, ConfirmCallbacks.Listener view) {
        this.context = context;
        // One dialog, with an empty message, serves every call this presenter makes.
        this.progressDialog = DialogHelper.createProgressDialog(context,"");

        this.view = view;

        this.model = new OrderReqModel();
    }

    @Override
    public void onValue(Object o) {
        if(progressDialog.isShowing()){
            progressDialog.dismiss();
        }

        view.onStart();
    }

    @Override
    public void onMessage(String message) {
        if(progressDialog.isShowing()){
            progressDialog.dismiss();
        }

        view.onError(message);
    }

    @Override
    public void onLoad(String orderToken, String action) {
        // The check avoids calling show on a dialog that is already visible when onLoad runs again
        // before a reply.
        if(! progressDialog.isShowing()){
            progressDialog.show();
        }

        model.requestConfirm( orderToken, action, this);
    }
}
