/*
 * Jumps into a sub-account: onSuccess puts the company id and user name into a request and sends
 * it through AccountRemoteModel, with this presenter receiving the reply.
 */
package com.talritix.assistant.presenter.account;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.login.JumpAccountApi;
import com.talritix.assistant.model.api.AccountRemoteModel;
import com.talritix.assistant.util.RequestParams;

/**
 * 跳转到子账号：公司编号和用户名发给服务器，成功只通知完成。
 */
public class GroupMemberAddPresenter implements ResponseFailureCallback, JumpAccountApi.StringPairCallback {

    private final JumpAccountApi.ErrorListener view;
    private final JumpAccountApi.ResultCallback model;

    public GroupMemberAddPresenter(JumpAccountApi.ErrorListener view) {
        this.view = view;
        this.model = new AccountRemoteModel();
    }

    @Override
    public void onSuccess(String companyId, String userName) {
        // The request holds two keys, company_id and user_name.
        String req = new RequestParams()
                .put("company_id", companyId)
                .put("user_name", userName)
                .build();
        model.requestJumpAccount(req, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        // Only the error message reaches the view on this path, while onResponseFailed signals
        // completion with no data.
        view.onJumpAccountError(response.getErrmsg());
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onJumpAccountComplete();
    }
}
