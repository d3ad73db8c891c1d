/*
 * Shows the unpaid waybill list and settles payment for the selected waybills in one request,
 * logging an analytics event.
 */
package com.talritix.assistant.view.activity;

import android.os.Bundle;

import assistant.common.util.Analytics;

import com.talritix.assistant.model.entity.waybill.WaybillInfo;

import java.util.ArrayList;

/**
 * 未收款界面
 */

public class SignListUncollectActivity extends SignListBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Follows the same status setup as the other list screens, using the "unreceipt" key.
        applyStatus("unreceipt");
    }

    @Override
    protected String getPageTitle() {
        return "收款";
    }

    @Override
    void clickActionBtn() {
        ArrayList<WaybillInfo> list = getSelectedWaybills();

        // With nothing selected, only a tip is shown; no request is sent and no event is logged.
        if ((list == null) || (list.isEmpty())) {
            showTips("请选择运单");

            return;
        }

        ArrayList<String> orderLinkIdList = new ArrayList<>();

        for (WaybillInfo waybillInfo : list) {
            orderLinkIdList.add(waybillInfo.orderLinkId);
        }

        // The action button is disabled before settle, which blocks further taps from sending the
        // same ids until it is enabled again.
        mTvActionBtn.setEnabled(false);
        signPresenter.settle(orderLinkIdList);
        // 埋点
        Analytics.trackEvent(SignListUncollectActivity.this, "sign_010");
    }
}
