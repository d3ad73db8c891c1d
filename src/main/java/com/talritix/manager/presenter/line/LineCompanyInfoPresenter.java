package com.talritix.manager.presenter.line;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.manager.logisticsline.RelateCompanyApi;
import com.talritix.manager.model.entity.line.Line;
import com.talritix.manager.model.impl.ManagerRequestImpl;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONObject;

import assistant.common.util.gson.GsonProvider;

public class LineCompanyInfoPresenter implements RelateCompanyApi.RelateCompanyCallback {

    private final RelateCompanyApi.RelateCompanyListener view;
    private final RelateCompanyApi.RelateCompanyRequest model;

    public LineCompanyInfoPresenter(RelateCompanyApi.RelateCompanyListener v) {
        this.view = v;
        this.model = new ManagerRequestImpl();
    }

    @Override
    public void fetch() {
        model.request(new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onError(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse mmResponse) {
                try {
                    JSONObject jsonObject = new JSONObject(mmResponse.getData());
                    view.onSuccess((ArrayList) GsonProvider.getGson().fromJson(jsonObject.optString("companyInfo"), new TypeToken<ArrayList<Line.CompanyInfoBean>>() {
                    }.getType()));
                } catch (Exception e) {
                    e.printStackTrace();
                    view.onError("");
                }
            }

        });
    }
}
