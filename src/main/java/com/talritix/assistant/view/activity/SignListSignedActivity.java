/*
 * Shows the signed waybill list and lets the user cancel signing for the selected waybills after a
 * confirmation dialog.
 */
package com.talritix.assistant.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;

import com.talritix.assistant.model.entity.waybill.WaybillInfo;
import com.talritix.library.widget.dialog.DialogHelper;

import java.util.ArrayList;

/**
 * 已签收运单界面
 */

public class SignListSignedActivity extends SignListBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Selects the "signed" status for the shared list screen; it runs after super.onCreate so
        // the base setup has already happened.
        applyStatus("signed");
    }

    @Override
    protected String getPageTitle() {
        return "已签收运单";
    }

    @Override
    void clickActionBtn() {
        final ArrayList<WaybillInfo> list = getSelectedWaybills();

        // A null or empty selection only shows the "please select waybills" tip; no dialog opens.
        if ((list == null) || (list.isEmpty())) {
            showTips("请选择运单");

            return;
        }

        // The list is final so the confirm listener can read it. Only the positive button sends
        // the cancel request; the negative button just closes the dialog.
        new DialogHelper(SignListSignedActivity.this)
                .setMessageContent("您确定要取消签收吗？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        // Each selected waybill adds its orderLinkId in selection order, so three
                        // selected waybills give three ids.
                        ArrayList<String> orderLinkIdList = new ArrayList<>();

                        for (WaybillInfo waybillInfo : list) {
                            orderLinkIdList.add(waybillInfo.orderLinkId);
                        }

                        // The progress dialog is shown before the request is sent.
                        showProgressDialog("");
                        signPresenter.cancelSign(orderLinkIdList);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
