package com.talritix.assistant.d.account;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.trade.VirTransfer;
import com.talritix.assistant.model.api.RemoteApiModel;
import com.talritix.assistant.util.RequestParams;

public class AccountTransferPresenter implements ResponseFailureCallback, VirTransfer.SuccessCallback {

    private VirTransfer.View view;
    VirTransfer.ResultCallback model;

    public AccountTransferPresenter(VirTransfer.View callback) {
        view = callback;
        model = new RemoteApiModel();
    }

    @Override
    public void onSuccess(String accountId, String accountType, String amount, String password, String userType, String lineIdIn, String lineIdOut) {
        RequestParams mParams = new RequestParams();
        mParams.put("account_id", accountId)
                .put("account_type", accountType)
                .put("amount", amount)
                .put("", password)
                .put("user_type", userType)
                .append("line_id_in", lineIdIn)
                .append("line_id_out", lineIdOut);
        model.onVirTransferResult(mParams.build().toString(), this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onFailure(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onTransferSuccess(response);
    }
}
