package com.talritix.assistant.presenter.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import com.talritix.assistant.api.waybill.ArrivalListContract;
import com.talritix.assistant.model.api.ConsignorModel;
import com.talritix.assistant.model.entity.waybill.SugBean;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class SugListPresenter implements
        ResponseFailureCallback,
        ArrivalListContract.View2 {

    private ArrivalListContract.Callback2 view;

    private ArrivalListContract.Presenter model;

    public SugListPresenter(ArrivalListContract.Callback2 view) {
        this.view = view;
        model = new ConsignorModel();
    }

    @Override
    public void showArrivalList(
            String groupId,String companyId,String departmentId,String userID) {
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("group_id",groupId);
        jsonObject.addProperty("company_id",companyId);
        jsonObject.addProperty("department_id",departmentId);
        jsonObject.addProperty("user_id",userID);

        model.getCommonList(
                jsonObject.toString(),
                this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onArrivalListError(response.getErrmsg());
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        String substring = response.getData();
        ArrayList<SugBean> sugBeens = new ArrayList<>();

        try {
        JSONArray sugArray = new JSONArray(substring);

        for (int i = 0; i < sugArray.length(); i++) {
            SugBean bean = new SugBean();

            sugBeens.add(bean.objectFromData(sugArray.optString(i)));
        }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        view.onArrivalListLoaded(sugBeens);
    }
}
