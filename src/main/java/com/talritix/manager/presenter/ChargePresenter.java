/*
 * Requests a page of messages for a telephone number through MessageServiceImpl and relays the
 * outcome to a SharedInfoCallback. The result goes to onSuccess untouched as an Object, so the
 * view decides its type; errors go to onError.
 */
package com.talritix.manager.presenter;

import android.content.Context;

import com.talritix.manager.model.ExpressApi;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.MessageServiceImpl;
import com.talritix.manager.view.view.SharedInfoCallback;

public class ChargePresenter implements MessageListPresenter, ValueCallback2 {
    private SharedInfoCallback view;
    private Context context;
    private ExpressApi model;

    public ChargePresenter(SharedInfoCallback view, Context context) {
        this.context = context;
        this.view = view;
        model = new MessageServiceImpl();
    }

    @Override
    public void onValue(Object object) {
        view.onSuccess(object);
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }

    @Override
    public void loadMessages(String telephone, String page, String count, String type) {
        // Page, count and type are passed on as the strings received; no parsing or checks happen
        // here.
        model.submitWithExtras(telephone, page, count, type, this);
    }
}
