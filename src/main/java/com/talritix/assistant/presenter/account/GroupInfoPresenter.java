/*
 * Requests an SMS verification code: the phone number goes straight to AccountRemoteModel with
 * this presenter as callback, and no request string is built.
 */
package com.talritix.assistant.presenter.account;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.login.VerifyCodeApi;
import com.talritix.assistant.model.api.AccountRemoteModel;

/**
 * 获取短信验证码：手机号交给模型发送，失败把响应交给界面，成功只通知完成。
 */
public class GroupInfoPresenter implements ResponseFailureCallback, VerifyCodeApi.StringCallback {

    private final VerifyCodeApi.ErrorListener view;
    private final VerifyCodeApi.ResultCallback model;

    public GroupInfoPresenter(VerifyCodeApi.ErrorListener view) {
        this.view = view;
        this.model = new AccountRemoteModel();
    }

    @Override
    public void onSuccess(String telephone) {
        // The telephone value is passed on without any check here.
        model.requestVerifyCode(telephone, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        // onResponse gives the whole response to onVerifyCodeError, while onResponseFailed passes
        // nothing and only calls onVerifyCodeComplete.
        view.onVerifyCodeError(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onVerifyCodeComplete();
    }
}
