/*
 * Resets a phone-account password: onSuccess gathers the four values into a request string and
 * sends it through AccountRemoteModel with this presenter as callback.
 */
package com.talritix.assistant.presenter.account;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.login.ModifyPasswordApi;
import com.talritix.assistant.model.api.AccountRemoteModel;
import com.talritix.assistant.util.RequestParams;

/**
 * 助手手机号账号找回密码：手机号、短信验证码和两次新密码（调用方已做 md5）拼成 req 发出；
 * 失败把响应交给界面，成功只通知完成。
 */
public class ModifyPasswordPresenter implements ResponseFailureCallback, ModifyPasswordApi.QuadCallback {

    private final ModifyPasswordApi.ErrorListener view;
    private final ModifyPasswordApi.ResultCallback model;

    public ModifyPasswordPresenter(ModifyPasswordApi.ErrorListener view) {
        this.view = view;
        this.model = new AccountRemoteModel();
    }

    @Override
    public void onSuccess(String telephone, String verifyCode, String password, String confirmPassword) {
        // The confirmation goes out under the key repassword, next to telephone, verify_code and
        // password. Both password values are sent as given, and they are not compared here.
        String req = new RequestParams()
                .put("telephone", telephone)
                .put("verify_code", verifyCode)
                .put("password", password)
                .put("repassword", confirmPassword)
                .build();
        model.requestModifyPassword(req, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        // onResponse hands the full response to onModifyPasswordError, while onResponseFailed only
        // signals completion.
        view.onModifyPasswordError(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onModifyPasswordComplete();
    }
}
