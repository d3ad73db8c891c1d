package com.talritix.assistant.presenter.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api.waybill.CarBatchDetailContract;
import com.talritix.assistant.model.api.DeliveryApiImpl;
import com.talritix.assistant.model.entity.waybill.CarBatchDetail;

public class CarBatchPresenter implements ResponseFailureCallback, CarBatchDetailContract.View2 {

    private CarBatchDetailContract.Callback2 view;
    CarBatchDetailContract.Presenter model;

    public CarBatchPresenter(CarBatchDetailContract.Callback2 view) {
        this.view = view;
        this.model = new DeliveryApiImpl();
    }

    @Override
    public void onResponse(MMResponse mm) {
        view.onCarBatchDetailError(mm);
    }

    @Override
    public void showCarBatchDetail(String batchNo, int id) {
        this.model.getTrBatchDetail(batchNo, id, this);
    }

    @Override
    public void onResponseFailed(MMResponse mm) {
        CarBatchDetail carBatchDetail = CarBatchDetail.objectFromData(mm.getData());
        this.view.onCarBatchDetailLoaded(carBatchDetail);
    }
}
