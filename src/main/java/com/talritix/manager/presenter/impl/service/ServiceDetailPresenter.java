/*
 * Sends one URL through the login model under a loading dialog. onProgress(fullUrl) shows the
 * dialog and calls onAction, with this presenter as callback. The completion or error callback
 * dismisses the dialog before reporting to the view as onEmpty or onError.
 */
package com.talritix.manager.presenter.impl.service;

import android.app.ProgressDialog;
import android.content.Context;

import talritix.manager.R;

import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.service2.AddressCallbacks;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.impl.LoginModelImpl;

public class ServiceDetailPresenter implements AddressCallbacks.Progress, TextCallback {

    private Context context;

    private AddressCallbacks.Result view;

    private AddressCallbacks.Action model;

    private ProgressDialog progressDialog;

    public ServiceDetailPresenter(Context context,AddressCallbacks.Result result){

        this.context = context;
        this.view = result;
        this.model = new LoginModelImpl();
        progressDialog = DialogHelper.createProgressDialog(context, context.getString(R.string.loading));
    }

    @Override
    public void onComplete() {

        progressDialog.dismiss();

        view.onEmpty();
    }

    @Override
    public void onMessage(String message) {

        progressDialog.dismiss();

        this.view.onError(message);
    }

    @Override
    public void onProgress(String fullUrl) {

        // Showing the dialog before the call keeps it on screen until one of the two callbacks
        // dismisses it.
        progressDialog.show();

        model.onAction(fullUrl, this);
    }


}
