/*
 * Requests price settings from a PriceModel when loadData is called. The view gets either the
 * error message or the data parsed into a PriceSetting.
 */
package com.talritix.assistant.presenter.settings;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.api.PriceModel;
import com.talritix.assistant.model.entity.settings.PriceSetting;
import com.talritix.assistant.settings.PriceSettingContract;

/**
 * 读取价格设置（查价结果页用来决定显示哪些费用），成功时解析为 PriceSetting 交给界面。
 */
public class QueryPriceResultPresenterImpl implements ResponseFailureCallback {

    private final PriceSettingContract.PriceSettingListener view;
    private final PriceSettingContract.PriceSettingRequestCallback model;

    public QueryPriceResultPresenterImpl(PriceSettingContract.PriceSettingListener view) {
        this.view = view;
        this.model = new PriceModel();
    }

    public void loadData() {
        // Each call starts a fresh request, and the reply comes back through the two methods
        // below.
        model.request(this);
    }

    @Override
    public void onResponse(MMResponse response) {
        // Only the message text is passed on.
        view.onError(response.getErrmsg());
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // The data is parsed before the view sees it, so the view never gets the raw response.
        view.onResponse(PriceSetting.objectFromData(response.getData()));
    }
}
