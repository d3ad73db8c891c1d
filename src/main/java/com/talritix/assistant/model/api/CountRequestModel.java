package com.talritix.assistant.model.api;

import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.common.GlobalInfoApi;
import rx.schedulers.Schedulers;

/**
 * Fetches global info. The two calls that follow use Schedulers.computation() in both places, unlike the other
 * models, which pair Schedulers.io() with AndroidSchedulers.mainThread().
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
                .observeOn(Schedulers.computation())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }
}
