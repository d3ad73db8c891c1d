package com.talritix.assistant.d.account;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.api.RemoteApiModel;
import com.talritix.assistant.trade.CmmRecharge;

/**
 * Presenter for a recharge submission: passes the four form values through unchanged.
 */
public class ChargePresenter implements ResponseFailureCallback, CmmRecharge.SuccessCallback {
    private CmmRecharge.View view;
    CmmRecharge.ResultCallback model;

    public ChargePresenter(CmmRecharge.View listener) {
        this.view = listener;
        this.model = new RemoteApiModel();
    }

    @Override
    public void onSuccess(String amount, String accountType, String payMode, String remark) {
        // The arguments keep their order (amount, accountType, payMode, remark); the amount
        // stays a string and is not checked here.
        this.model.onCmmRechargeResult(amount,accountType,payMode,remark,this);
    }

    @Override
    public void onResponse(MMResponse response) {
        // onResponse is passed whole to onCmmRechargeFailure.
        view.onCmmRechargeFailure(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // onResponseFailed is passed whole to onCmmRechargeError.
        view.onCmmRechargeError(response);
    }
}
