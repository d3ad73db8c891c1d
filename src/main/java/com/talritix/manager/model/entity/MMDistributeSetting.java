/*
 * Holds a single delivery-pay-days setting as text, built from a JSON string by Gson through
 * objectFromData.
 */
package com.talritix.manager.model.entity;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.base.MMModel;

public class MMDistributeSetting extends MMModel {

    private String delivery_pay_days;

    /**
     * Gson fills the field whose name matches the JSON key "delivery_pay_days"; a missing key
     * leaves it null.
     */
    public static MMDistributeSetting objectFromData(String str) {
        return GsonProvider.getGson().fromJson(str, MMDistributeSetting.class);
    }

    public String getDelivery_pay_days() {
        return delivery_pay_days;
    }

    public void setDelivery_pay_days(String delivery_pay_days) {
        this.delivery_pay_days = delivery_pay_days;
    }
}
