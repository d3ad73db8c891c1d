/*
 * Works like the login presenter, but for logout. onStart registers this object with a new
 * ApiModelImpl through onLogoutResponse. onResponse forwards the response's errmsg to
 * view.onError, and onResponseFailed calls view.onLogout without reading the response. The
 * presenter keeps no state beyond the view and model set in the constructor.
 */
package com.talritix.manager.presenter5;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.manager.youzan.callback.YouZanLogoutCallbacks;
import com.talritix.manager.model.impl.ApiModelImpl;

public class UpdatePresenterImpl implements ResponseFailureCallback, YouZanLogoutCallbacks.Loader {

    private YouZanLogoutCallbacks.LogoutModel model;
    private YouZanLogoutCallbacks.Listener view;

    public UpdatePresenterImpl(YouZanLogoutCallbacks.Listener view) {
        this.view = view;
        this.model = new ApiModelImpl();
    }

    @Override
    public void onStart() {
        model.onLogoutResponse(this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onError(response.getErrmsg());
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onLogout();
    }
}
