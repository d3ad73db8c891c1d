/*
 * Requests an object for an order token behind a progress dialog. onLoad shows the dialog and
 * calls the request model. onValue or onMessage then hides the dialog before passing the result or
 * the error text to the view.
 */
package com.talritix.manager.presenter3;

import android.app.ProgressDialog;
import android.content.Context;

import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.OrderReqModel;
import com.talritix.manager.order.callback.ObjectCallbacks;

public class ProgressLoadPresenter implements ObjectCallbacks.Loader, ValueCallback2 {
    private Context context;
    private ProgressDialog progressDialog;
    private ObjectCallbacks.Listener view;

    private ObjectCallbacks.Request model;

    public ProgressLoadPresenter(Context context, ObjectCallbacks.Listener view) {
        this.context = context;
        // Created once and reused for every request; its message is empty.
        this.progressDialog = DialogHelper.createProgressDialog(context,"");

        this.view = view;

        this.model = new OrderReqModel();
    }

    @Override
    public void onValue(Object o) {
        if(progressDialog.isShowing()){
            progressDialog.dismiss();
        }

        // Unlike the typed presenters, the value is passed on uncast, so the view has to check its
        // type itself.
        view.onResult(o);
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
        if(! progressDialog.isShowing()){
            progressDialog.show();
        }

        model.requestObject( orderToken, this);
    }
}
