/*
 * Loads the signing details of an order through OrderModelImpl.loadSignInfo and shows them on the
 * OrderSignView, or shows the error text.
 */
package com.talritix.manager.presenter;

import android.content.Context;

import com.talritix.manager.legacy.LegacyStringIntCallback;
import com.talritix.manager.model.BillingApi;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMOrderSign;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.view.view.OrderSignView;

/**
 * 按运单 id 取签收信息，交给签收界面显示。
 */
public class SignPresenter implements LegacyStringIntCallback, ValueCallback2 {
    private Context context;
    private OrderSignView view;
    private BillingApi model;

    public SignPresenter(Context context, OrderSignView view) {
        this.context = context;
        this.view = view;
        model = new OrderModelImpl();
    }

    @Override
    public void onValue(Object object) {
        // Casts to MMOrderSign, so a reply of another type throws ClassCastException before the
        // view sees it.
        view.showOrderSign((MMOrderSign) object);
    }

    @Override
    public void onMessage(String message) {
        view.showErrorMessage(message);
    }

    @Override
    public void onResult(String orderId, int type) {
        // The presenter is the callback, so results arrive at onValue or onMessage above.
        model.loadSignInfo(orderId, this);
    }
}
