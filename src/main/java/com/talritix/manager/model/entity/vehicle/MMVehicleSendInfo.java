/*
 * Carries the dispatch details for one shipment. fromJSON copies ten keys from a JSONObject into
 * String fields through MMModel's optString helper and returns the same instance. weight_unit and
 * volume_unit are not read from JSON, so getfWeight and getfVolume append whatever a setter last
 * stored there, or nothing. isMultiBatch reports whether vanac_set equals "order".
 */
package com.talritix.manager.model.entity.vehicle;

import android.text.TextUtils;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

/**
 * 发货派车信息
 */
public class MMVehicleSendInfo extends MMModel {

    private String OrderNum = "";

    private String remote_delivery_price = "";

    private String startCity = "";

    private String toCity = "";

    private String GoodsName = "";

    private String nNumbers = "";

    private String fWeight = "";

    private String fVolume = "";

    private String weight_unit = "";

    private String volume_unit = "";

    private String order_id = "";

    private String vanac_set = "";

    /**
     * Overwrites each of the ten parsed fields on every call while leaving weight_unit and
     * volume_unit as they were. It returns this so the call can be chained after new.
     */
    public MMVehicleSendInfo fromJSON(JSONObject json) {
        OrderNum = optString(json, "OrderNum");
        remote_delivery_price = optString(json, "remote_delivery_price");
        startCity = optString(json, "startCity");
        toCity = optString(json, "toCity");
        GoodsName = optString(json, "GoodsName");
        nNumbers = optString(json, "nNumbers");
        fWeight = optString(json, "fWeight");
        fVolume = optString(json, "fVolume");
        order_id = optString(json,"order_id");
        vanac_set = optString(json, "vanac_set");
        return this;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public String getOrderNum() {
        return OrderNum;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getRemote_delivery_price() {
        return remote_delivery_price;
    }

    public String getStartCity() {
        return startCity;
    }

    public String getToCity() {
        return toCity;
    }

    public String getVolume_unit() {
        return volume_unit;
    }

    public String getWeight_unit() {
        return weight_unit;
    }

    public String getfVolume() {
        // Concatenates value and unit with no separator: fVolume "3" with volume_unit "" gives
        // "3". If setfVolume(null) was called, string concatenation yields "null" followed by the
        // unit.
        return fVolume+volume_unit;
    }

    public String getfWeight() {
        return fWeight+weight_unit;
    }

    public String getnNumbers() {
        return nNumbers;
    }

    public boolean isMultiBatch() {
        // The TextUtils.isEmpty check makes a null or empty vanac_set return false before equals
        // is reached. The comparison is exact and case-sensitive, so "Order" also gives false.
        return !TextUtils.isEmpty(vanac_set) && vanac_set.equals("order");
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public void setOrderNum(String orderNum) {
        OrderNum = orderNum;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setRemote_delivery_price(String remote_delivery_price) {
        this.remote_delivery_price = remote_delivery_price;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public void setToCity(String toCity) {
        this.toCity = toCity;
    }

    public void setVanac_set(String vanac_set) {
        this.vanac_set = vanac_set;
    }

    public void setVolume_unit(String volume_unit) {
        this.volume_unit = volume_unit;
    }

    public void setWeight_unit(String weight_unit) {
        this.weight_unit = weight_unit;
    }

    public void setfVolume(String fVolume) {
        this.fVolume = fVolume;
    }

    public void setfWeight(String fWeight) {
        this.fWeight = fWeight;
    }

    public void setnNumbers(String nNumbers) {
        this.nNumbers = nNumbers;
    }
}
