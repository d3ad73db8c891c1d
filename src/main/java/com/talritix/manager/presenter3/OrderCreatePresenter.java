/*
 * Saves order-creation settings through the model by two routes. onCfg uploads a whole
 * MMOrderCreateCfg, and onSubmit sends the user, branch, company, contact and payment fields
 * separately. Both pass this presenter as a TextCallback, so success arrives as onComplete,
 * relayed to the view's onStart, and failure arrives as onMessage.
 */
package com.talritix.manager.presenter3;

import android.content.Context;

import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.entity.MMOrderCreateCfg;
import com.talritix.manager.model.entity.PaymentMethod;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.order.callback.OrderCreateCallbacks;

import java.util.ArrayList;

public class OrderCreatePresenter implements OrderCreateCallbacks.Loader, TextCallback {
    private Context context;
    private OrderCreateCallbacks.Listener view;

    private OrderCreateCallbacks.Request model;

    public OrderCreatePresenter(Context context, OrderCreateCallbacks.Listener view) {
        this.context = context;
        this.view = view;

        this.model = new OrderModelImpl();
    }

    @Override
    public void onComplete() {
        // onComplete carries no result, so the view learns only that the call succeeded, not what
        // was stored.
        view.onStart();
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }

    @Override
    public void onCfg(MMOrderCreateCfg orderCreateCfg) {
        model.uploadCreateConfig(orderCreateCfg, this);
    }

    @Override
    public void onSubmit(String userId, String branchId, String companyId, String aUserNum, String aPhoneNum, String aAddr, ArrayList<PaymentMethod> paymentList) {
        model.updateCoConfig(userId, branchId, companyId, aUserNum, aPhoneNum, aAddr, paymentList, this);
    }
}
