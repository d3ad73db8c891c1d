/*
 * Posts a params string together with a multipart body through RequestApi.UploadApi, starting the
 * request on an io thread and handing the parsed reply to a ResponseFailureCallback on the main
 * thread.
 */
package com.talritix.assistant.model.api;

import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.finance.RequestApi;
import okhttp3.MultipartBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TimedRequestModel implements RequestApi.CallbackHandler {

    @Override
    public void handleRequest(String params, MultipartBody to, ResponseFailureCallback callback) {
        // The multipart body comes from the caller and is sent as given; this class neither builds
        // nor checks it.
        ApiClient.getInstance().createService(RequestApi.UploadApi.class)
                .postRequest(params, to)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }
}
