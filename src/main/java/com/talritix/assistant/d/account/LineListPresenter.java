package com.talritix.assistant.d.account;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.trade.VirLineAcc;
import com.talritix.assistant.model.api.RemoteApiModel;
import com.talritix.assistant.model.entity.account.LineListBean;
import com.google.gson.JsonObject;

public class LineListPresenter implements ResponseFailureCallback, VirLineAcc.SuccessCallback {

    private VirLineAcc.View view;
    VirLineAcc.ResultCallback model;

    public LineListPresenter(VirLineAcc.View callback) {
        view = callback;
        model = new RemoteApiModel();
    }

    @Override
    public void onSuccess(String companyId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("company_id", companyId);
        model.onVirLineAccResult(jsonObject.toString(), this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onError(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onSuccess(LineListBean.arrayLineListBeanFromData(response.getData(), "line_list"));
    }
}
