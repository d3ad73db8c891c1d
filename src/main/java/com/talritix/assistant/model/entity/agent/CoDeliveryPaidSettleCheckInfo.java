/*
 * Parses a paid-settlement check response into an object with no fields, so every JSON property is
 * ignored and only malformed input fails.
 */
package com.talritix.assistant.model.entity.agent;

import assistant.common.util.gson.GsonProvider;

public class CoDeliveryPaidSettleCheckInfo {

    public static CoDeliveryPaidSettleCheckInfo objectFromData(String str) {
        return GsonProvider.getGson().fromJson(str, CoDeliveryPaidSettleCheckInfo.class);
    }
}
