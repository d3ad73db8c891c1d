package com.talritix.assistant.presenter.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import com.talritix.assistant.api.waybill.SettingQuery;
import com.talritix.assistant.model.api.ConsignorModel;
import com.talritix.assistant.util.RequestParams;

public class ReasonListPresenter implements
        SettingQuery.Callback {

    private SettingQuery.Listener view;

    private SettingQuery.Receiver model;

    public ReasonListPresenter(SettingQuery.Listener view) {
        this.view = view;
        model = new ConsignorModel();
    }

    @Override
    public void onResult() {
        RequestParams params = new RequestParams().put("type", "");

        model.submitSetting(params.toJsonString(),new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onError(response);
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                view.onSuccess(response);
            }
        });
    }
}
