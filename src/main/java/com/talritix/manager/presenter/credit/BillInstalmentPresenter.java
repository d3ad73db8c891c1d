/*
 * Requests an instalment plan for an order and a customer, then reports the data or the error text
 * to the view. A progress dialog stays up while the model works. The presenter is its own model
 * callback, so each callback dismisses the dialog before it notifies the view.
 */
package com.talritix.manager.presenter.credit;

import android.app.ProgressDialog;
import android.content.Context;

import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.loan.BillInstalmentContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.MMCreditManageModelImpl;

public class BillInstalmentPresenter implements BillInstalmentContract.CompleteListener, ValueCallback2 {

    private BillInstalmentContract.ResultListener view;

    private Context context;

    private BillInstalmentContract.Request2 model;

    private ProgressDialog progressDialog;

    public BillInstalmentPresenter(Context context, BillInstalmentContract.ResultListener view) {
        this.context = context;
        this.view = view;
        // One dialog with an empty message is made per presenter and reused for every request.
        this.progressDialog = DialogHelper.createProgressDialog(context, "");
        this.model = new MMCreditManageModelImpl();
    }

    @Override
    public void onValue(Object data) {
        progressDialog.dismiss();
        view.onLoadSuccess(data);
    }

    @Override
    public void onMessage(String message) {
        progressDialog.dismiss();
        view.onLoadFailure(message);
    }

    @Override
    public void onComplete(String otOrderCode, String customId) {
        progressDialog.show();
        model.billInstalment(otOrderCode, customId, this);
    }
}
