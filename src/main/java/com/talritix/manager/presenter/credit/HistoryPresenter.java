/*
 * Loads the loan history and forwards it to the view. Each onComplete call creates an anonymous
 * ListFlagCallback: items go to onSuccess and error text goes to onFailure.
 */
package com.talritix.manager.presenter.credit;

import com.talritix.manager.loan.LoanHistoryContract;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.impl.MMCreditManageModelImpl;

import java.util.ArrayList;

public class HistoryPresenter implements LoanHistoryContract.CompleteListener {
    private final LoanHistoryContract.ResultListener view;
    private final LoanHistoryContract.Request2 model;

    public HistoryPresenter(LoanHistoryContract.ResultListener view) {
        this.view = view;
        model = new MMCreditManageModelImpl();
    }

    @Override
    public void onComplete() {
        model.getHistory(new ListFlagCallback() {
            @Override
            public void onMessage(String message) {
                view.onFailure(message);
            }

            @Override
            public void onItems(ArrayList list, boolean data) {
                // The boolean from the model stays here, and the view receives only the list.
                view.onSuccess(list);
            }
        });
    }
}
