/*
 * Fetches the city manager info and forwards it to the view. onComplete starts the request with
 * the presenter as callback. onValue casts the result to MMCityManagerInfo for onSuccess, and
 * onMessage passes the error text to onCityManagerInfoFailure.
 */
package com.talritix.manager.presenter.credit;

import android.content.Context;

import com.talritix.manager.loan.CityManagerInfoContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.loan.MMCityManagerInfo;
import com.talritix.manager.model.impl.MMCreditManageModelImpl;

public class CityManagerPresenter implements CityManagerInfoContract.CompleteListener, ValueCallback2 {
    private CityManagerInfoContract.ResultListener view;

    private Context context;

    private CityManagerInfoContract.Request2 model;

    public CityManagerPresenter(Context context, CityManagerInfoContract.ResultListener view) {
        this.context = context;
        this.view = view;
        this.model = new MMCreditManageModelImpl();
    }

    @Override
    public void onComplete() {
        model.getCityManagerInfo(this);
    }

    @Override
    public void onValue(Object data) {
        // Any value that is not an MMCityManagerInfo throws ClassCastException here.
        view.onSuccess((MMCityManagerInfo) data);
    }

    @Override
    public void onMessage(String message) {
        view.onCityManagerInfoFailure(message);
    }
}
