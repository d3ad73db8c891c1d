/*
 * Forwards the four strings of onProgress to the login model's onAction in the same order, with
 * this presenter as callback. The model's completion and error callbacks are relayed to the view.
 */
package com.talritix.manager.presenter.impl.service;

import android.content.Context;

import com.talritix.manager.service2.ShareCallbacks;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.impl.LoginModelImpl;

/**
 * Sends a URL with name, mobile and email values; success is reported as onUpdateSuccess.
 */
public class ServiceQueryPresenter implements ShareCallbacks.Progress, TextCallback {

    private Context context;
    private ShareCallbacks.Result view;
    private ShareCallbacks.Action model;

    public ServiceQueryPresenter(Context context,ShareCallbacks.Result result){

        this.context = context;
        this.view = result;
        this.model = new LoginModelImpl();
    }

    @Override
    public void onComplete() {

        view.onUpdateSuccess();
    }

    @Override
    public void onMessage(String message) {

        view.onError(message);
    }

    @Override
    public void onProgress(String fullUrl, String validateName, String validateMobile, String email) {

        // The name, mobile and email values are not checked here; the model receives them exactly
        // as the view supplied them.
        model.onAction(fullUrl, validateName, validateMobile, email, this);
    }

}
