/*
 * Requests YouZan login and logout data from two ApiClient services. Neither call sends a body, so
 * the failure callback is the only input.
 */
package com.talritix.assistant.model.api;

import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;
import com.talritix.assistant.youzan.YouZanLogin;
import com.talritix.assistant.youzan.YouZanLogout;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SessionRemoteModel implements YouZanLogin.ResultCallback, YouZanLogout.ResultCallback {

    @Override
    public void onLoginResult(ResponseFailureCallback failureCallback) {
        // fetchYouZanLogin takes no arguments.
        ApiClient.getInstance().createService(YouZanLogin.Api.class)
                .fetchYouZanLogin()
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    @Override
    public void onResult(ResponseFailureCallback failureCallback) {
        // fetchYouZanLogout likewise takes no arguments.
        ApiClient.getInstance().createService(YouZanLogout.Api.class)
                .fetchYouZanLogout()
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }
}
