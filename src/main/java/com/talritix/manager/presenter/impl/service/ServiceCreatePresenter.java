/*
 * Submits a request made of a URL, a body string and a second URL string through the login model
 * while a loading dialog is shown. onProgress() shows the dialog and starts the call, with this
 * presenter as callback. onComplete() and onMessage() each dismiss the dialog before telling the
 * view, and completion is reported as onEmpty.
 */
package com.talritix.manager.presenter.impl.service;

import android.app.ProgressDialog;
import android.content.Context;

import talritix.manager.R;

import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.service2.SettingsCallbacks;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.impl.LoginModelImpl;

public class ServiceCreatePresenter implements SettingsCallbacks.Progress, TextCallback {

    private Context context;
    private SettingsCallbacks.Result view;
    private SettingsCallbacks.Action model;
    private ProgressDialog progressDialog;

    public ServiceCreatePresenter(Context context, SettingsCallbacks.Result result){

        this.context = context;
        this.view = result;
        this.model = new LoginModelImpl();
        // The dialog text comes from the loading string resource, so the context passed in must be
        // able to resolve resources.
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
    public void onProgress(String fullUrl, String bodyString,String urlString) {

        progressDialog.show();

        model.onAction(fullUrl, bodyString,urlString, ServiceCreatePresenter.this);
    }

}
