/*
 * onProgress(user_id, arrive_time_from, arrive_time_to) passes the user id and the arrival-time
 * range unchanged to the login model's onAction, with this presenter as callback. The untyped
 * result or the error message is relayed to the view.
 */
package com.talritix.manager.presenter.impl.service;

import android.content.Context;

import com.talritix.manager.service2.OrderCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.LoginModelImpl;

public class ServiceInfoPresenter implements OrderCallbacks.Progress, ValueCallback2 {

    private Context context;
    private OrderCallbacks.Result view;
    private OrderCallbacks.Action model;

    public ServiceInfoPresenter(Context context, OrderCallbacks.Result result){

        this.context = context;
        this.view = result;
        this.model = new LoginModelImpl();
    }

    @Override
    public void onValue(Object o) {

        view.onSuccess(o);
    }

    @Override
    public void onMessage(String message) {

        view.onError(message);
    }

    @Override
    public void onProgress(String user_id, String arrive_time_from, String arrive_time_to) {

        // The range bounds are passed as plain strings, with no parsing or ordering check in this
        // class.
        model.onAction(user_id, arrive_time_from, arrive_time_to, this);
    }


}
