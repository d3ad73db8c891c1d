/*
 * Runs a loan calculation from the customer, order codes, repay total, instalment option and
 * count, grant id and page, with a progress dialog shown meanwhile. The presenter is the model's
 * callback: onComplete shows the dialog and starts the request. onValue or onMessage dismisses the
 * dialog before passing a JSONObject or the error text to the view.
 */
package com.talritix.manager.presenter.credit;

import android.app.ProgressDialog;
import android.content.Context;

import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.loan.CalculateLoanContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.MMCreditManageModelImpl;

import org.json.JSONObject;

public class CalculateLoanPresenter implements CalculateLoanContract.CompleteListener, ValueCallback2 {

    private CalculateLoanContract.ResultListener view;

    private Context context;

    private CalculateLoanContract.Request2 model;

    private ProgressDialog progressDialog;

    public CalculateLoanPresenter(Context context, CalculateLoanContract.ResultListener view) {
        this.context = context;
        this.view = view;
        this.progressDialog = DialogHelper.createProgressDialog(context, "");
        this.model = new MMCreditManageModelImpl();
    }

    @Override
    public void onValue(Object data) {
        progressDialog.dismiss();
        // The value must be a JSONObject, and the view receives it unparsed.
        view.onSuccess((JSONObject) data);
    }

    @Override
    public void onMessage(String message) {
        progressDialog.dismiss();
        view.onFailure(message);
    }

    @Override
    public void onComplete(String customId, String otOrderCodes, String totalRepayAmount, String instalmentOption, String instalmentNum, String grantID, int page) {
        progressDialog.show();
        // All seven inputs go to the model unchanged, page included.
        model.calcuateLoan(customId, otOrderCodes, totalRepayAmount, instalmentOption, instalmentNum, grantID, page, this);
    }
}
