/*
 * Carries a ticket's amount fields, order count and modify_fee_type value, all of which Gson reads
 * as strings.
 */
package com.talritix.assistant.model.entity.agent;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

public class TicketInfo {

    @SerializedName("")
    public String allCoDyPaidSat;

    @SerializedName("co_dy_fee_sat")
    public String coDyFeeSat;

    @SerializedName("co_dy_paid_sat")
    public String coDyPaidSat;

    @SerializedName("co_dy_pay_sat")
    public String coDyPaySat;

    @SerializedName("modify_fee_type")
    public String modifyFeeType;

    @SerializedName("order_count")
    public String orderCount;

    public static TicketInfo objectFromData(String str) {
        return GsonProvider.getGson().fromJson(str, TicketInfo.class);
    }
}
