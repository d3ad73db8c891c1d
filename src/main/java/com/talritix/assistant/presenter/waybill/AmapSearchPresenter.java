package com.talritix.assistant.presenter.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api.waybill.AmapPlaceContract;
import com.talritix.assistant.model.api.ConsignorModel;

import java.util.HashMap;

public class AmapSearchPresenter implements AmapPlaceContract.View2 {
    private final AmapPlaceContract.Callback2 view;
    private final AmapPlaceContract.Presenter model;

    public AmapSearchPresenter(AmapPlaceContract.Callback2 view) {
        this.view = view;
        this.model = new ConsignorModel();

    }

    @Override
    public void showPlaceSearch(String keywords) {


        HashMap<String, String> params = new HashMap<>();
        params.put("","");
        params.put("children","");
        params.put("key","");
        params.put("extensions","all");
        params.put("city","");
        params.put("citylimit","false");
        params.put("types","");
        params.put("page","1");
        params.put("offset","10");
        params.put("language","");
        params.put("callback","jsonp_611787_");
        params.put("platform","");
        params.put("logversion","2.0");
        params.put("sdkversion","1.3");
        params.put("appname","http://portal.logistics.example/Order/coInfo?tn=1514357739560");
        params.put("csid","");

        model.searchPlace(keywords, params, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse mm) {

            }

            @Override
            public void onResponseFailed(MMResponse mm) {

                view.onPlaceSearchResult(mm.getData());
            }
        });
    }
}
