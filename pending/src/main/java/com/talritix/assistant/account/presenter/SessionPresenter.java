package com.talritix.assistant.account.presenter;

import android.content.Context;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.c.ac.UserInfo2;
import com.talritix.assistant.model.api.AccountRemoteModel;

/**
 * The presenter acts as its own callback; the context field is never assigned here.
 */
public class SessionPresenter implements ResponseFailureCallback, UserInfo2.Callback2 {

    private Context context;
    private UserInfo2.Response2 model;
    private UserInfo2.Result2 view;

    public SessionPresenter(UserInfo2.Result2 view) {
        this.view = view;
        this.model = new AccountRemoteModel();
    }

    @Override
    public void onDone() {
        this.model.onResponse(this);
    }

    @Override
    public void onResponse(MMResponse mmResponse) {
        // Both branches hand the whole response to the view, which must read it itself.
        view.onEmpty(mmResponse);
    }

    @Override
    public void onResponseFailed(MMResponse mmResponse) {
        view.onLoaded(mmResponse);
    }
}
