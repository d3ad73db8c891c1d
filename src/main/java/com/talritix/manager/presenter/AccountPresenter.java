/*
 * Relays account requests from a FormDataView to an AccountModelImpl and routes the model's
 * answers back to the view. The presenter is the callback for its own withdraw and card requests,
 * so onComplete, onValue and onMessage map to showEmpty, showData and showWarning. The withdrawal
 * check uses an inline callback instead, so its string result reaches showMessage rather than
 * showData, while its errors still go through the shared onMessage.
 */
package com.talritix.manager.presenter;

import android.content.Context;

import com.talritix.manager.legacy.LegacyStringTripleCallback;
import com.talritix.manager.model.OrderListener;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.AccountModelImpl;
import com.talritix.manager.view.view.FormDataView;

public class AccountPresenter implements LegacyStringTripleCallback, TextCallback, ValueCallback2 {
    private FormDataView view;
    private Context context;
    /**
     * Typed as the OrderListener interface; the only constructor fills it with an
     * AccountModelImpl.
     */
    private OrderListener model;

    public AccountPresenter(Context context, FormDataView view) {
        this.context = context;
        this.view = view;
        model = new AccountModelImpl();
    }

    @Override
    public void onComplete() {
        view.showEmpty();
    }

    @Override
    public void onValue(Object object) {
        view.showData(object);
    }

    @Override
    public void onMessage(String message) {
        view.showWarning(message);
    }

    @Override
    public void submitWithdraw(String bankCard, String tradeMoney, String payPwd) {
        model.queryOrdersByTriple(bankCard, tradeMoney, payPwd, this);
    }

    @Override
    public void loadCards() {
        model.refreshDetail(this);
    }

    @Override
    public void checkWithdraw(String alias) {
        model.loadById(alias, new ValueCallback2() {
            @Override
            public void onValue(Object object) {
                // The cast requires the model to deliver a String here; any other type throws
                // ClassCastException.
                view.showMessage((String) object);
            }

            @Override
            public void onMessage(String message) {
                AccountPresenter.this.onMessage(message);
            }
        });
    }
}
