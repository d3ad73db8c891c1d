/*
 * Saves an entry built from name, category, contacts, photo and lng strings through the login
 * model's onFullAction while a loading dialog is on screen. onProgress() shows the dialog and
 * starts the call, with this presenter as callback. onComplete() and onMessage() each dismiss the
 * dialog before reporting onEmpty or onError to the view.
 */
package com.talritix.manager.presenter.impl.service;

import android.app.ProgressDialog;
import android.content.Context;

import talritix.manager.R;

import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.service2.PasswordCallbacks;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.impl.LoginModelImpl;

public class ServiceSavePresenter implements PasswordCallbacks.Progress, TextCallback {

    private PasswordCallbacks.Result view;

    private Context context;

    private PasswordCallbacks.Action model;

    private ProgressDialog progressDialog;

    /**
     * In this constructor the view comes before the context, so callers must pass them in that
     * order.
     */
    public ServiceSavePresenter(PasswordCallbacks.Result result,Context context){

        this.view = result;
        this.context = context;
        this.model = new LoginModelImpl();
        progressDialog = DialogHelper.createProgressDialog(context, context.getString(R.string.loading));

    }

    @Override
    public void onComplete() {

        progressDialog.dismiss();
        this.view.onEmpty();
    }

    @Override
    public void onMessage(String message) {

        progressDialog.dismiss();

        this.view.onError(message);
    }

    @Override
    public void onProgress(String name, String category, String contacts, String photo, String lng) {

        // The dialog is shown before the call, so whichever callback arrives can dismiss it.
        progressDialog.show();
        this.model.onFullAction(name, category, contacts, photo, lng, this);
    }

}
