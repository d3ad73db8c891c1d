/*
 * Loads shunting info for an info view. It has two entry points: onSuccess passes both an order id
 * and a shunt id, and onError passes only an order id. Both call the same model method, and the
 * result comes back through onValue or onMessage.
 */
package com.talritix.manager.presenter4;

import android.content.Context;

import com.talritix.manager.shunting.ShuntingInfoContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.shunting.MMShuntingInfo;
import com.talritix.manager.model.impl.OrderPushApiImpl;

public class ShuntingInfoPresenter implements ShuntingInfoContract.InfoCallback,
                                                ValueCallback2 {
    private Context context;
    private ShuntingInfoContract.InfoView view;
    private ShuntingInfoContract.InfoPresenter model;

    public ShuntingInfoPresenter(Context context, ShuntingInfoContract.InfoView view) {
        this.context = context;
        this.view = view;
        model = new OrderPushApiImpl();
    }

    @Override
    public void onValue(Object result) {
        // The cast requires the model to return an MMShuntingInfo; any other type throws
        // ClassCastException here.
        view.showInfo((MMShuntingInfo) result);
    }

    @Override
    public void onMessage(String message) {
        view.showError(message);
    }

    @Override
    public void onSuccess(String orderId, String shuntId) {
        model.loadInfo(orderId, shuntId, this);
    }

    @Override
    public void onError(String orderId) {
        // With only an order id available, the fixed string "get" fills the second argument that
        // onSuccess fills with a shunt id.
        model.loadInfo(orderId, "get", this);
    }
}
