/*
 * Sends updated truck departure details for a link id, packed as RequestParams under b_link_id,
 * truck_t, tr_num, tr_num_ext, dr_name, dr_phone and company_id, through a DeliveryApiImpl model.
 * onResponse gives the error message to onDepartFailed; onResponseFailed calls onDone without
 * passing the response.
 */
package com.talritix.assistant.presenter2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.api.DeliveryApiImpl;
import com.talritix.assistant.truck.dispatch.DepartApi;
import com.talritix.assistant.util.RequestParams;

public class TruckInfoPresenter implements ResponseFailureCallback, DepartApi.BatchPresenter {
    DepartApi.View model;
    private DepartApi.DepartView view;

    public TruckInfoPresenter(DepartApi.DepartView view) {
        this.view = view;
        this.model = new DeliveryApiImpl();
    }

    @Override
    public void depart(String linkId, String truckTime, String trNum, String trNumExt, String drName, String
            drPhone, String companyId) {
        RequestParams params = new RequestParams();
        // put returns the params object, so the seven calls chain; values are added in this order.
        params.put("b_link_id", linkId)
                .put("truck_t", truckTime)
                .put("tr_num", trNum)
                .put("tr_num_ext", trNumExt)
                .put("dr_name", drName)
                .put("dr_phone", drPhone)
                .put("company_id", companyId);
        model.updateTruckInfo(params.build(), this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onDepartFailed(response.getErrmsg());
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onDone();
    }
}
