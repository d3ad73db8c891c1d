/*
 * Loads recharge bank info for a user type through RemoteApiModel. The reply path is split by
 * callback. onResponse gives only the error message to view.onError. onResponseFailed converts the
 * response data with RechargeInfo.objectFromData and passes the result to view.onSuccess.
 */
package com.talritix.assistant.d.account;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.api.RemoteApiModel;
import com.talritix.assistant.model.entity.account.RechargeInfo;
import com.talritix.assistant.trade.RechargeBankInfo;

public class RechargePresenter implements ResponseFailureCallback, RechargeBankInfo.SuccessCallback {

    private RechargeBankInfo.View view;
    RechargeBankInfo.ResultCallback model;

    public RechargePresenter(RechargeBankInfo.View listener) {
        this.view = listener;
        this.model = new RemoteApiModel();
    }

    @Override
    public void onSuccess(String userType) {
        this.model.onRechargeBankInfoResult(userType,this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onError(response.getErrmsg());
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // Nothing is checked before conversion, so what objectFromData does with empty or
        // malformed data decides what the view receives.
        view.onSuccess(RechargeInfo.objectFromData(response.getData()));
    }
}
