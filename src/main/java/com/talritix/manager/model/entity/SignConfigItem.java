/*
 * Holds three int sign-off settings read from snake_case JSON keys and exposed through getters
 * only.
 */
package com.talritix.manager.model.entity;

import com.google.gson.annotations.SerializedName;

public class SignConfigItem {

    /**
     * Each setting reads 0 when its key is absent from the payload.
     */
    @SerializedName("co_delivery_sign")
    private int coDeliverySign;

    @SerializedName("pay_arrival_sign")
    private int payArrivalSign;

    @SerializedName("receipt_sign")
    private int receiptSign;

    public int getCoDeliverySign() {
        return coDeliverySign;
    }

    public int getPayArrivalSign() {
        return payArrivalSign;
    }

    public int getReceiptSign() {
        return receiptSign;
    }
}
