/*
 * Looks the code up in WaybillOptions.paymentNameMap. A missing entry gives back the input itself,
 * so a non-null code never yields a null name.
 */
package com.talritix.assistant.util;

import com.talritix.assistant.codes.WaybillOptions;

/**
 * 付款方式缩写（pay_billing 等）转成显示的名称，未知的原样返回
 */
public class PayModeFormatter {

    public String format(String payMode) {
        String name = WaybillOptions.paymentNameMap().get(payMode);
        return name != null ? name : payMode;
    }
}
