/*
 * onProgress(fullUrl, urlString) forwards both strings to the login model's onAction, with this
 * presenter as callback. The model's completion reaches view.onStart, and its error message
 * reaches view.onError.
 */
package com.talritix.manager.presenter.impl.service;

import android.content.Context;

import com.talritix.manager.service2.LoginCallbacks;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.impl.LoginModelImpl;

public class ServiceActionPresenter implements LoginCallbacks.Progress, TextCallback {

    private Context context;
    private LoginCallbacks.Result view;
    private LoginCallbacks.Action model;

    public ServiceActionPresenter(Context context,LoginCallbacks.Result result){

        this.context = context;
        this.view = result;
        this.model = new LoginModelImpl();

    }

    @Override
    public void onComplete() {

        view.onStart();
    }

    @Override
    public void onMessage(String message) {

        view.onError(message);
    }

    @Override
    public void onProgress(String fullUrl, String urlString) {

        // The qualified this refers to the same object as plain this, so the model's callbacks
        // land in onComplete and onMessage above.
        model.onAction(fullUrl, urlString, ServiceActionPresenter.this);
    }

}
