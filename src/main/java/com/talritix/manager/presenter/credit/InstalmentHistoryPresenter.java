/*
 * Loads paged instalment history of a given type and forwards each page to the view. onComplete
 * hands the type, page and list size to the model with the presenter as ListFlagCallback. onItems
 * returns the list with its flag, and onMessage returns the error text.
 */
package com.talritix.manager.presenter.credit;

import android.content.Context;

import com.talritix.manager.loan.InstalmentHistoryContract;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.impl.MMCreditManageModelImpl;

import java.util.ArrayList;

public class InstalmentHistoryPresenter implements InstalmentHistoryContract.CompleteListener,
        ListFlagCallback {

    private InstalmentHistoryContract.ResultListener view;

    private Context context;

    private InstalmentHistoryContract.Request2 model;

    public InstalmentHistoryPresenter(Context context, InstalmentHistoryContract.ResultListener view) {
        this.context = context;
        this.view = view;
        this.model = new MMCreditManageModelImpl();
    }

    @Override
    public void onMessage(String message) {
        view.onFailure(message);
    }

    @Override
    public void onComplete(String type, int page, int listnum) {
        // The type, page and listnum values go to the model unchanged.
        model.instalmentHistory(type, page, listnum, this);
    }

    @Override
    public void onItems(ArrayList listData, boolean flag) {
        // Both the list and the model's flag reach the view unchanged.
        view.onSuccess(listData, flag);
    }
}
