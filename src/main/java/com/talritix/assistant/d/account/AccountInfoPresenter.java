package com.talritix.assistant.d.account;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.trade.VirAccount;
import com.talritix.assistant.model.api.RemoteApiModel;
import com.talritix.assistant.model.entity.account.AccountInfo;

public class AccountInfoPresenter implements ResponseFailureCallback, VirAccount.SuccessCallback {

    private VirAccount.View view;
    VirAccount.ResultCallback model;

    public AccountInfoPresenter(VirAccount.View callback) {
        view = callback;
        model = new RemoteApiModel();
    }

    @Override
    public void onSuccess(String userType) {
        model.onVirAccountResult(userType, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onError(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onSuccess(AccountInfo.objectFromData(response.getData()));
    }
}
