/*
 * Looks up staff for the query text and hands the outcome back later: the request runs on the IO
 * scheduler, the client's JSON mapper converts the reply, and the callback is served on the
 * Android main thread.
 */
package com.talritix.assistant.model.api;

import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.c.aa.UserSuggest;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Suggests staff (managers, operators) for a typed query.
 */
public class ManagerModel implements UserSuggest.Response {

    @Override
    public void onResponse(String modifyReq, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(UserSuggest.Api.class)
                .fetchUsers(modifyReq)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }
}
