/*
 * Connects the login screen to AccountRemoteModel. onSuccess turns the three values into a request
 * string and sends it with this object as the callback, and the two response callbacks forward to
 * the view.
 */
package com.talritix.assistant.presenter.account;

import android.content.Context;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.login.LoginApi;
import com.talritix.assistant.model.api.AccountRemoteModel;
import com.talritix.assistant.util.RequestParams;

/**
 * 助手账号登录：公司编号、用户名和密码（调用方已做 md5）拼成 req 发出。
 */
public class AccountCreatePresenter implements ResponseFailureCallback, LoginApi.TripleCallback {

    private final LoginApi.ErrorListener view;
    private final LoginApi.ResultCallback model;

    public AccountCreatePresenter(Context context, LoginApi.ErrorListener view) {
        this.view = view;
        this.model = new AccountRemoteModel();
    }

    @Override
    public void onSuccess(String companyId, String userName, String password) {
        // The server receives the keys company_id, user_name and password, and the password is
        // sent as given.
        String req = new RequestParams()
                .put("company_id", companyId)
                .put("user_name", userName)
                .put("password", password)
                .build();
        model.requestLogin(req, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        // onResponse hands the whole response to onLoginError, while onResponseFailed only signals
        // onLoginComplete and passes no data.
        view.onLoginError(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onLoginComplete();
    }
}
