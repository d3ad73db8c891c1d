package com.talritix.assistant.model.api;

import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.contract.finance.UploadRequestApi;

/**
 * Sends one request that carries both a parameter string and an extra body object.
 */
public class TimedRequestModel implements UploadRequestApi.CallbackHandler {

    /**
     * The to value is passed to postRequest as given. How it is encoded is decided by the upload
     * service, not here.
     */
    @Override
    public void handleRequest(String params, e.y to, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(UploadRequestApi.UploadApi.class)
                .postRequest(params, to)
                .n(ApiClient.getInstance().createJsonMapper())
                .d(g.i.c_2.e())
                .a(g.a.b.a_2.a())
                .b(ApiClient.getInstance().subscribeResponse(callback));
    }
}
