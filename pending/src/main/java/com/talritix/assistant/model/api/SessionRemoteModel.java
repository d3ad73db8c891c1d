package com.talritix.assistant.model.api;

import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;
import com.talritix.assistant.youzan.YouZanLogin;
import com.talritix.assistant.youzan.YouZanLogout;

/**
 * Both methods send requests with no body and report failures only through failureCallback.
 */
public class SessionRemoteModel implements YouZanLogin.ResultCallback, YouZanLogout.ResultCallback {

    @Override
    public void requestYouZanLogin(ResponseFailureCallback failureCallback) {
        // The login request takes no arguments, so any session state comes from ApiClient.
        ApiClient.getInstance().createService(YouZanLogin.Api.class)
                .fetchYouZanLogin()
                .n(ApiClient.getInstance().createJsonMapper())
                .d(g.i.c_2.e())
                .a(g.a.b.a_2.a())
                .b(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    @Override
    public void onResult(ResponseFailureCallback failureCallback) {
        // This logout handler is the onResult callback, and it sends fetchYouZanLogout with no
        // arguments.
        ApiClient.getInstance().createService(YouZanLogout.Api.class)
                .fetchYouZanLogout()
                .n(ApiClient.getInstance().createJsonMapper())
                .d(g.i.c_2.e())
                .a(g.a.b.a_2.a())
                .b(ApiClient.getInstance().subscribeResponse(failureCallback));
    }
}
