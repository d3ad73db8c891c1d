/*
 * Requests trade details by record id and use type, then relays the reply: onValue casts it to
 * MMTradeDetail for onDetail, and onMessage forwards errors.
 */
package com.talritix.manager.presenter.account;

import android.content.Context;

import com.talritix.manager.account.callback.TradeDetailCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.trade.MMTradeDetail;
import com.talritix.manager.model.impl.AccountModelImpl;

public class TradeDetailPresenter implements TradeDetailCallbacks.Loader, ValueCallback2 {

    private Context context;
    private TradeDetailCallbacks.Listener view;
    private TradeDetailCallbacks.Request model;

    public TradeDetailPresenter(Context context, TradeDetailCallbacks.Listener view) {
        this.context = context;
        this.view = view;
        model = new AccountModelImpl();
    }

    @Override
    public void onValue(Object object) {
        // A value of any other type throws ClassCastException here, while null reaches the view as
        // is.
        view.onDetail((MMTradeDetail) object);
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }

    @Override
    public void onLoad(String recordId, String useType) {
        // Both strings go to requestTrade unchanged.
        model.requestTrade(recordId, useType, this);
    }
}
