/*
 * Loads income details for a recipient code via MessageServiceImpl and hands the MMIncomeDetail
 * result, or the error message, to an IncomeDetailCallback.
 */
package com.talritix.manager.presenter;

import com.talritix.manager.legacy.LegacyIncomeDetailCallback;
import com.talritix.manager.model.ExpressApi;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMIncomeDetail;
import com.talritix.manager.model.impl.MessageServiceImpl;
import com.talritix.manager.view.view.IncomeDetailCallback;

public class IncomeDetailPresenter implements LegacyIncomeDetailCallback, ValueCallback2 {
    private IncomeDetailCallback view;
    private ExpressApi model;

    public IncomeDetailPresenter(IncomeDetailCallback view) {
        this.view = view;
        model = new MessageServiceImpl();
    }

    @Override
    public void onValue(Object object) {
        // The cast requires the model to return an MMIncomeDetail.
        view.onIncomeDetailLoaded((MMIncomeDetail) object);
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }

    @Override
    public void load(String recipient_code) {
        // recipient_code is the only argument, passed on unchanged with this presenter as the
        // callback.
        model.deleteItem(recipient_code, this);
    }
}
