/*
 * Sends a credit application with pay password, loan contract and third-loan data, then reports
 * the result to the view. The presenter is the model's callback: onComplete starts the request,
 * and onValue parses the returned JSON into MMApplySuccessInfo for onSuccess.
 */
package com.talritix.manager.presenter.credit;

import android.content.Context;

import com.talritix.manager.loan.ApplyCreditContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.loan.MMApplySuccessInfo;
import com.talritix.manager.model.impl.MMCreditManageModelImpl;

import org.json.JSONObject;

public class ApplyCreditPresenter implements ApplyCreditContract.CompleteListener, ValueCallback2 {

    private ApplyCreditContract.ResultListener view;

    private Context context;

    private MMCreditManageModelImpl model;

    public ApplyCreditPresenter(Context context, ApplyCreditContract.ResultListener view) {
        this.context = context;
        this.view = view;
        this.model = new MMCreditManageModelImpl();
    }

    @Override
    public void onValue(Object data) {
        // The JSONObject is turned back into a string for objectFromData. A value that is not a
        // JSONObject, or a parse error, is caught and printed, and the view then gets no callback.
        try {
            MMApplySuccessInfo object = MMApplySuccessInfo.objectFromData(((JSONObject) data).toString());
            view.onSuccess(object);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onMessage(String message) {
        // Failures go to the dedicated onApplyFailure method.
        view.onApplyFailure(message);
    }

    @Override
    public void onComplete(String application, String payPassword, String loanContract, String thirdLoan) {
        model.applyCredit(application, payPassword, loanContract, thirdLoan, this);
    }
}
