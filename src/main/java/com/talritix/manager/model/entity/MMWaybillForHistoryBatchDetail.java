/*
 * Holds one waybill row as strings: order id and number, start and destination cities, consignor
 * and consignee, goods names, quantity, weight and volume totals, price, collection_on_delivery,
 * payment and packing modes, receipt count and billing date. There are two ways to build one.
 * objectFromData passes a JSON string to the shared Gson instance, or fromJson fills an existing
 * instance key by key. The getters return the stored text unchanged, and the setters replace only
 * some of the fields.
 */
package com.talritix.manager.model.entity;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

public class MMWaybillForHistoryBatchDetail extends MMModel {

    /**
     * Gson returns null for a null or empty string and throws for malformed JSON, so callers get
     * either a filled instance, null or an exception.
     */
    public static MMWaybillForHistoryBatchDetail objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, MMWaybillForHistoryBatchDetail.class);
    }
    /**
     * Every field starts as "", so a value that is never supplied reads back as "" instead of
     * null. Each field name is exactly the JSON key that fromJson reads for it.
     */
    private String collection_on_delivery = "";
    private String total_price = "";
    private String weight = "";
    private String orderid = "";
    private String consignee_name = "";
    private String start_city = "";
    private String order_number = "";
    private String consignor_name = "";
    private String to_city = "";
    private String goods_names = "";
    private String receipt_count = "";
    private String payment_mode = "";
    private String total_quantity = "";
    private String total_volume = "";
    private String total_weight = "";
    private String packet_modes = "";
    /**
     * fromJson never reads a weight_unit key, so this field changes only through a Gson parse or
     * setWeight_unit.
     */
    private String weight_unit = "";
    private String billing_date = "";

    /**
     * Each optString call yields "" for a missing key, so a sparse object overwrites the absent
     * fields with "" rather than keeping earlier values. weight and total_weight are read from
     * separate keys and are not compared or combined.
     */
    public void fromJson(final JSONObject jsonObject) {
        this.weight = jsonObject.optString("weight");
        this.orderid = jsonObject.optString("orderid");
        this.order_number = jsonObject.optString("order_number");
        this.start_city = jsonObject.optString("start_city");
        this.to_city = jsonObject.optString("to_city");
        this.receipt_count = jsonObject.optString("receipt_count");
        this.collection_on_delivery = jsonObject.optString("collection_on_delivery");
        this.total_price = jsonObject.optString("total_price");
        this.consignor_name = jsonObject.optString("consignor_name");
        this.consignee_name = jsonObject.optString("consignee_name");
        this.goods_names = jsonObject.optString("goods_names");
        this.payment_mode = jsonObject.optString("payment_mode");
        this.total_quantity = jsonObject.optString("total_quantity");
        this.total_volume = jsonObject.optString("total_volume");
        this.total_weight = jsonObject.optString("total_weight");
        this.packet_modes = jsonObject.optString("packet_modes");
        this.billing_date = jsonObject.optString("billing_date");
    }

    public String getBilling_date() {
        return billing_date;
    }

    public String getCollection_on_delivery() {
        return collection_on_delivery;
    }

    public String getConsignee_name() {
        return consignee_name;
    }

    public String getConsignor_name() {
        return consignor_name;
    }

    public String getGoods_names() {
        return goods_names;
    }

    public String getOrder_number() {
        return order_number;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getPacket_modes() {
        return packet_modes;
    }

    public String getPayment_mode() {
        return payment_mode;
    }

    public String getStart_city() {
        return start_city;
    }

    public String getTo_city() {
        return to_city;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getTotal_quantity() {
        return total_quantity;
    }

    public String getTotal_volume() {
        return total_volume;
    }

    public String getTotal_weight() {
        return total_weight;
    }

    public String getWeight() {
        return weight;
    }

    public String getWeight_unit() {
        return weight_unit;
    }

    public void setBilling_date(String billing_date) {
        this.billing_date = billing_date;
    }

    public void setCollection_on_delivery(String collection_on_delivery) {
        this.collection_on_delivery = collection_on_delivery;
    }

    public void setConsignee_name(String consignee_name) {
        this.consignee_name = consignee_name;
    }

    public void setConsignor_name(String consignor_name) {
        this.consignor_name = consignor_name;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setPayment_mode(String payment_mode) {
        this.payment_mode = payment_mode;
    }

    public void setStart_city(String start_city) {
        this.start_city = start_city;
    }

    public void setTo_city(String to_city) {
        this.to_city = to_city;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setWeight_unit(String weight_unit) {
        this.weight_unit = weight_unit;
    }
}
