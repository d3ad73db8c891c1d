package com.talritix.assistant.presenter.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;
import com.talritix.assistant.api.waybill.OrderExistenceCheck;
import com.talritix.assistant.model.api.ConsignorModel;
import com.talritix.assistant.model.entity.waybill.CoHandleSuccess;
import com.google.gson.JsonObject;

public class CoHandlePresenter implements OrderExistenceCheck.Callback {

    private final OrderExistenceCheck.Listener view;

    private final OrderExistenceCheck.Receiver model;

    public CoHandlePresenter(OrderExistenceCheck.Listener view) {
        this.view = view;

        model = new ConsignorModel();
    }

    @Override
    public void onResult(String orderNum) {
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("order_num", orderNum);

        model.submitOrderExisted(jsonObject.toString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onOrderNumberCheckError(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                view.onOrderNumberCheckSuccess(GsonProvider.get().fromJson(response.getData(), CoHandleSuccess.class));

            }
        });
    }
}
