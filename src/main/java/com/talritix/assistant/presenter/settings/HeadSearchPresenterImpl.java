/*
 * Passes a setting key to a PriceModel and relays the whole reply to the view, with this object as
 * the model's callback.
 */
package com.talritix.assistant.presenter.settings;

import android.content.Context;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.api.PriceModel;
import com.talritix.assistant.settings.BasicSettingContract;

/**
 * 按设置项名称读取基础设置，响应整个交给界面。
 */
public class HeadSearchPresenterImpl implements ResponseFailureCallback, BasicSettingContract.BasicSettingCallback {

    private final BasicSettingContract.BasicSettingListener view;
    private final BasicSettingContract.BasicSettingRequestCallback model;

    public HeadSearchPresenterImpl(Context context, BasicSettingContract.BasicSettingListener view) {
        this.view = view;
        this.model = new PriceModel();
    }

    @Override
    public void onError(String key) {
        // This is what starts the request; the key goes to the model unchanged.
        model.request(key, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        // The pairing is crossed: onResponse goes to the view's onResponseFailed, and
        // onResponseFailed below goes to the view's onResponse. Keep both sides in step when
        // editing either one.
        view.onResponseFailed(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onResponse(response);
    }
}
