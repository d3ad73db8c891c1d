/*
 * Loads a waybill list by passing the caller's params string unchanged to
 * CoDeliveryApiModel.waybillList. onResponseFailed converts the data into WaybillListInfo for
 * onWaybillsLoaded. onResponse hands the whole response, not just its message, to
 * onWaybillsFailed.
 */
package com.talritix.assistant.presenter.delivery;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.finance.codelivery.WaybillListApi;
import com.talritix.assistant.model.api.CoDeliveryApiModel;
import com.talritix.assistant.model.entity.waybill.WaybillListInfo;

public class WaybillListPresenter implements ResponseFailureCallback, WaybillListApi.WaybillCallback {
    private WaybillListApi.WaybillListener view;
    WaybillListApi.WaybillView model;

    public WaybillListPresenter(WaybillListApi.WaybillListener listener) {
        this.view = listener;
        this.model = new CoDeliveryApiModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onWaybillsFailed(response);
    }

    @Override
    public void loadWaybills(String mParams) {
        // No body is built here; the caller's string is the entire request.
        model.waybillList(mParams, this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onWaybillsLoaded(WaybillListInfo.objectFromData(response.getData()));
    }


}
