/*
 * Fetches withdrawal info for a user type from RemoteApiModel, with isVirWithdraw passed through
 * as given. The reply is relayed whole: onResponse goes to view.onWithdrawInfoFailure and
 * onResponseFailed to view.onWithdrawInfoError.
 */
package com.talritix.assistant.d.account;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.api.RemoteApiModel;
import com.talritix.assistant.trade.WithdrawInfo;

public class ToggleStatusPresenter implements ResponseFailureCallback, WithdrawInfo.SuccessCallback {

    private WithdrawInfo.View view;
    /**
     * Package-visible, so code in the same package can replace the model.
     */
    WithdrawInfo.ResultCallback model;

    public ToggleStatusPresenter(WithdrawInfo.View listener) {
        this.view = listener;
        this.model = new RemoteApiModel();
    }

    @Override
    public void onSuccess(String userType, boolean isVirWithdraw) {
        this.model.onResult(userType,isVirWithdraw,this);
    }

    @Override
    public void onResponse(MMResponse response) {
        this.view.onWithdrawInfoFailure(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        this.view.onWithdrawInfoError(response);
    }
}
