package com.talritix.manager.presenter.finance;

import android.content.Context;

import com.talritix.manager.finance.FinanceSendApi;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.finance.MMFinanceSendRst;
import com.talritix.manager.model.impl.FinanceModelImpl;

public class FinanceSendPresenter implements FinanceSendApi.FinanceSendCallback, ValueCallback2 {

    private Context context;
    private FinanceSendApi.FinanceSendResultCallback view;
    private FinanceSendApi.FinanceSendRequest model;

    public FinanceSendPresenter(Context context, FinanceSendApi.FinanceSendResultCallback view) {
        this.context = context;
        this.view = view;
        this.model = new FinanceModelImpl();
    }

    @Override
    public void onValue(Object value) {
        view.onSuccess((MMFinanceSendRst) value);
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }

    @Override
    public void send(String billingDate, String settleStatus, String name, String phone, String orderPayType, String shareAccount) {
        model.request(billingDate, settleStatus, name, phone, orderPayType, shareAccount, this);
    }
}
