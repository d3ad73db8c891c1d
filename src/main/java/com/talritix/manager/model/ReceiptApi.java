/*
 * Declares receipt initialisation, printing and closing. Each call takes an application Context
 * and a ValueCallback2; the interface itself enforces no call order among them.
 */
package com.talritix.manager.model;

import android.content.Context;

import com.talritix.manager.model.callback.ValueCallback2;

@Deprecated
public interface ReceiptApi {

    void initReceipt(Context appContext, ValueCallback2 callback);

    /**
     * The fee and modes are Strings, so no numeric type guards total_fee.
     */
    void printReceipt(String total_fee, String pay_mode, String use_type, Context appContext,
            ValueCallback2 callback);

    void closeReceipt(Context appContext, ValueCallback2 callback);
}
