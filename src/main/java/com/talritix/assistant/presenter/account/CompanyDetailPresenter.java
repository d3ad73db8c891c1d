/*
 * Switches organization: onSuccess sends the chosen company id through AccountRemoteModel with
 * this presenter as callback, and the replies are routed to the view.
 */
package com.talritix.assistant.presenter.account;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.login.SwitchAccountApi;
import com.talritix.assistant.model.api.AccountRemoteModel;
import com.talritix.assistant.util.RequestParams;

/**
 * 切换组织：所选公司编号发给服务器，成功只通知完成。
 */
public class CompanyDetailPresenter implements ResponseFailureCallback, SwitchAccountApi.StringCallback {

    private final SwitchAccountApi.ErrorListener view;
    private final SwitchAccountApi.ResultCallback model;

    public CompanyDetailPresenter(SwitchAccountApi.ErrorListener view) {
        this.view = view;
        this.model = new AccountRemoteModel();
    }

    @Override
    public void onSuccess(String companyId) {
        // The request carries one key, company_id.
        String req = new RequestParams()
                .put("company_id", companyId)
                .build();
        model.requestSwitchAccount(req, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        // Only the error message text reaches the view here, not the full response.
        view.onSwitchAccountError(response.getErrmsg());
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // This path forwards no data; the view gets only a completion signal.
        view.onSwitchAccountComplete();
    }
}
