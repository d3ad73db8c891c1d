/*
 * Connects a BindPhone screen to AccountRemoteModel. onDone hands the old phone, old code, new
 * phone and new code to the model, with this presenter as the callback. The model's onResponse
 * passes the whole response to view.onLoaded, while onResponseFailed calls view.onEmpty and does
 * not pass the response on.
 */
package com.talritix.assistant.account.presenter;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.c.ac.BindPhone;
import com.talritix.assistant.model.api.AccountRemoteModel;

public class AccountSubmitPresenter implements ResponseFailureCallback, BindPhone.Callback {

    private BindPhone.Response model;
    private BindPhone.Result view;

    public AccountSubmitPresenter(BindPhone.Result view){
        this.view = view;
        this.model = new AccountRemoteModel();
    }

    @Override
    public void onResponse(MMResponse mmResponse) {
        view.onLoaded(mmResponse);
    }

    @Override
    public void onDone(String oldphone, String oldcode, String phone, String code) {
        this.model.onResponse(oldphone, oldcode, phone, code, this);
    }

    @Override
    public void onResponseFailed(MMResponse mmResponse) {
        view.onEmpty();
    }
}
