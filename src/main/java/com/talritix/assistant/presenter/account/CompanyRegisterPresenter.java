/*
 * Passes the registration form to AccountRemoteModel unchanged, the role list included, and routes
 * both replies to the view with the full response.
 */
package com.talritix.assistant.presenter.account;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.login.RegisterApi;
import com.talritix.assistant.model.api.AccountRemoteModel;

import java.util.ArrayList;

/**
 * 注册：各项原样交给模型；onResponse 走错误，onResponseFailed 带回注册结果。
 */
public class CompanyRegisterPresenter implements ResponseFailureCallback, RegisterApi.RegisterCallback {

    private final RegisterApi.ErrorListener view;
    private final RegisterApi.ResultCallback model;

    public CompanyRegisterPresenter(RegisterApi.ErrorListener view) {
        this.view = view;
        this.model = new AccountRemoteModel();
    }

    @Override
    public void onSuccess(String telephone, String companyName, String verifyCode, String step,
                          String password, String confirmPassword, ArrayList<String> roles) {
        // No request string is built here. The model gets the seven values separately, with this
        // presenter as callback.
        model.requestRegister(telephone, companyName, verifyCode, step, password, confirmPassword, roles, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        // onResponse goes to onRegisterFailure and onResponseFailed goes to onRegisterError, and
        // each passes the whole response.
        view.onRegisterFailure(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onRegisterError(response);
    }
}
