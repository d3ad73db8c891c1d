/*
 * Checks for an app update: onSuccess asks AccountRemoteModel with no parameters, passing this
 * presenter as callback, and both replies reach the view.
 */
package com.talritix.assistant.presenter.account;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.login.CheckAppUpdateApi;
import com.talritix.assistant.model.api.AccountRemoteModel;

/**
 * 检查新版本：onResponseFailed 带回版本信息，onResponse 为请求失败。
 */
public class LogoutPresenter implements ResponseFailureCallback, CheckAppUpdateApi.CompleteCallback {

    private final CheckAppUpdateApi.ErrorListener view;
    private final CheckAppUpdateApi.ResultCallback model;

    public LogoutPresenter(CheckAppUpdateApi.ErrorListener view) {
        this.view = view;
        this.model = new AccountRemoteModel();
    }

    @Override
    public void onSuccess() {
        model.requestCheckAppUpdate(this);
    }

    @Override
    public void onResponse(MMResponse response) {
        // onResponse goes to onCheckAppUpdateFailure and onResponseFailed goes to
        // onCheckAppUpdateError, each with the whole response for the view to read.
        view.onCheckAppUpdateFailure(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onCheckAppUpdateError(response);
    }
}
