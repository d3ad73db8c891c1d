/*
 * Requests departure information for one link id, sent as a RequestParams build under the key
 * b_link_id, and relays the result: the error message goes to onDepartInfoFailed, and the data,
 * converted by CarDepartInfo.objectFromData, goes to onDepartInfoLoaded.
 */
package com.talritix.assistant.presenter2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.api.DeliveryApiImpl;
import com.talritix.assistant.model.entity.pda.CarDepartInfo;
import com.talritix.assistant.truck.dispatch.DepartInfoApi;
import com.talritix.assistant.util.RequestParams;

public class CarDepartPresenter implements ResponseFailureCallback, DepartInfoApi.DepartPresenter {
    DepartInfoApi.View model;
    private DepartInfoApi.DepartView view;

    public CarDepartPresenter(DepartInfoApi.DepartView view) {
        this.view = view;
        this.model = new DeliveryApiImpl();
    }

    @Override
    public void loadDepartInfo(String linkId) {

        // A fresh RequestParams per call keeps parameters of an earlier request out of this one.
        RequestParams params = new RequestParams();
        params.add("b_link_id", linkId);
        model.getCarDepartInfo(params.build(), this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onDepartInfoFailed(response.getErrmsg());
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onDepartInfoLoaded(CarDepartInfo.objectFromData(response.getData()));
    }


}
