/*
 * Parses a ticket paid-check response into an object with no fields, so no JSON properties are
 * kept.
 */
package com.talritix.assistant.model.entity.agent;

import assistant.common.util.gson.GsonProvider;

public class TicketPaidCheckInfo {

    public static TicketPaidCheckInfo objectFromData(String str) {
        return GsonProvider.getGson().fromJson(str, TicketPaidCheckInfo.class);
    }
}
