package com.talritix.assistant.presenter.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api.waybill.SugContract;
import com.talritix.assistant.model.api.ConsignorModel;
import com.talritix.assistant.model.entity.waybill.PreSugBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PreSugPresenter implements ResponseFailureCallback, SugContract.View2{
    private SugContract.Callback2 view;
    private SugContract.Presenter model;

    public PreSugPresenter(SugContract.Callback2 view) {
        this.view = view;
        this.model = new ConsignorModel();
    }

    @Override
    public void onResponse(MMResponse mm) {
        this.view.onSugError(mm.getErrmsg());
    }

    @Override
    public void showSug(String word) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("search", word);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        model.getSug(jsonObject.toString(), this);
    }

    @Override
    public void onResponseFailed(MMResponse mm) {
        String string = mm.getData();
        ArrayList<PreSugBean> preSugBeen = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(string);
            for (int i = 0; i < array.length(); i++) {
                PreSugBean sug = new PreSugBean();
                sug = PreSugBean.objectFromData(array.optString(i));
                preSugBeen.add(sug);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.view.onSugLoaded(preSugBeen);
    }
}
