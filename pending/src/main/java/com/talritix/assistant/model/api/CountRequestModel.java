package com.talritix.assistant.model.api;

import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.common.GlobalInfoApi;

/**
 * Fetches global info. The two calls that follow use g.i.c_2.d() in both places, unlike the other
 * models, which pair g.i.c_2.e() with g.a.b.a_2.a().
 */
public class CountRequestModel implements GlobalInfoApi.Listener {

    @Override
    public void onGlobalInfo(String params, ResponseFailureCallback callback) {
        // The JSON mapping still runs before the result is handed to subscribeResponse, just as in
        // the other models.
        ApiClient.getInstance().createService(GlobalInfoApi.Service2.class)
                .getGlobalInfo(params)
                .n(ApiClient.getInstance().createJsonMapper())
                .d(g.i.c_2.d())
                .a(g.i.c_2.d())
                .b(ApiClient.getInstance().subscribeResponse(callback));
    }
}
