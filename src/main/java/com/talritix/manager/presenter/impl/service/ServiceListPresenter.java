/*
 * onProgress(userphone) calls the login model's innerUserShift, with this presenter as callback.
 * onValue() gives the untyped result to view.onSuccess, and onMessage() gives errors to
 * view.onError.
 */
package com.talritix.manager.presenter.impl.service;

import android.content.Context;

import com.talritix.manager.service2.NoticeCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.LoginModelImpl;

/**
 * Switches to the account of the phone given (innerUserShift) and passes the user status to the view.
 */
public class ServiceListPresenter implements NoticeCallbacks.Progress, ValueCallback2 {

    private Context context;
    private NoticeCallbacks.Result view;
    /**
     * This field is typed as the concrete LoginModelImpl, so the innerUserShift call is resolved
     * against that class.
     */
    private LoginModelImpl model;

    public ServiceListPresenter(Context context, NoticeCallbacks.Result result){

        this.context = context;
        this.view = result;
        this.model = new LoginModelImpl();
    }

    @Override
    public void onValue(Object data) {
        view.onSuccess(data);
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }

    @Override
    public void onProgress(String userphone) {
        model.innerUserShift(userphone, this);
    }
}
