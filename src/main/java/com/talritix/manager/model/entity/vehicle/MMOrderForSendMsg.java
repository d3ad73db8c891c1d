/*
 * Holds one order's consignor, consignee, goods, city and routing values as received in JSON,
 * nearly all kept as raw strings with two booleans. objectFromData builds an instance from JSON
 * text through the shared Gson instance from GsonProvider. Callers then read values through the
 * getters or replace some of them through the setters. No field carries @SerializedName, so the
 * JSON key each field reads comes from its own name as the Gson instance's naming rules treat it,
 * and renaming a field changes the key it accepts.
 */
package com.talritix.manager.model.entity.vehicle;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.base.MMModel;

public class MMOrderForSendMsg extends MMModel {

    /**
     * The order identifier is kept as a string, so it is passed on and compared as text and is not
     * parsed anywhere in this class.
     */
    private String id;
    private String OrderNum;
    private String cor_msg_flag;
    private String cee_msg_flag;
    private String ConsignorName;
    private String ConsignorPhone;
    private String ConsignorAddress;
    private String ConsigneeMode;
    private String ConsigneeName;
    private String ConsigneePhone;
    private String ConsigneeAddress;
    private String GoodsName;
    private String pay_arrival;
    private String startCity;
    private String toCity;
    private String to_uid;
    private String to_order_id;
    private String orginOrderId;
    private String delivery;
    private String transit_shed_phone;
    private String transit_shed_addr;
    private String unload_state;
    private String cee_msg_flag_dmanage;
    /**
     * IsPhone and is_valid_phone_number are read from JSON true/false values. When a key is absent
     * the field stays false, so a false result cannot tell a missing key from an explicit false.
     */
    private boolean IsPhone;
    private String touserCity;
    private String touserArea;
    private String touserPhone;
    private String touserAddr;
    private String touserCompanyName;
    private String fromuserCity;
    private String fromuserArea;
    private String fromuserPhone;
    private String fromuserAddr;
    private String fromuserCompanyName;
    private boolean is_valid_phone_number;
    private String origin_order_id;
    private String Numbers_GoodsName;
    private String outOrderType;

    /**
     * Gson returns null for null or empty input and throws JsonSyntaxException on malformed text,
     * so callers must check the result for null. Keys absent from the JSON leave the matching
     * String fields null.
     */
    public static MMOrderForSendMsg objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, MMOrderForSendMsg.class);
    }

    /**
     * Getters hand back the stored string unchanged, so a value missing from the JSON comes back
     * as null rather than as an empty string.
     */
    public String getCee_msg_flag() {
        return cee_msg_flag;
    }

    public String getConsigneeAddress() {
        return ConsigneeAddress;
    }

    public String getConsigneeMode() {
        return ConsigneeMode;
    }

    public String getConsigneeName() {
        return ConsigneeName;
    }

    public String getConsigneePhone() {
        return ConsigneePhone;
    }

    public String getConsignorAddress() {
        return ConsignorAddress;
    }

    public String getConsignorName() {
        return ConsignorName;
    }

    public String getConsignorPhone() {
        return ConsignorPhone;
    }

    public String getDelivery() {
        return delivery;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public String getId() {
        return id;
    }

    public String getOrderNum() {
        return OrderNum;
    }

    public String getPay_arrival() {
        return pay_arrival;
    }

    public String getStartCity() {
        return startCity;
    }

    public String getToCity() {
        return toCity;
    }

    public String getTo_uid() {
        return to_uid;
    }

    public String getTouserArea() {
        return touserArea;
    }

    public String getTouserCity() {
        return touserCity;
    }

    public boolean isIsPhone() {
        return IsPhone;
    }

    public boolean isIs_valid_phone_number() {
        return is_valid_phone_number;
    }

    /**
     * Setters replace a single value in place and do no validation, so a null or blank string is
     * stored as given.
     */
    public void setConsigneeAddress(String ConsigneeAddress) {
        this.ConsigneeAddress = ConsigneeAddress;
    }

    public void setConsigneeMode(String ConsigneeMode) {
        this.ConsigneeMode = ConsigneeMode;
    }

    public void setConsigneeName(String ConsigneeName) {
        this.ConsigneeName = ConsigneeName;
    }

    public void setConsigneePhone(String ConsigneePhone) {
        this.ConsigneePhone = ConsigneePhone;
    }

    public void setConsignorAddress(String ConsignorAddress) {
        this.ConsignorAddress = ConsignorAddress;
    }

    public void setConsignorName(String ConsignorName) {
        this.ConsignorName = ConsignorName;
    }

    public void setConsignorPhone(String ConsignorPhone) {
        this.ConsignorPhone = ConsignorPhone;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderNum(String OrderNum) {
        this.OrderNum = OrderNum;
    }

    public void setPay_arrival(String pay_arrival) {
        this.pay_arrival = pay_arrival;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public void setToCity(String toCity) {
        this.toCity = toCity;
    }

    public void setTo_uid(String to_uid) {
        this.to_uid = to_uid;
    }
}
