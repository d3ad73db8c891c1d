package com.talritix.assistant.presenter.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import com.talritix.assistant.api.waybill.ConsigneeSuggest;
import com.talritix.assistant.model.api.ConsignorModel;
import com.talritix.assistant.model.entity.waybill.ConsigneeBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class ConsigneeListPresenter implements
        ResponseFailureCallback,
        ConsigneeSuggest.Callback {

    private ConsigneeSuggest.Listener view;

    private ConsigneeSuggest.Receiver model;

    public ConsigneeListPresenter(ConsigneeSuggest.Listener view) {
        this.view = view;
        model = new ConsignorModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onConsigneesError(response.getErrmsg());
    }

    @Override
    public void onResult(String callback,String search,String type) {
        model.submitConsigneeSuggest(callback,search, type, this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        String substring = response.getData();
        ArrayList<ConsigneeBean> consignees = new ArrayList<>();

        try {
            JSONArray consigneeArray = new JSONArray(substring);

            for (int i = 0; i < consigneeArray.length(); i++) {
                ConsigneeBean consigneeBean = new ConsigneeBean();

                consignees.add(consigneeBean.objectFromData(consigneeArray.optString(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        view.onConsigneesLoaded(consignees);
    }
}
