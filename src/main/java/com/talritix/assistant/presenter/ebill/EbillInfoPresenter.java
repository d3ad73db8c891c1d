/*
 * Looks up one e-bill: queryBill builds the request and sends it through BillRequestModel with
 * this presenter as callback. The reply becomes either an error message or a parsed EbillInfo for
 * the view.
 */
package com.talritix.assistant.presenter.ebill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.ebill.QueryBillContract;
import com.talritix.assistant.model.api.BillRequestModel;
import com.talritix.assistant.model.entity.ebill.EbillInfo;
import com.talritix.assistant.util.RequestParams;

/**
 * 查询电子账单（type 为账单类型，id 为账单号），成功时解析为 EbillInfo 交给界面。
 */
public class EbillInfoPresenter implements ResponseFailureCallback {

    private final QueryBillContract.ResultCallback view;
    private final QueryBillContract.Request2 model;

    public EbillInfoPresenter(QueryBillContract.ResultCallback view) {
        this.view = view;
        this.model = new BillRequestModel();
    }

    public void queryBill(String type, String billId) {
        // The request keys are type and id, taken from the two arguments.
        model.submitQueryBill(new RequestParams().put("type", type).put("id", billId).build(), this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onFailure(response.getErrmsg());
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // The response data is parsed here, so the view receives an EbillInfo object rather than
        // the raw response.
        view.onSuccess(EbillInfo.objectFromData(response.getData()));
    }
}
