/*
 * Loads third-party liability records for one loan source. onComplete(String) passes loanSource to
 * the model's getGLPLiabilityList, with this presenter as callback. onValue() or onMessage()
 * relays the outcome to the view. Both callbacks dismiss the progress dialog built in the
 * constructor before notifying the view.
 */
package com.talritix.manager.presenter.credit;

import android.app.ProgressDialog;
import android.content.Context;

import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.loan.GlpLiabilityListContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.loan.MMLoanThirdPartyLiability;
import com.talritix.manager.model.impl.MMCreditManageModelImpl;

public class ThirdPartyLiabilityPresenter implements GlpLiabilityListContract.CompleteListener,
        ValueCallback2 {

    private Context context;
    private GlpLiabilityListContract.ResultListener view;
    private ProgressDialog progressDialog;
    private GlpLiabilityListContract.Request2 model;

    public ThirdPartyLiabilityPresenter(Context context, GlpLiabilityListContract.ResultListener resultListener) {
        this.context = context;
        view = resultListener;
        progressDialog = DialogHelper.createProgressDialog(context, "");
        model = new MMCreditManageModelImpl();
    }

    @Override
    public void onValue(Object o) {
        progressDialog.dismiss();
        // Because the dialog is dismissed first, a value that is not an MMLoanThirdPartyLiability
        // still closes it before the cast throws.
        MMLoanThirdPartyLiability liability = (MMLoanThirdPartyLiability) o;
        view.onSuccess(liability);
    }

    @Override
    public void onMessage(String message) {
        progressDialog.dismiss();
        view.onFailure(message);
    }

    @Override
    public void onComplete(String loanSource) {
        model.getGLPLiabilityList(loanSource, this);
    }
}
