/*
 * Uploads a config string from a HomeConfigUpload screen through AccountRemoteModel's
 * uploadConfig, with this presenter as the callback. onResponse passes the full response to
 * view.onLoaded, while onResponseFailed calls view.onEmpty and does not forward the response.
 */
package com.talritix.assistant.account.presenter;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.c.ac.HomeConfigUpload;
import com.talritix.assistant.model.api.AccountRemoteModel;

public class VersionPresenter implements ResponseFailureCallback, HomeConfigUpload.Callback {

    private HomeConfigUpload.Response model;
    private HomeConfigUpload.Result view;

    public VersionPresenter(HomeConfigUpload.Result view) {
        this.view = view;
        this.model = new AccountRemoteModel();
    }

    @Override
    public void onDone(String config) {
        this.model.uploadConfig(config, this);
    }

    @Override
    public void onResponse(MMResponse mmResponse) {
        view.onLoaded(mmResponse);
    }

    @Override
    public void onResponseFailed(MMResponse mmResponse) {
        view.onEmpty();
    }
}
