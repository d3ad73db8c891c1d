/*
 * Loads print settings from a PriceModel when onCancel is called and relays the reply to the
 * listener. A second view, registered through onSuccess, is told when loading starts.
 */
package com.talritix.assistant.presenter.settings;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.api.PriceModel;
import com.talritix.assistant.settings.PrintSettingContract;

/**
 * 读取打印设置，响应整个交给界面。onCancel 发起读取（下拉刷新时调用）。
 */
public class PrintSettingPresenter implements ResponseFailureCallback, PrintSettingContract.PrintSettingCallback {

    private final PrintSettingContract.PrintSettingListener view;
    private final PrintSettingContract.PrintSettingRequestCallback model;
    /**
     * This is set only by onSuccess and may still be null when onCancel runs.
     */
    private PrintSettingContract.PrintSettingView settingView;

    public PrintSettingPresenter(PrintSettingContract.PrintSettingListener view) {
        this.view = view;
        this.model = new PriceModel();
    }

    @Override
    public void onSuccess(PrintSettingContract.PrintSettingView view) {
        // A new call replaces any earlier view, so only the latest one gets onLoadStart.
        settingView = view;
    }

    @Override
    public void onError(String result) {
        // 界面读完设置后交回的值，这里不再发起请求
    }

    @Override
    public void onCancel() {
        // With no view registered the request still goes out, only without the start notice.
        if (settingView != null) {
            settingView.onLoadStart();
        }
        // This presenter receives the reply.
        model.requestPrintSetting(this);
    }

    @Override
    public void onResponse(MMResponse response) {
        // Crossed on purpose here: onResponse goes to the listener's onResponseFailed, and
        // onResponseFailed goes to its onResponse.
        view.onResponseFailed(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onResponse(response);
    }
}
