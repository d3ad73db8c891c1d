/*
 * Sends a department query and hands the outcome back later: the call runs on the IO scheduler,
 * the client's JSON mapper turns the raw reply into the result, and the subscriber built from the
 * callback receives it on the Android main thread.
 */
package com.talritix.assistant.model.api;

import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.c.aa.DepartmentSuggest;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Suggests departments for a typed query, in the given template.
 */
public class DepartmentModel implements DepartmentSuggest.Response {

    @Override
    public void onResponse(String mtpl, String param, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(DepartmentSuggest.Api.class)
                .fetchDepartments(mtpl, param)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }
}
