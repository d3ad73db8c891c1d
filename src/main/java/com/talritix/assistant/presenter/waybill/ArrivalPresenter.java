package com.talritix.assistant.presenter.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import com.talritix.assistant.api.waybill.ArrivalCommonDelete;
import com.talritix.assistant.model.api.ConsignorModel;
import com.google.gson.JsonObject;

public class ArrivalPresenter implements
        ResponseFailureCallback,
        ArrivalCommonDelete.Callback {

    private ArrivalCommonDelete.Listener view;

    private ArrivalCommonDelete.Receiver model;

    public ArrivalPresenter(ArrivalCommonDelete.Listener view) {
        this.view = view;
        model = new ConsignorModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onError(response.getErrmsg());
    }

    @Override
    public void onResult(String id,String groupID,String companyID,String departmentID,String userID) {
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("arr_id",id);
        jsonObject.addProperty("group_id",groupID);
        jsonObject.addProperty("company_id",companyID);
        jsonObject.addProperty("department_id",departmentID);
        jsonObject.addProperty("user_id",userID);

        model.submitDelete(jsonObject.toString(), this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onSuccess("");
    }
}
