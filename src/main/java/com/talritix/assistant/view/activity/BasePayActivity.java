/*
 * Adapts the shared pay activity for this app. doPay and onPayResult are left empty.
 * getPayTypeCode maps pay types 1 to 5 to the code strings the backend expects.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.NonNull;

import assistant.common.pay.PayResult;

public abstract class BasePayActivity extends assistant.common.pay.BasePayActivity {

    @Override
    protected void doPay(int payType, double amount) {
        // 这个回调什么都不需要做
    }

    @Override
    protected void onPayResult(int payType, @NonNull PayResult result) {
    }

    // 支付方式对应的后台编码
    protected String getPayTypeCode(int payType) {
        // Starts empty, so a type outside 1 to 5 (for example 0 or 6) falls through to default and
        // returns "".
        String code = "";
        switch (payType) {
            case 1:
                code = "37";
                break;
            case 2:
                code = "38";
                break;
            case 3:
                code = "36";
                break;
            case 4:
                code = "1";
                break;
            case 5:
                code = "2";
                break;
            default: break;
        }
        return code;
    }

}
