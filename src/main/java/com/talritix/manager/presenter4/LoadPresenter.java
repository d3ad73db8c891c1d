/*
 * Loads the option data for an options view. onSuccess asks OrderPushApiImpl for the options. The
 * reply comes back through onValue, which passes it untyped to showResult, or through onMessage as
 * an error text.
 */
package com.talritix.manager.presenter4;

import android.content.Context;

import com.talritix.manager.shunting.ShuntingOptionsContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.OrderPushApiImpl;

public class LoadPresenter implements ShuntingOptionsContract.OptionsCallback, ValueCallback2 {
    private Context context;
    private ShuntingOptionsContract.OptionsView view;
    private ShuntingOptionsContract.OptionsPresenter model;

    public LoadPresenter(Context context, ShuntingOptionsContract.OptionsView view) {
        this.context = context;
        this.view = view;
        model = new OrderPushApiImpl();
    }

    @Override
    public void onSuccess() {
        // Passing this routes the model's reply to onValue or onMessage below.
        model.loadOptions(this);
    }

    @Override
    public void onValue(Object result) {
        view.showResult(result);
    }

    @Override
    public void onMessage(String message) {
        view.showError(message);
    }
}
