/*
 * Carries one consignor's CRM summary as decoded from JSON: contact and organisation details,
 * monthly count and freight, settled and unsettled freight, and delivery timing. objectFromData
 * passes the string to the shared Gson instance. Gson builds the object through the no-arg
 * constructor, so each field starts as "" and keeps that value if its key is absent. Each freight
 * amount has a paired *_unit string kept alongside it. Every value, numbers and times included,
 * stays as a string.
 */
package com.talritix.assistant.model.entity.crm;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

public class CorInfo {

    @SerializedName("name")
    public String name;
    @SerializedName("telephone")
    public String telephone;
    @SerializedName("type")
    public String type;
    @SerializedName("m_count")
    public String mCount;
    @SerializedName("m_freight")
    public String mFreight;
    @SerializedName("freight_unit")
    public String freightUnit;
    @SerializedName("undelivery_day")
    public String unDeliveryDay;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("org_name")
    public String orgName;
    @SerializedName("in_out_freight")
    public String inOutFreight;
    @SerializedName("in_out_freight_unit")
    public String inOutFreightUnit;
    @SerializedName("un_settle_freight")
    public String unSettleFreight;
    @SerializedName("un_settle_freight_unit")
    public String unSettleFreightUnit;
    @SerializedName("settled_freight")
    public String settledFreight;
    @SerializedName("settled_freight_unit")
    public String settledFreightUnit;
    @SerializedName("delivery_period")
    public String deliveryPeriod;
    @SerializedName("last_deliver_time")
    public String lastDeliverTime;
    @SerializedName("forecast_time")
    public String forecastTime;

    /**
     * The "" defaults let views set text straight from these fields; only keys missing from the
     * JSON keep the default, and a JSON null overrides it.
     */
    public CorInfo() {
        name = "";
        telephone = "";
        type = "";
        mCount = "";
        mFreight = "";
        freightUnit = "";
        unDeliveryDay = "";
        createTime = "";
        orgName = "";
        inOutFreight = "";
        inOutFreightUnit = "";
        unSettleFreight = "";
        unSettleFreightUnit = "";
        settledFreight = "";
        settledFreightUnit = "";
        deliveryPeriod = "";
        lastDeliverTime = "";
        forecastTime = "";
    }

    /**
     * Null or empty input yields null rather than an empty CorInfo, so callers must check the
     * result.
     */
    public static CorInfo objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, CorInfo.class);
    }
}
