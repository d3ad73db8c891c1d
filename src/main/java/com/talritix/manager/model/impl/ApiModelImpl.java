/*
 * Bridges two login-related callback interfaces to the Rx-based ApiClient. Each method builds a
 * service from a request interface, runs its call on the IO scheduler and hands the JSON reply to
 * the caller's ResponseFailureCallback through subscribeJson.
 */
package com.talritix.manager.model.impl;

import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;
import com.talritix.manager.youzan.callback.YouZanLoginCallbacks;
import com.talritix.manager.youzan.callback.YouZanLogoutCallbacks;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApiModelImpl implements YouZanLoginCallbacks.Callback, YouZanLogoutCallbacks.LogoutModel {
    @Override
    public void onResponse(ResponseFailureCallback callbackWith) {

        // subscribeOn keeps the network call off the caller's thread, and observeOn makes the
        // callback run on the Android main thread, where it may touch views.
        ApiClient.getInstance().createService(YouZanLoginCallbacks.Request.class)
                .loginCall()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeJson(callbackWith));
    }

    @Override
    public void onLogoutResponse(ResponseFailureCallback callbackWith) {

        // Same pipeline as onResponse; only the service type and the call differ.
        ApiClient.getInstance().createService(YouZanLogoutCallbacks.Request.class)
                .logoutCall()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeJson(callbackWith));
    }
}
