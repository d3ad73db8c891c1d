/*
 * Runs an operation for an operate view. onError(type) asks OrderPushApiImpl to operate with the
 * given type. The model's result or error text comes back through onValue or onMessage, and each
 * is forwarded unchanged to the view.
 */
package com.talritix.manager.presenter4;

import android.content.Context;

import com.talritix.manager.shunting.ShuntingOperateContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.OrderPushApiImpl;

public class ConfigPresenter implements ShuntingOperateContract.OperateCallback, ValueCallback2 {
    private Context context;
    private ShuntingOperateContract.OperateView view;
    private ShuntingOperateContract.OperatePresenter model;

    public ConfigPresenter(Context context, ShuntingOperateContract.OperateView view) {
        this.context = context;
        this.view = view;
        model = new OrderPushApiImpl();
    }

    @Override
    public void onValue(Object result) {
        // The result stays untyped, and the view decides how to read it.
        view.showResult(result);
    }

    @Override
    public void onMessage(String message) {
        view.showError(message);
    }

    @Override
    public void onError(String type) {
        model.operate(type, this);
    }
}
