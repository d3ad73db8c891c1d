/*
 * Requests a reservation's detail through ClientModel by id and delivers it to the detail view as
 * a ShipperOrderDetailInfo. The presenter registers itself as the callback. onResponseFailed
 * parses response data with ShipperOrderDetailInfo.objectFromData before calling view.onResponse,
 * and onResponse passes only the error message to view.onError.
 */
package com.talritix.assistant.presenter.shipper;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.contract.shipper.ReservationDetailContract;
import com.talritix.assistant.model.api.ClientModel;
import com.talritix.assistant.model.entity.shipper.ShipperOrderDetailInfo;

public class ShipperOrderDetailPresenter implements ResponseFailureCallback, ReservationDetailContract.ReservationDetailCallback {

    ReservationDetailContract.ReservationDetailRequestCallback model;
    private ReservationDetailContract.ReservationDetailListener view;

    public ShipperOrderDetailPresenter(ReservationDetailContract.ReservationDetailListener view) {
        this.view = view;
        model = new ClientModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onError(response.getErrmsg());
    }

    @Override
    public void loadOrderDetail(String reservationId) {
        // The id is passed as-is, not wrapped in a JSON object like the list requests.
        model.requestDetail(reservationId,this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onResponse(ShipperOrderDetailInfo.objectFromData(response.getData()));
    }
}
