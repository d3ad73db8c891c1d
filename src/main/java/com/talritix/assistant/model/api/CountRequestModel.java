package com.talritix.assistant.model.api;

import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.common.GlobalInfoApi;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Fetches global info on Schedulers.computation(); the result comes back on the main thread, as in the other
 * models, since its callers update views.
 */
public class CountRequestModel implements GlobalInfoApi.Listener {

    @Override
    public void onGlobalInfo(String params, ResponseFailureCallback callback) {
        // The JSON mapping still runs before the result is handed to subscribeResponse, just as in
        // the other models.
        ApiClient.getInstance().createService(GlobalInfoApi.Service2.class)
                .getGlobalInfo(params)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }
}
