/*
 * Carries an order number, an order id and a content string, parsed from JSON text by the
 * GsonProvider Gson; keys absent from the JSON leave their fields null.
 */
package com.talritix.manager.model.entity.torpedo;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.base.MMModel;

public class MMTorpedoSendInfo extends MMModel {

    public String orderNum;
    public String orderId;
    public String publishContent;

    public static MMTorpedoSendInfo objectFromData(String str) {

        return GsonProvider.get().fromJson(str, MMTorpedoSendInfo.class);
    }
}
