package com.talritix.assistant.presenter.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api.waybill.SettleListContract;
import com.talritix.assistant.model.api.ConsignorModel;
import com.talritix.assistant.model.entity.waybill.SettleWaybillHistoryInfo;

public class SettleWaybillHistoryPresenter implements ResponseFailureCallback, SettleListContract.View2{
    private SettleListContract.Callback2 view;
    private SettleListContract.Presenter model;

    public SettleWaybillHistoryPresenter(SettleListContract.Callback2 view) {
        this.view = view;
        this.model = new ConsignorModel();
    }

    @Override
    public void onResponse(MMResponse mm) {
        this.view.onSettleListError(mm.getErrmsg());
    }

    @Override
    public void showSettleList(String settleId) {
        model.getSettleList(settleId, this);
    }

    @Override
    public void onResponseFailed(MMResponse mm) {
        SettleWaybillHistoryInfo settleWaybillHistoryInfo = SettleWaybillHistoryInfo.objectFromData(mm.getData());
        this.view.onSettleListLoaded(settleWaybillHistoryInfo);
    }
}
