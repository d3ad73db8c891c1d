/*
 * Sends a settlement bill preview request to a ConsignorModel. The view gets the error message, or
 * the data parsed with the shared Gson instance into a SettleWaybillConfirmInfo.
 */
package com.talritix.assistant.presenter.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.api.waybill.SettleBillBuilding;
import com.talritix.assistant.model.api.ConsignorModel;
import com.talritix.assistant.model.entity.waybill.SettleWaybillConfirmInfo;

/**
 * 结算单预览：请求原样交给模型，数据解析成 SettleWaybillConfirmInfo 交给界面。
 */
public class SettleBillBuildingPresenter implements ResponseFailureCallback, SettleBillBuilding.Callback {

    private final SettleBillBuilding.Listener view;
    private final SettleBillBuilding.Receiver model;

    public SettleBillBuildingPresenter(SettleBillBuilding.Listener view) {
        this.view = view;
        this.model = new ConsignorModel();
    }

    @Override
    public void onResult(String json) {
        // The JSON string goes to the model unchanged.
        model.submitBillBuilding(json, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        // Only the message text reaches the view.
        view.onError(response.getErrmsg());
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // Gson returns null for null input, so the view can get null here. Malformed data throws a
        // JsonSyntaxException, and nothing in this method catches it.
        view.onSuccess(GsonProvider.getGson().fromJson(response.getData(), SettleWaybillConfirmInfo.class));
    }
}
