/*
 * Loads the list of electronic loan protocols and gives it to the view. onComplete starts the
 * request with the presenter as callback. onValue or onMessage later delivers the list or the
 * error text.
 */
package com.talritix.manager.presenter.credit;

import android.content.Context;

import com.talritix.manager.loan.ContractListContract;
import com.talritix.manager.model.entity.loan.MMLoanElectronicProtocol;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.MMCreditManageModelImpl;

import java.util.ArrayList;

public class ContractListPresenter implements ContractListContract.CompleteListener, ValueCallback2 {

    private ContractListContract.ResultListener view;

    private Context context;

    private ContractListContract.Request2 model;

    public ContractListPresenter(Context context, ContractListContract.ResultListener view) {
        this.context = context;
        this.view = view;
        this.model = new MMCreditManageModelImpl();
    }

    @Override
    public void onComplete() {
        model.contractList(this);
    }

    @Override
    public void onValue(Object data) {
        // The model must supply an ArrayList of MMLoanElectronicProtocol. The cast is unchecked,
        // so a wrong element type fails only when the view reads an item.
        ArrayList<MMLoanElectronicProtocol> urlList = (ArrayList<MMLoanElectronicProtocol>) data;

        view.onSuccess(urlList);

    }

    @Override
    public void onMessage(String message) {
        view.onFailure(message);
    }
}
