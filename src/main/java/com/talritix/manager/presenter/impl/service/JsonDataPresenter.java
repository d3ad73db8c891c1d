/*
 * run() triggers the login model's onAction, with this presenter as callback. A returned
 * JSONObject goes to view.onSuccess, and an error message goes to view.onError.
 */
package com.talritix.manager.presenter.impl.service;

import android.content.Context;

import com.talritix.manager.service2.ProfileCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.LoginModelImpl;

import org.json.JSONObject;

public class JsonDataPresenter implements ProfileCallbacks.Done, ValueCallback2 {

    private Context context;
    private ProfileCallbacks.Result view;
    private ProfileCallbacks.Action model;

    public JsonDataPresenter(Context context,ProfileCallbacks.Result result){

        this.context = context;
        this.view = result;
        this.model = new LoginModelImpl();
    }

    @Override
    public void run() {

        model.onAction(this);
    }

    @Override
    public void onValue(Object data) {

       // The cast expects an org.json JSONObject; any other non-null type throws
       // ClassCastException here.
       view.onSuccess((JSONObject) data);
    }

    @Override
    public void onMessage(String message) {

        this.view.onError(message);
    }
}
