/*
 * Loads the current user for an UserInfoQuery screen by calling fetchCurrentUser on
 * AccountRemoteModel, with this presenter as the callback. Both callback paths pass the full
 * response to the view: onResponse goes to view.onEmpty and onResponseFailed goes to
 * view.onLoaded. The view therefore gets the response either way, and this presenter parses
 * nothing.
 */
package com.talritix.assistant.account.presenter;

import android.content.Context;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.c.ac.UserInfoQuery;
import com.talritix.assistant.model.api.AccountRemoteModel;

public class SessionPresenter implements ResponseFailureCallback, UserInfoQuery.Callback {

    private Context context;
    private UserInfoQuery.Response model;
    private UserInfoQuery.Result view;

    public SessionPresenter(UserInfoQuery.Result view) {
        this.view = view;
        this.model = new AccountRemoteModel();
    }

    @Override
    public void onDone() {
        this.model.fetchCurrentUser(this);
    }

    @Override
    public void onResponse(MMResponse mmResponse) {
        view.onEmpty(mmResponse);
    }

    @Override
    public void onResponseFailed(MMResponse mmResponse) {
        view.onLoaded(mmResponse);
    }
}
