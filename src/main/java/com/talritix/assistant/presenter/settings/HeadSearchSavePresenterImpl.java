/*
 * Sends a save request string to a PriceModel and passes the whole reply to the view's success or
 * failure method, with this object as the callback.
 */
package com.talritix.assistant.presenter.settings;

import android.content.Context;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.api.PriceModel;
import com.talritix.assistant.settings.SettingSaveContract;

/**
 * 保存设置：请求原样交给模型，响应整个交给界面。
 */
public class HeadSearchSavePresenterImpl implements ResponseFailureCallback, SettingSaveContract.SettingSaveCallback {

    private final SettingSaveContract.SettingSaveListener view;
    private final SettingSaveContract.SettingSaveRequestCallback model;

    public HeadSearchSavePresenterImpl(Context context, SettingSaveContract.SettingSaveListener view) {
        this.view = view;
        this.model = new PriceModel();
    }

    @Override
    public void onError(String req) {
        // The request string goes to the model unchanged, and nothing is checked here first.
        model.save(req, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        // A reply that arrives on onResponse is reported to the view as a failed request.
        view.onRequestFailed(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // A reply on onResponseFailed is reported as a success, and the whole response is passed
        // on for the view to read.
        view.onRequestSuccess(response);
    }
}
