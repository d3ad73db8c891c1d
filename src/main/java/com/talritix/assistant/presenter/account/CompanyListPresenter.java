/*
 * Switches back to the user's own account: onSuccess sends an empty parameter set through
 * AccountRemoteModel with this presenter as callback.
 */
package com.talritix.assistant.presenter.account;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.login.SwitchSelfApi;
import com.talritix.assistant.model.api.AccountRemoteModel;
import com.talritix.assistant.util.RequestParams;

/**
 * 切回本人：不带参数请求服务器，成功只通知完成。
 */
public class CompanyListPresenter implements ResponseFailureCallback, SwitchSelfApi.CompleteCallback {

    private final SwitchSelfApi.ErrorListener view;
    private final SwitchSelfApi.ResultCallback model;

    public CompanyListPresenter(SwitchSelfApi.ErrorListener view) {
        this.view = view;
        this.model = new AccountRemoteModel();
    }

    @Override
    public void onSuccess() {
        // RequestParams is built with no entries, so the request carries no fields.
        model.requestSwitchSelf(new RequestParams().build(), this);
    }

    @Override
    public void onResponse(MMResponse response) {
        // onResponse passes only the error message to the view, and onResponseFailed only signals
        // completion.
        view.onSwitchSelfError(response.getErrmsg());
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onSwitchSelfComplete();
    }
}
