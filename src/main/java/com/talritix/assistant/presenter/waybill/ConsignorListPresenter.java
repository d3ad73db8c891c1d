package com.talritix.assistant.presenter.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import com.talritix.assistant.api.waybill.ConsignorSuggest;
import com.talritix.assistant.model.api.ConsignorModel;
import com.talritix.assistant.model.entity.waybill.ConsignorBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class ConsignorListPresenter implements
        ResponseFailureCallback,
        ConsignorSuggest.Callback {

    private ConsignorSuggest.Listener view;

    private ConsignorSuggest.Receiver model;

    public ConsignorListPresenter(ConsignorSuggest.Listener view) {
        this.view = view;
        model = new ConsignorModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onConsignorsError(response.getErrmsg());
    }

    @Override
    public void onResult(String callback,String search,String type) {
        model.submitConsignorSuggest(callback, search, type,this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        String substring = response.getData();
        ArrayList<ConsignorBean> consignees = new ArrayList<>();

        try {
            JSONArray consigneeArray = new JSONArray(substring);

            for (int i = 0; i < consigneeArray.length(); i++) {
                ConsignorBean consignorBean = new ConsignorBean();

                consignees.add(consignorBean.objectFromData(consigneeArray.optString(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        view.onConsignorsLoaded(consignees);
    }
}
