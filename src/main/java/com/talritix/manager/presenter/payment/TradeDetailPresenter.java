/*
 * Loads the detail of one trade by record id and order number through the pay model. onProgress
 * passes this presenter as the callback. onValue casts the result to MMTradeDetail for
 * view.onLoaded, and onMessage forwards failures to view.onError.
 */
package com.talritix.manager.presenter.payment;

import android.content.Context;

import com.talritix.manager.payment.TradeDetailCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.trade.MMTradeDetail;
import com.talritix.manager.model.impl.MMPayModelImpl;

public class TradeDetailPresenter implements TradeDetailCallbacks.Progress, ValueCallback2 {
    private Context context;
    private TradeDetailCallbacks.Action model;
    private TradeDetailCallbacks.Result view;

    public TradeDetailPresenter(Context context, TradeDetailCallbacks.Result view) {
        this.context = context;
        this.view = view;
        this.model = new MMPayModelImpl();
    }

    @Override
    public void onValue(Object value) {
        // The model must deliver an MMTradeDetail or null; any other type throws
        // ClassCastException here.
        view.onLoaded((MMTradeDetail) value);
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }

    @Override
    public void onProgress(String record_id, String order_no) {
        model.onAction(record_id, order_no, this);
    }

}
