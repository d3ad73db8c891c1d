package com.talritix.manager.presenter.line;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.manager.logisticsline.LineEditApi;
import com.talritix.manager.model.impl.ManagerRequestImpl;

import org.json.JSONObject;

public class LineAuditPresenter implements LineEditApi.EditLineCallback {

    private final LineEditApi.EditLineResultCallback view;
    private final LineEditApi.EditLineRequest model;

    public LineAuditPresenter(LineEditApi.EditLineResultCallback v) {
        this.view = v;
        this.model = new ManagerRequestImpl();
    }

    @Override
    public void edit(String id, String modify) {
        model.request(id, modify, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onError(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse mmResponse) {
                try {
                    JSONObject jsonObject = new JSONObject(mmResponse.getData());
                    view.onSuccess(jsonObject.optString("lineId"), jsonObject.optString("auditId"));
                } catch (Exception e) {
                    e.printStackTrace();
                    view.onError("");
                }
            }
        });
    }
}
