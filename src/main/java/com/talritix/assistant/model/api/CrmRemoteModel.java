/*
 * Implements the four Request2 contracts with the same RxJava chain as the other API models: a
 * Retrofit service from ApiClient, ApiClient's JSON mapper, network work on an io thread and
 * results on the Android main thread. Three calls forward a prepared query, while the org list
 * call sends no query.
 */
package com.talritix.assistant.model.api;

import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.crm.CorBiInfoContract;
import com.talritix.assistant.crm.CorBiListContract;
import com.talritix.assistant.crm.CorOrgListContract;
import com.talritix.assistant.crm.PerCorBiAnalyseContract;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Customer (consignor) analysis requests. Each sends the prepared query as req, asks for the raw
 * form of the data, and hands the response to the given callback.
 */
public class CrmRemoteModel implements CorBiInfoContract.Request2, CorBiListContract.Request2,
        CorOrgListContract.Request2, PerCorBiAnalyseContract.Request2 {

    /**
     * The fixed "1" is passed as a second argument here and in two other methods, and as the sole
     * argument in submitCorOrgList; each call site holds its own literal, so changing one leaves
     * the others as they are.
     */
    @Override
    public void submitCorBiInfo(String query, ResponseFailureCallback failureCallback) {
        ApiClient.getInstance().createService(CorBiInfoContract.Api.class)
                .fetchCorBiInfo(query, "1")
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    @Override
    public void submitCorBiList(String query, ResponseFailureCallback failureCallback) {
        ApiClient.getInstance().createService(CorBiListContract.Api.class)
                .fetchCorBiList(query, "1")
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    /**
     * Takes no query, so the only value sent is the fixed "1"; the failure callback is wrapped by
     * ApiClient exactly as in the other methods.
     */
    @Override
    public void submitCorOrgList(ResponseFailureCallback failureCallback) {
        ApiClient.getInstance().createService(CorOrgListContract.Api.class)
                .fetchCorOrgList("1")
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    /**
     * Same chain as submitCorBiInfo; the mapping runs before observeOn, so parsing stays on the io
     * thread and only the result crosses to the main thread.
     */
    @Override
    public void submitPerCorBiAnalyse(String query, ResponseFailureCallback failureCallback) {
        ApiClient.getInstance().createService(PerCorBiAnalyseContract.Api.class)
                .fetchPerCorBiAnalyse(query, "1")
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }
}
