package com.talritix.manager.model.impl;

import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;
import com.talritix.manager.contract.YouZanContract.YouZanLoginCallbacks;
import com.talritix.manager.contract.YouZanContract.YouZanLogoutCallbacks;

/**
 * Both requests send no parameters and parse nothing here. Results and failures go through the
 * subscriber built from the caller's callback.
 */
public class ApiModelImpl implements YouZanLoginCallbacks.LoginModel, YouZanLogoutCallbacks.LogoutModel {
    @Override
    public void onResponse(ResponseFailureCallback callbackWith) {

        ApiClient.getInstance().createService(YouZanLoginCallbacks.LoginService.class)
                .login()
                .d(g.i.c_2.e())
                .a(g.a.b.a_2.a())
                .b(ApiClient.getInstance().createSubscriber(callbackWith));
    }

    @Override
    public void onLogoutResponse(ResponseFailureCallback callbackWith) {

        ApiClient.getInstance().createService(YouZanLogoutCallbacks.LogoutService.class)
                .logout()
                .d(g.i.c_2.e())
                .a(g.a.b.a_2.a())
                .b(ApiClient.getInstance().createSubscriber(callbackWith));
    }
}
