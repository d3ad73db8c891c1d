/*
 * Carries the pickup dispatch details for one shipment in the same shape as MMVehicleSendInfo, but
 * reads the keys Numbers, Weight, Volume and local_pick_goods_price. fromJSON fills ten fields
 * through MMModel's optString and returns this. The unit fields are set only by setters, and
 * getWeight and getVolume append them to the raw values.
 */
package com.talritix.manager.model.entity.vehicle;

import android.text.TextUtils;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

public class MMVehicleTakeInfo extends MMModel {

    private String OrderNum = "";

    private String local_pick_goods_price = "";

    private String startCity = "";

    private String toCity = "";

    private String GoodsName = "";

    private String Numbers = "";

    private String Weight = "";

    private String Volume = "";

    private String weight_unit = "";

    private String volume_unit = "";

    private String order_id = "";

    private String vanac_set = "";

    /**
     * Each call replaces all ten parsed fields but keeps any units set earlier, and returns this
     * for chaining.
     */
    public MMVehicleTakeInfo fromJSON(JSONObject json) {
        OrderNum = optString(json, "OrderNum");
        local_pick_goods_price = optString(json, "local_pick_goods_price");
        startCity = optString(json, "startCity");
        toCity = optString(json, "toCity");
        GoodsName = optString(json, "GoodsName");
        Numbers = optString(json, "Numbers");
        Weight = optString(json, "Weight");
        Volume = optString(json, "Volume");
        order_id = optString(json,"order_id");
        vanac_set = optString(json, "vanac_set");
        return this;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public String getLocal_pick_goods_price() {
        return local_pick_goods_price;
    }

    public String getNumbers() {
        return Numbers;
    }

    public String getOrderNum() {
        return OrderNum;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getStartCity() {
        return startCity;
    }

    public String getToCity() {
        return toCity;
    }

    public String getVolume() {
        // Joins value and unit directly: Volume "2" with volume_unit "" returns "2", and
        // getVolume_unit returns the unit alone.
        return Volume+volume_unit;
    }

    public String getVolume_unit() {
        return volume_unit;
    }

    public String getWeight() {
        // Weight is returned with weight_unit appended in the same way. With Weight "5" and
        // weight_unit "u" the result is "5u", which Double.parseDouble would reject, so read the
        // number through a value without the unit.
        return Weight+weight_unit;
    }

    public String getWeight_unit() {
        return weight_unit;
    }

    public boolean isMultiBatch() {
        // Same rule as MMVehicleSendInfo.isMultiBatch: true only for exactly "order", and false
        // for null or empty.
        return !TextUtils.isEmpty(vanac_set) && vanac_set.equals("order");
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public void setLocal_pick_goods_price(String local_pick_goods_price) {
        this.local_pick_goods_price = local_pick_goods_price;
    }

    public void setNumbers(String numbers) {
        Numbers = numbers;
    }

    public void setOrderNum(String orderNum) {
        OrderNum = orderNum;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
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

    public void setVolume(String volume) {
        Volume = volume;
    }

    public void setVolume_unit(String volume_unit) {
        this.volume_unit = volume_unit;
    }

    public void setWeight(String weight) {
        Weight = weight;
    }

    public void setWeight_unit(String weight_unit) {
        this.weight_unit = weight_unit;
    }
}
