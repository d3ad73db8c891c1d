/*
 * run() asks the login model's onAction for a list, with this presenter as callback. onValue()
 * hands the reply to view.onLoaded as a raw List, and onMessage() forwards errors to view.onError.
 */
package com.talritix.manager.presenter.impl.service;

import com.talritix.manager.service2.WelcomeImageCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.LoginModelImpl;

import java.util.List;

public class ServiceListLoadPresenter implements WelcomeImageCallbacks.Done, ValueCallback2 {

    private WelcomeImageCallbacks.Result view;
    private WelcomeImageCallbacks.Action model;

    public ServiceListLoadPresenter(WelcomeImageCallbacks.Result result){

        this.view = result;
        this.model = new LoginModelImpl();
    }

    @Override
    public void run() {
        model.onAction(this);
    }

    @Override
    public void onValue(Object data) {
        // The raw List cast checks only that the value is a List; element types are checked only
        // where the view reads them.
        view.onLoaded((List) data);
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }
}
