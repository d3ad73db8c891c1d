/*
 * Logs in by phone number: onSuccess hands the telephone and password to AccountRemoteModel with
 * this presenter as callback, and each reply reaches the view as a full response.
 */
package com.talritix.assistant.presenter.account;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.login.AccountLoginApi;
import com.talritix.assistant.model.api.AccountRemoteModel;

/**
 * 助手手机号登录：手机号和密码（调用方已做 md5）交给模型，失败和成功的响应都交给界面。
 */
public class LoginPresenter implements ResponseFailureCallback, AccountLoginApi.PairCallback {

    private final AccountLoginApi.ErrorListener view;
    private final AccountLoginApi.ResultCallback model;

    public LoginPresenter(AccountLoginApi.ErrorListener view) {
        this.view = view;
        this.model = new AccountRemoteModel();
    }

    @Override
    public void onSuccess(String telephone, String password) {
        model.requestAccountLogin(telephone, password, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        // onResponse maps to onAccountLoginError and onResponseFailed maps to
        // onAccountLoginFailure, and both receive the unmodified response.
        view.onAccountLoginError(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onAccountLoginFailure(response);
    }
}
