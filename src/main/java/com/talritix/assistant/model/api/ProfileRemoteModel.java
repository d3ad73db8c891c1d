/*
 * Sends print-log entries. The caller's already serialized data list goes unchanged to addPrintLog
 * on the PrintLogApi service, and failures are routed to the callback passed in.
 */
package com.talritix.assistant.model.api;

import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProfileRemoteModel implements com.talritix.assistant.print.PrintLogApi.ResultCallback {

    @Override
    public void onPrintLogResult(String strDataList, ResponseFailureCallback responseFailureCallback) {
        ApiClient.getInstance().createService(com.talritix.assistant.print.PrintLogApi.PrintLogRequest.class)
                .addPrintLog(strDataList)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(responseFailureCallback));
    }
}
