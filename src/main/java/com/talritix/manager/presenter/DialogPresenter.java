/*
 * Cancels the signing of an order through OrderModelImpl. The onError entry point takes an order
 * id and calls setSignBack with this presenter as the callback.
 */
package com.talritix.manager.presenter;

import android.content.Context;

import com.talritix.manager.legacy.LegacyStringCallback;
import com.talritix.manager.model.BillingApi;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.view.view.OrderSignView;

/**
 * 取消签收（按运单 id）；成功时界面 hideSaving。
 */
public class DialogPresenter implements LegacyStringCallback, TextCallback {
    private Context context;
    private OrderSignView view;
    private BillingApi model;

    public DialogPresenter(Context context, OrderSignView view) {
        this.context = context;
        this.view = view;
        model = new OrderModelImpl();
    }

    @Override
    public void onMessage(String message) {
        view.showErrorMessage(message);
    }

    @Override
    public void onComplete() {
        // Success hides the saving indicator. On failure only onMessage runs, so the indicator
        // stays and the error is shown.
        view.hideSaving();
    }

    @Override
    public void onError(String orderId) {
        model.setSignBack(orderId, this);
    }
}
