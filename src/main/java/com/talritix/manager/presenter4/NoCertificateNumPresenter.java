/*
 * Loads the no-certificate figures for a view. onSuccess asks OrderPushApiImpl for them. The model
 * answers through onValue with an MMShuntingNoCertificateNum or through onMessage with an error
 * text, and both are forwarded to the view.
 */
package com.talritix.manager.presenter4;

import android.content.Context;

import com.talritix.manager.shunting.NoCertificateContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.shunting.MMShuntingNoCertificateNum;
import com.talritix.manager.model.impl.OrderPushApiImpl;

public class NoCertificateNumPresenter implements NoCertificateContract.NoCertificateCallback,
                                                ValueCallback2 {
    private Context context;
    private NoCertificateContract.NoCertificateView view;
    private NoCertificateContract.NoCertificatePresenter model;

    public NoCertificateNumPresenter(Context context, NoCertificateContract.NoCertificateView view) {
        this.context = context;
        this.view = view;
        model = new OrderPushApiImpl();
    }

    @Override
    public void onSuccess() {
        model.loadNoCertificate(this);
    }

    @Override
    public void onValue(Object result) {
        // The cast requires the model to hand back an MMShuntingNoCertificateNum; any other object
        // throws ClassCastException before the view is reached.
        view.showResult((MMShuntingNoCertificateNum) result);
    }

    @Override
    public void onMessage(String message) {
        view.showError(message);
    }
}
