package com.talritix.assistant.model.api;

import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;

public class ProfileRemoteModel implements com.talritix.assistant.print.PrintLogApi.PrintResultCallback {

    @Override
    public void onPrintLogResult(String strDataList, ResponseFailureCallback responseFailureCallback) {
        // strDataList is forwarded unchanged as the body of the print-log request.
        ApiClient.getInstance().createService(com.talritix.assistant.print.PrintLogApi.PrintLogRequest.class)
                .addPrintLog(strDataList)
                .n(ApiClient.getInstance().createJsonMapper())
                .d(g.i.c_2.e())
                .a(g.a.b.a_2.a())
                .b(ApiClient.getInstance().subscribeResponse(responseFailureCallback));
    }
}
