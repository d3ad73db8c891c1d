/*
 * Holds one waybill row of a delivery batch detail as parsed from JSON. Every scalar is kept as a
 * string, and goods packaging and names are string lists.
 */
package com.talritix.assistant.model.entity.waybill;

import assistant.common.util.gson.GsonProvider;

import java.util.List;

public class DeliveryTableBatchDetailInfo {

    public String billing_date;
    public String start;
    public String arr;
    public String order_num;
    public String total_price;
    public String cee_name;
    public String num;
    public String cor_name;
    public String volume;
    public String od_link_id;
    public String weight;
    public List<String> g_pkg;
    public List<String> g_name;

    public static DeliveryTableBatchDetailInfo objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, DeliveryTableBatchDetailInfo.class);
    }
}
