/*
 * Runs the logout request through AccountRemoteModel when the view calls onSuccess, with the
 * presenter as reply callback. onResponse gives the view the response as a logout error, and
 * onResponseFailed only signals completion.
 */
package com.talritix.assistant.presenter.login;

import android.content.Context;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.login.LogoutApi;
import com.talritix.assistant.model.api.AccountRemoteModel;

/**
 * 退出登录：请求失败把响应交给界面，成功通知界面完成。
 */
public class SessionPresenter implements ResponseFailureCallback, LogoutApi.CompleteCallback {

    private final LogoutApi.ErrorListener view;
    private final LogoutApi.ResultCallback model;

    public SessionPresenter(Context context, LogoutApi.ErrorListener view) {
        this.view = view;
        this.model = new AccountRemoteModel();
    }

    @Override
    public void onSuccess() {
        // Passing this makes the model's reply come back to one of the two handlers below.
        model.requestLogout(this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onLogoutError(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // No response data is forwarded on this branch; the view only learns that logout finished.
        view.onLogoutComplete();
    }
}
