/*
 * Runs verifyRegisterCode for a category and a company id under a loading dialog. onProgress()
 * shows the dialog and calls the login model, with this presenter as callback. Both callbacks
 * dismiss the dialog before anything is passed to the view, and completion is reported as onEmpty.
 */
package com.talritix.manager.presenter.impl.service;

import android.app.ProgressDialog;
import android.content.Context;

import talritix.manager.R;

import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.service2.DeliveryCallbacks;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.impl.LoginModelImpl;

public class ServiceSubmitPresenter implements DeliveryCallbacks.Progress, TextCallback {

    private DeliveryCallbacks.Result view;

    private Context context;

    /**
     * This field is typed as the concrete LoginModelImpl, so the verifyRegisterCode call is
     * resolved against that class.
     */
    private LoginModelImpl model;

    private ProgressDialog progressDialog;

    public ServiceSubmitPresenter(DeliveryCallbacks.Result result,Context context){

        this.view = result;
        this.context = context;
        this.model = new LoginModelImpl();
        // The dialog is built once with the loading string; each onProgress shows it again, and
        // each callback hides it.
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
        this.view.onSuccess(message);
    }

    @Override
    public void onProgress(String category, String company_id) {

        progressDialog.show();
        this.model.verifyRegisterCode(category, company_id, this);
    }

}
