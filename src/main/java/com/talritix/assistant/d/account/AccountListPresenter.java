package com.talritix.assistant.d.account;

import java.util.ArrayList;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.trade.VirAccMgtList;
import com.talritix.assistant.model.api.RemoteApiModel;

public class AccountListPresenter implements ResponseFailureCallback, VirAccMgtList.SuccessCallback {

    private VirAccMgtList.View view;
    VirAccMgtList.ResultCallback model;

    public AccountListPresenter(VirAccMgtList.View callback) {
        view = callback;
        model = new RemoteApiModel();
    }

    @Override
    public void onSuccess(ArrayList<String> accountIds, ArrayList<String> statuses, int page, int pageSize) {
        model.onResult(accountIds, statuses, page, pageSize, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onFailure(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onError(response);
    }
}
