/*
 * Shows the unprinted waybill list, prints pickup orders for the selected waybills, then reports
 * the printed ids through signPresenter.
 */
package com.talritix.assistant.view.activity;

import android.os.Bundle;

import assistant.common.util.Analytics;

import com.talritix.assistant.model.entity.waybill.WaybillInfo;
import com.talritix.assistant.util.PrintManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 未打印运单界面
 */

public class SignListUnprintActivity extends SignListBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatus("unprint");
    }

    @Override
    protected String getPageTitle() {
        return "打印提货单";
    }

    @Override
    void clickActionBtn() {
        List<WaybillInfo> list = getSelectedWaybills();

        if ((list == null) || (list.isEmpty())) {
            showTips("请选择运单");

            return;
        }

        ArrayList<String> orderLinkIdList = new ArrayList<>();

        // Printing happens only when checkPrinter accepts the printer settings; otherwise the
        // method ends with nothing printed or reported.
        if (PrintManager.getInstance().checkPrinter(SignListUnprintActivity.this, 4,
                printSettings)) {
            for (WaybillInfo waybillInfo : list) {
                // Each waybill is prepared for printing before the list goes to PrintManager. Its
                // orderLinkId is collected in the same pass, so the ids follow the order of the
                // printed list.
                waybillInfo.handleDataForPrint();
                orderLinkIdList.add(waybillInfo.orderLinkId);
            }

            PrintManager.getInstance().setWaybillList(list).setOrderLinkIds(orderLinkIdList).setPrintSettings(printSettings).print("app_delivery");
            // 埋点
            Analytics.trackEvent(SignListUnprintActivity.this, "sign_002");

            // Reported after printing starts, with the same ids that were given to PrintManager.
            signPresenter.printPickOrder(orderLinkIdList);
        }
    }
}
