/*
 * Wraps the print_info object of a ticket print response and parses it into the shared
 * PrintInfoBean; printInfo stays null when the key is absent.
 */
package com.talritix.assistant.model.entity.agent;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

public class CoDeliveryTicketPrintInfo {

    @SerializedName("print_info")
    public PrintInfoBean printInfo;

    public static CoDeliveryTicketPrintInfo objectFromData(String str) {
        return GsonProvider.getGson().fromJson(str, CoDeliveryTicketPrintInfo.class);
    }
}
