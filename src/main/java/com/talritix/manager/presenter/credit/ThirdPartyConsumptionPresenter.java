/*
 * Loads a page of third-party consumption records. onComplete(pageId, numPerPage, loanSource)
 * hands the paging arguments to the model, with this presenter as callback, and the reply is
 * relayed to the view. A progress dialog with an empty message is built once in the constructor.
 * Both the success path and the error path dismiss it before the view is told.
 */
package com.talritix.manager.presenter.credit;

import android.app.ProgressDialog;
import android.content.Context;

import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.loan.GlpConsumeListContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.loan.MMLoanThirdPartyConsumption;
import com.talritix.manager.model.impl.MMCreditManageModelImpl;

public class ThirdPartyConsumptionPresenter implements GlpConsumeListContract.CompleteListener,
        ValueCallback2 {

    private Context context;
    private GlpConsumeListContract.ResultListener view;
    private ProgressDialog progressDialog;
    private GlpConsumeListContract.Request2 model;

    public ThirdPartyConsumptionPresenter(Context context, GlpConsumeListContract.ResultListener resultListener) {
        this.context = context;
        view = resultListener;
        // The dialog is created once per presenter and kept in a field, so each callback dismisses
        // the same instance.
        progressDialog = DialogHelper.createProgressDialog(context, "");
        model = new MMCreditManageModelImpl();
    }

    @Override
    public void onComplete(int pageId, int numPerPage, String loanSource) {
        // pageId, numPerPage and loanSource are passed through unchanged; this class does not check
        // their range.
        model.getGLPConsumeList(pageId, numPerPage, loanSource, this);
    }

    @Override
    public void onValue(Object o) {
        progressDialog.dismiss();
        // The dialog is dismissed before the cast, so a wrongly typed value still closes it before
        // ClassCastException is thrown.
        MMLoanThirdPartyConsumption consumption = (MMLoanThirdPartyConsumption) o;
        view.onSuccess(consumption);
    }

    @Override
    public void onMessage(String message) {
        progressDialog.dismiss();
        view.onFailure(message);
    }
}
