package com.talritix.assistant.d.account;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.trade.VirTransferInfo;
import com.talritix.assistant.model.api.RemoteApiModel;
import com.talritix.assistant.model.entity.account.AccountTransInfo;
import com.talritix.assistant.util.RequestParams;

public class AccountTransPresenter  implements ResponseFailureCallback, VirTransferInfo.SuccessCallback {

    private VirTransferInfo.View view;
    VirTransferInfo.ResultCallback model;

    public AccountTransPresenter(VirTransferInfo.View callback) {
        view = callback;
        model = new RemoteApiModel();
    }

    @Override
    public void onSuccess(String userType) {
        RequestParams mParams = new RequestParams();
        mParams.put("user_type", userType);
        model.onVirTransferInfoResult(mParams.build().toString(), this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onError(response.getErrmsg());
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onSuccess(AccountTransInfo.objectFromData(response.getData()));
    }
}
