package com.talritix.assistant.presenter.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api.waybill.SettleDetailContract;
import com.talritix.assistant.model.api.ConsignorModel;
import com.talritix.assistant.model.entity.waybill.SettleWaybillDetailInfo;
import com.google.gson.JsonObject;

public class SettleWaybillDetailPresenter implements ResponseFailureCallback, SettleDetailContract.View2 {

    private SettleDetailContract.Callback2 view;
    private SettleDetailContract.Presenter model;

    public SettleWaybillDetailPresenter(SettleDetailContract.Callback2 view) {
        this.view = view;
        this.model =new ConsignorModel();
    }

    @Override
    public void onResponse(MMResponse mm) {
        this.view.onSettleDetailError(mm.getErrmsg());
    }

    @Override
    public void showSettleDetail(String billId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("bill_id", billId);
        model.getSettleDetail(jsonObject.toString(), this);
    }

    @Override
    public void onResponseFailed(MMResponse mm) {
        SettleWaybillDetailInfo settleWaybillDetailInfo = SettleWaybillDetailInfo.objectFromData(mm.getData());
        this.view.onSettleDetailLoaded(settleWaybillDetailInfo);
    }
}
