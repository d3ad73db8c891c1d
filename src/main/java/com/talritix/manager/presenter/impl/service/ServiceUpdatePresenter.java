/*
 * Sends a single URL through the login model's onAction while a loading dialog is shown.
 * onProgress(fullUrl) shows the dialog and starts the call, with this presenter as callback.
 * onComplete() and onMessage() each dismiss the dialog before telling the view, reporting
 * completion as onEmpty and errors as onError.
 */
package com.talritix.manager.presenter.impl.service;

import android.app.ProgressDialog;
import android.content.Context;

import talritix.manager.R;

import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.service2.BankCallbacks;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.impl.LoginModelImpl;

public class ServiceUpdatePresenter implements BankCallbacks.Progress, TextCallback {

    private Context context;
    private BankCallbacks.Result view;
    private BankCallbacks.Action model;
    private ProgressDialog progressDialog;

    public ServiceUpdatePresenter(Context context, BankCallbacks.Result result){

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

        view.onError(message);
    }

    @Override
    public void onProgress(String fullUrl) {

        progressDialog.show();
        // show() comes before the call, so a callback that arrives while onAction is still running
        // finds the dialog open and can dismiss it.
        model.onAction(fullUrl, this);
    }


}
