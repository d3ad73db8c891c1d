package com.talritix.assistant.presenter.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api.waybill.ExpenseInfoContract;
import com.talritix.assistant.model.api.ConsignorModel;
import com.talritix.assistant.model.entity.waybill.WaybillSettleFinanceBean;
import com.google.gson.JsonObject;

public class SettleFinancePresenter implements ResponseFailureCallback, ExpenseInfoContract.View2{
    private ExpenseInfoContract.Callback2 view;
    private ExpenseInfoContract.Presenter model;

    public SettleFinancePresenter(ExpenseInfoContract.Callback2 view) {
        this.view = view;
        this.model = new ConsignorModel();
    }

    @Override
    public void showExpenseInfo() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("tab", "settle");
        model.getExpenseInfo(jsonObject.toString(), this);
    }

    @Override
    public void onResponse(MMResponse mm) {
        this.view.onExpenseInfoError(mm.getErrmsg());
    }

    @Override
    public void onResponseFailed(MMResponse mm) {
        this.view.onExpenseInfoLoaded(WaybillSettleFinanceBean.arrayWaybillSettleFinanceBeanFromData(mm.getData(), "data"));
    }
}
