/*
 * Shows the unsigned waybill list and opens SignMultiActivity to sign the selected waybills
 * together.
 */
package com.talritix.assistant.view.activity;

import android.content.Intent;
import android.os.Bundle;

import assistant.common.util.Analytics;

import com.talritix.assistant.model.entity.waybill.WaybillInfo;

import java.util.ArrayList;

/**
 * 未签收运单界面
 */

public class SignListUnsignActivity extends SignListBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatus("unsign");
    }

    @Override
    protected String getPageTitle() {
        return "签收";
    }

    @Override
    void clickActionBtn() {
        ArrayList<WaybillInfo> list = getSelectedWaybills();

        // A null or empty selection shows the tip and opens nothing.
        if ((list == null) || (list.isEmpty())) {
            showTips("请选择运单");

            return;
        }

        Intent intent = new Intent(SignListUnsignActivity.this, SignMultiActivity.class);
        Bundle bundle = new Bundle();
        // The whole selection travels as a Serializable under "order_list", inside a Bundle stored
        // under the "default_bundle_key" extra. The receiving screen must read both keys.
        bundle.putSerializable("order_list", list);
        intent.putExtra("default_bundle_key", bundle);
        startActivity(intent);
        // 埋点
        Analytics.trackEvent(SignListUnsignActivity.this, "sign_006");
    }
}
