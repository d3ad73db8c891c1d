package com.talritix.assistant.d.account;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.trade.Permission;
import com.talritix.assistant.model.api.RemoteApiModel;

public class AccountLoadPresenter implements ResponseFailureCallback, Permission.SuccessCallback {

    private Permission.View view;
    Permission.ResultCallback model;

    public AccountLoadPresenter(Permission.View callback) {
        view = callback;
        model = new RemoteApiModel();
    }

    @Override
    public void onSuccess() {
        model.onPermissionResult(this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onFailure(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onError(response);
    }
}
