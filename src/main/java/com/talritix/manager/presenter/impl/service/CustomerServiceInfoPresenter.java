/*
 * Loads customer-service information. run() calls the login model's onFinish, with this presenter
 * as callback. onValue() casts the reply to MMCustomerServiceInfo and passes it to view.onLoaded,
 * and onMessage() passes errors to view.onError.
 */
package com.talritix.manager.presenter.impl.service;

import android.content.Context;

import com.talritix.manager.service2.CustomerServiceCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMCustomerServiceInfo;
import com.talritix.manager.model.impl.LoginModelImpl;

public class CustomerServiceInfoPresenter implements CustomerServiceCallbacks.Done, ValueCallback2 {

    private Context context;
    private CustomerServiceCallbacks.Result view;
    private CustomerServiceCallbacks.Action model;

    public CustomerServiceInfoPresenter(Context context, CustomerServiceCallbacks.Result result){

        this.context = context;
        this.view = result;
        this.model = new LoginModelImpl();
    }

    @Override
    public void run() {

        model.onFinish(this);
    }

    @Override
    public void onValue(Object data) {

        // Only null or an MMCustomerServiceInfo gets through; any other type throws
        // ClassCastException before the view is reached.
        MMCustomerServiceInfo info = (MMCustomerServiceInfo)data;
        view.onLoaded(info);
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }
}
