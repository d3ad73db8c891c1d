/*
 * Runs a paged waybill query by text and query type through ClientModel.requestQuery and returns
 * results as ShipperWaybillListInfo, the same type the waybill list uses. The presenter is its own
 * callback. onResponseFailed parses data for view.onResponse and onResponse forwards the error
 * message to view.onError.
 */
package com.talritix.assistant.presenter.shipper;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.contract.shipper.ReservationQueryContract;
import com.talritix.assistant.model.api.ClientModel;
import com.talritix.assistant.model.entity.shipper.ShipperWaybillListInfo;
import com.google.gson.JsonObject;

public class ShipperWaybillSearchPresenter implements ResponseFailureCallback, ReservationQueryContract.ReservationQueryCallback {

    ReservationQueryContract.ReservationQueryRequestCallback model;
    private ReservationQueryContract.ReservationQueryListener view;

    public ShipperWaybillSearchPresenter(ReservationQueryContract.ReservationQueryListener view) {
        this.view = view;
        model = new ClientModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onError(response.getErrmsg());
    }

    @Override
    public void searchWaybills(String query, String queryType, int pageNum, int pageSize) {
        JsonObject searchWaybills = new JsonObject();
        searchWaybills.addProperty("query",query);
        searchWaybills.addProperty("query_type",queryType);
        // Page values are ints, so they are written as JSON numbers, unlike the string page fields
        // in the list presenters. For example, pageNum 2 and pageSize 20 give
        // "page_num":2,"page_size":20.
        searchWaybills.addProperty("page_num",pageNum);
        searchWaybills.addProperty("page_size",pageSize);
        model.requestQuery(searchWaybills.toString(), this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onResponse(ShipperWaybillListInfo.objectFromData(response.getData()));
    }
}
