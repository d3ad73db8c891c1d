/*
 * Sends a phone number from a Feedback screen to AccountRemoteModel's fetchDetail, with this
 * presenter as the callback. onResponse forwards the whole response to view.onLoaded, and
 * onResponseFailed calls view.onEmpty without passing the response on.
 */
package com.talritix.assistant.account.presenter;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.c.ac.Feedback;
import com.talritix.assistant.model.api.AccountRemoteModel;

public class SmsCodePresenter implements ResponseFailureCallback, Feedback.Callback {

    private Feedback.Response model;
    private Feedback.Result view;

    public SmsCodePresenter(Feedback.Result view) {
        this.view = view;
        this.model = new AccountRemoteModel();
    }

    @Override
    public void onDone(String phone) {
        this.model.fetchDetail(phone, this);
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
