/*
 * Connects the add-card screen to AccountModelImpl. onResult forwards the holder, card number and
 * bank to submitByTriple with this presenter as the callback. The model's reply comes back through
 * onValue or onMessage and goes to the DataCallback view.
 */
package com.talritix.manager.presenter;

import android.content.Context;

import com.talritix.manager.legacy.LegacyThreeStringCallback;
import com.talritix.manager.model.OrderListener;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.AccountModelImpl;
import com.talritix.manager.view.view.DataCallback;

/**
 * 添加银行卡：提交持卡人、卡号、开户行，成功时界面拿到 card_id。
 */
public class CommonPresenter implements LegacyThreeStringCallback, ValueCallback2 {
    private Context context;
    private DataCallback view;
    private OrderListener model;

    public CommonPresenter(Context context, DataCallback view) {
        this.context = context;
        this.view = view;
        model = new AccountModelImpl();
    }

    @Override
    public void onResult(String cardHolder, String cardNum, String openBank) {
        // The presenter passes itself as the callback, so the reply reaches the view it was built
        // with.
        model.submitByTriple(cardHolder, cardNum, openBank, this);
    }

    @Override
    public void onValue(Object object) {
        view.onData(object);
    }

    @Override
    public void onMessage(String message) {
        view.onText(message);
    }
}
