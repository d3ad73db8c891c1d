package com.talritix.assistant.model.api;

import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;

public class VehicleRemoteModel implements com.talritix.assistant.c.aa.CarrierSuggest.Response2 {

    @Override
    public void onResponse(String keyword, ResponseFailureCallback failureCallback) {
        // The keyword goes directly to fetchCarriers, also scheduled on g.i.c_2.c().
        ApiClient.getInstance().createService(com.talritix.assistant.c.aa.CarrierSuggest.Api.class)
                .fetchCarriers(keyword)
                .n(ApiClient.getInstance().createJsonMapper())
                .d(g.i.c_2.c())
                .a(g.a.b.a_2.a())
                .b(ApiClient.getInstance().subscribeResponse(failureCallback));
    }
}
