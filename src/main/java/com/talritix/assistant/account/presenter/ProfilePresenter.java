/*
 * Fetches share information for an AppShareInfo screen. onDone asks AccountRemoteModel's fetchList
 * to load it, with this presenter as the callback, and the two callback methods relay the result
 * to the view.
 */
package com.talritix.assistant.account.presenter;

import android.content.Context;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.c.ac.AppShareInfo;
import com.talritix.assistant.model.api.AccountRemoteModel;

public class ProfilePresenter implements ResponseFailureCallback, AppShareInfo.Callback {

    private Context context;
    private AppShareInfo.Response model;
    private AppShareInfo.Result view;

    public ProfilePresenter(AppShareInfo.Result view) {
        this.view = view;
        this.model = new AccountRemoteModel();
    }

    @Override
    public void onDone() {
        this.model.fetchList(this);
    }

    @Override
    public void onResponse(MMResponse mmResponse) {
        // onResponse maps to onShareInfoEmpty and onResponseFailed to onShareInfoLoaded, and both
        // pass the whole response.
        view.onShareInfoEmpty(mmResponse);
    }

    @Override
    public void onResponseFailed(MMResponse mmResponse) {
        // The response is passed on unparsed; this presenter reads none of its fields.
        view.onShareInfoLoaded(mmResponse);
    }
}
