/*
 * Loads a page of history bills and hands the list to the view. onComplete passes the page and
 * list size to the model with the presenter as a ListFlagCallback. onItems or onMessage then
 * reaches the view.
 */
package com.talritix.manager.presenter.credit;

import android.content.Context;

import com.talritix.manager.loan.HistoryBillContract;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.impl.MMCreditManageModelImpl;

import java.util.ArrayList;

public class HistoryBillPresenter implements HistoryBillContract.CompleteListener, ListFlagCallback {

    private HistoryBillContract.ResultListener view;

    private Context context;

    private HistoryBillContract.Request2 model;

    public HistoryBillPresenter(Context context, HistoryBillContract.ResultListener view) {
        this.context = context;
        this.view = view;
        this.model = new MMCreditManageModelImpl();
    }

    @Override
    public void onComplete(int page, int listnum) {
        model.getHistoryBill(page, listnum, this);
    }

    @Override
    public void onMessage(String message) {
        view.onFailure(message);
    }

    @Override
    public void onItems(ArrayList list, boolean data) {
        // Only the list is forwarded, because the view's onSuccess takes no flag here.
        view.onSuccess(list);
    }


}
