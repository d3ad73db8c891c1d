/*
 * Fetches the adjustment record for one application id and hands it to the view. Each onComplete
 * call creates an anonymous ValueCallback2 for the model: its value goes to onSuccess as a
 * LoanUpAmountRecord, and its message goes to onFailure.
 */
package com.talritix.manager.presenter.credit;

import com.talritix.manager.loan.AdjustDetailContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.loan.LoanUpAmountRecord;
import com.talritix.manager.model.impl.MMCreditManageModelImpl;

public class AdjustDetailPresenter implements AdjustDetailContract.CompleteListener {

    private final AdjustDetailContract.ResultListener view;
    private final AdjustDetailContract.Request2 model;

    public AdjustDetailPresenter(AdjustDetailContract.ResultListener view) {
        this.view = view;
        this.model = new MMCreditManageModelImpl();
    }

    @Override
    public void onComplete(String applyId) {
        model.getAdjustDetail(applyId, new ValueCallback2() {
            @Override
            public void onValue(Object data) {
                // Any other value type throws ClassCastException inside the callback.
                view.onSuccess((LoanUpAmountRecord)data);
            }

            @Override
            public void onMessage(String message) {
                view.onFailure(message);
            }
        });
    }
}
