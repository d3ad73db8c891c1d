/*
 * Sends a waybill setting save request to a ConsignorModel and passes the whole reply to the
 * view's success or error method, with this object as the callback.
 */
package com.talritix.assistant.presenter.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api.waybill.SettingSetContract;
import com.talritix.assistant.model.api.ConsignorModel;

/**
 * 保存开单设置：请求原样交给模型，响应整个交给界面。
 */
public class OrderSettingPresenterImpl implements ResponseFailureCallback, SettingSetContract.View2 {

    private final SettingSetContract.Callback2 view;
    private final SettingSetContract.Presenter model;

    public OrderSettingPresenterImpl(SettingSetContract.Callback2 view) {
        this.view = view;
        this.model = new ConsignorModel();
    }

    @Override
    public void showSettingSaved(String req) {
        // The request string goes to the model unchanged.
        model.setSetting(req, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        // The whole response is passed on, not just its message.
        view.onSettingSaveError(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // Success also hands over the entire response, unparsed.
        view.onSettingSaveSuccess(response);
    }
}
