/*
 * Suggests users: onSuccess sends the company id and search text through AccountRemoteModel with
 * this presenter as callback. The reply is either parsed into a list for the view or reduced to
 * its error message.
 */
package com.talritix.assistant.presenter.account;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.login.UserSugApi;
import com.talritix.assistant.model.api.AccountRemoteModel;
import com.talritix.assistant.model.entity.user.UserSugInfo;
import com.talritix.assistant.util.RequestParams;

/**
 * 按公司编号和关键字联想用户，结果列表交给界面。
 */
public class UserSearchPresenter implements ResponseFailureCallback, UserSugApi.PairCallback {

    private final UserSugApi.DataListener view;
    private final UserSugApi.ResultCallback model;

    public UserSearchPresenter(UserSugApi.DataListener view) {
        this.view = view;
        this.model = new AccountRemoteModel();
    }

    @Override
    public void onSuccess(String companyId, String search) {
        // The request keys are company_id and search.
        String req = new RequestParams()
                .put("company_id", companyId)
                .put("search", search)
                .build();
        model.requestUserSug(req, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onUserSugError(response.getErrmsg());
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // The response data is parsed with UserSugInfo.arrayUserSugInfoFromData before the view
        // sees it, so the view never handles raw data.
        view.onUserSugSuccess(UserSugInfo.arrayUserSugInfoFromData(response.getData()));
    }
}
