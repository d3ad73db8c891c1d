/*
 * Requests the home page configuration without waiting: the call runs on the IO scheduler, the
 * reply passes through the client's JSON mapper, and the result reaches the callback on the
 * Android main thread.
 */
package com.talritix.assistant.model.api;

import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.settings.HomeCfgContract;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the home page configuration (the function entries shown on the home page).
 */
public class HomeCfgModel implements HomeCfgContract.HomeCfgRequestCallback {

    @Override
    public void request(ResponseFailureCallback responseFailureCallback) {
        // The argument "1" is fixed, so every call asks for the same configuration.
        ApiClient.getInstance().createService(HomeCfgContract.HomeCfgApi.class)
                .getHomeCfg("1")
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(responseFailureCallback));
    }
}
