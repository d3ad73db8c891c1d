/*
 * Loads waybill settings through a ConsignorModel and passes the whole reply to the view's loaded
 * or error method, with this object as the callback.
 */
package com.talritix.assistant.presenter.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api.waybill.SettingGetContract;
import com.talritix.assistant.model.api.ConsignorModel;

/**
 * 读取开单设置：请求原样交给模型，响应整个交给界面。
 */
public class SettingPresenterImpl implements ResponseFailureCallback, SettingGetContract.View2 {

    private final SettingGetContract.Callback2 view;
    private final SettingGetContract.Presenter model;

    public SettingPresenterImpl(SettingGetContract.Callback2 view) {
        this.view = view;
        this.model = new ConsignorModel();
    }

    @Override
    public void showSetting(String req) {
        // The request string goes to the model unchanged.
        model.getSetting(req, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        // The whole response is passed on, not just its message.
        view.onSettingError(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // The view gets the raw response and reads the settings itself.
        view.onSettingLoaded(response);
    }
}
