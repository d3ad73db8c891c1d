/*
 * Loads the instalment detail rows of one bill and forwards them to the view. onComplete passes
 * the bill id to the model with the presenter as ListFlagCallback. onItems delivers the list, and
 * onMessage delivers the error text.
 */
package com.talritix.manager.presenter.credit;

import android.content.Context;

import com.talritix.manager.loan.InstalmentDetailContract;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.impl.MMCreditManageModelImpl;

import java.util.ArrayList;

public class InstalmentDetailPresenter implements InstalmentDetailContract.CompleteListener, ListFlagCallback {

    private InstalmentDetailContract.ResultListener view;

    private Context context;

    private InstalmentDetailContract.Request2 model;

    public InstalmentDetailPresenter(Context context, InstalmentDetailContract.ResultListener view) {
        this.context = context;
        this.view = view;
        this.model = new MMCreditManageModelImpl();
    }

    @Override
    public void onMessage(String message) {
        view.onFailure(message);
    }

    @Override
    public void onItems(ArrayList list, boolean data) {
        // The flag from the model is not passed on, so only the list reaches onSuccess.
        view.onSuccess(list);
    }

    @Override
    public void onComplete(String billId) {
        model.instalmentDetail(billId, this);
    }
}
