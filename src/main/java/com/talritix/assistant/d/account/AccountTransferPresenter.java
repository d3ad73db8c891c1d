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
    public void onSuccess(String str, String str2, String str3, String str5, String str6, String str7, String str8) {
        RequestParams mParams = new RequestParams();
        mParams.put("account_id", str)
                .put("account_type", str2)
                .put("amount", str3)
                .put("", str5)
                .put("user_type", str6)
                .append("line_id_in", str7)
                .append("line_id_out", str8);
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
