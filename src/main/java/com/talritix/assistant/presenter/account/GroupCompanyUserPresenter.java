/*
 * Jumps back from a sub-account to the original one. onSuccess packs the original user id, company
 * id and user name into a request and sends it through AccountRemoteModel with this presenter as
 * callback.
 */
package com.talritix.assistant.presenter.account;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.login.JumpSelfApi;
import com.talritix.assistant.model.api.AccountRemoteModel;
import com.talritix.assistant.util.RequestParams;

/**
 * 从子账号跳回原账号：原账号的编号、公司和用户名发给服务器，成功只通知完成。
 */
public class GroupCompanyUserPresenter implements ResponseFailureCallback, JumpSelfApi.StringTripleCallback {

    private final JumpSelfApi.ErrorListener view;
    private final JumpSelfApi.ResultCallback model;

    public GroupCompanyUserPresenter(JumpSelfApi.ErrorListener view) {
        this.view = view;
        this.model = new AccountRemoteModel();
    }

    @Override
    public void onSuccess(String userId, String companyId, String userName) {
        // Three keys go into the request: user_id, company_id and user_name.
        String req = new RequestParams()
                .put("user_id", userId)
                .put("company_id", companyId)
                .put("user_name", userName)
                .build();
        model.requestJumpSelf(req, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        // The view receives only the error message from onResponse and a bare completion signal
        // from onResponseFailed.
        view.onJumpSelfError(response.getErrmsg());
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onJumpSelfComplete();
    }
}
