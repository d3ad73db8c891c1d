/*
 * Bridges a DataLoadView to the recharge model: loadRecharge and submitRecharge both pass this
 * presenter as the ValueCallback2, so results from either request arrive at the same onValue and
 * are shown through showData, with messages through showMessage.
 */
package com.talritix.manager.presenter.account;

import android.content.Context;

import com.talritix.manager.model.OrderListener;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.AccountModelImpl;
import com.talritix.manager.presenter.RechargeActions;
import com.talritix.manager.view.view.DataLoadView;

public class RechargePresenter implements RechargeActions, ValueCallback2 {

    private Context context;
    private DataLoadView view;
    private OrderListener model;

    public RechargePresenter(Context context, DataLoadView dataLoadView) {
        this.context = context;
        view = dataLoadView;
        model = new AccountModelImpl();
    }

    @Override
    public void loadRecharge() {
        model.requestDetail(this);
    }

    @Override
    public void onValue(Object object) {
        // The value is passed on untyped, so the view cannot tell from this call which request
        // produced it.
        view.showData(object);
    }

    @Override
    public void onMessage(String message) {
        view.showMessage(message);
    }

    @Override
    public void submitRecharge(String type, String status, String keyword, String startDate, String endDate, int page, int count) {
        // page and count pass through unchanged, so paging rules belong to the model.
        model.submitFullForm(type, status, keyword, startDate, endDate, page, count, this);
    }
}
