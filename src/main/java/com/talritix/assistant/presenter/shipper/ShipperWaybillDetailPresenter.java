/*
 * Loads one waybill's detail through ClientModel.requestOrderDetail and gives the view a
 * ShipperWaybillDetailInfo built by objectFromData from the response data. This presenter is the
 * callback, and its onResponse sends only the error message to view.onFailure.
 */
package com.talritix.assistant.presenter.shipper;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.contract.shipper.OrderDetailContract;
import com.talritix.assistant.model.api.ClientModel;
import com.talritix.assistant.model.entity.shipper.ShipperWaybillDetailInfo;

public class ShipperWaybillDetailPresenter implements ResponseFailureCallback, OrderDetailContract.OrderDetailCallback {

    OrderDetailContract.OrderDetailRequestCallback model;
    private OrderDetailContract.OrderDetailListener view;

    public ShipperWaybillDetailPresenter(OrderDetailContract.OrderDetailListener view) {
        this.view = view;
        model = new ClientModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onFailure(response.getErrmsg());
    }

    @Override
    public void loadWaybillDetail(String wayBillId) {
        // The waybill id goes to the model unchanged, with no JSON wrapping.
        model.requestOrderDetail(wayBillId, this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onResponse(ShipperWaybillDetailInfo.objectFromData(response.getData()));
    }
}
