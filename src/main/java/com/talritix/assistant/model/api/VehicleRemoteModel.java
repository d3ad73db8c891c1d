/*
 * Fetches carrier suggestions for a keyword from the CarrierSuggest service and delivers the
 * mapped response on the main thread.
 */
package com.talritix.assistant.model.api;

import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements CarrierSuggest.Response with a single onResponse override.
 */
public class VehicleRemoteModel implements com.talritix.assistant.c.aa.CarrierSuggest.Response {

    @Override
    public void onResponse(String keyword, ResponseFailureCallback failureCallback) {
        // The keyword goes directly to fetchCarriers, also scheduled on Schedulers.newThread().
        ApiClient.getInstance().createService(com.talritix.assistant.c.aa.CarrierSuggest.Api.class)
                .fetchCarriers(keyword)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }
}
