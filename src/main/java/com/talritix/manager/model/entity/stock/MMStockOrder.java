/*
 * Holds one stock order row parsed from a JSON object: route, billing, parties, goods measures,
 * record identifiers and a tag map. fromJson copies each string field from the key with the same
 * name, so field names must match the server's keys exactly, including their mixed casing. The
 * fields are package-private, so classes in this package can read those that have no getter, such
 * as g_oid, the car record ids and stocksTag.
 */
package com.talritix.manager.model.entity.stock;

import com.talritix.manager.model.entity.base.MMModel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * 货物信息 对象    自己出
 */

public class MMStockOrder extends MMModel implements Serializable {

    /**
     * Field names mirror the JSON keys, which is why their casing varies between snake_case,
     * camelCase and leading capitals.
     */
    String order_id = "";
    String OrderNum = "";
    String startCity = "";
    String toCity = "";
    String billingDate = "";
    String totalPrice = "";
    String PaymentMode = "";
    String ConsignorName = "";
    String ConsigneeName = "";

    /**
     * These identifiers, like stocksTag, are parsed but have neither a getter nor a setter.
     */
    String g_oid = "";
    String shuttle_car_record_id = "";
    String unload_car_record_id = "";

    String ConsigneeMode = "";

    String uid = "";
    String GoodsName = "";
    String Numbers = "";
    String Weight = "";
    String Volume = "";
    String PacketMode = "";
    String stocksTag = "";
    String weight_unit = "";
    String volume_unit = "";


    /**
     * Maps each tag's value to its key, the reverse of the JSON object it comes from.
     */
    HashMap<String, String> tags = new HashMap<>();

    public void fromJson(JSONObject json) {

        // optString returns an empty string for a missing key, so every scalar field is non-null
        // after parsing.
        order_id = json.optString("order_id");
        OrderNum = json.optString("OrderNum");
        startCity = json.optString("startCity");
        toCity = json.optString("toCity");
        billingDate = json.optString("billingDate");
        totalPrice = json.optString("totalPrice");
        PaymentMode = json.optString("PaymentMode");
        ConsignorName = json.optString("ConsignorName");
        ConsigneeName = json.optString("ConsigneeName");
        g_oid = json.optString("g_oid");
        shuttle_car_record_id = json.optString("shuttle_car_record_id");
        unload_car_record_id = json.optString("unload_car_record_id");
        ConsigneeMode = json.optString("ConsigneeMode");
        uid = json.optString("uid");
        GoodsName = json.optString("GoodsName");
        Numbers = json.optString("Numbers");
        Weight = json.optString("Weight");
        Volume = json.optString("Volume");
        PacketMode = json.optString("PacketMode");
        stocksTag = json.optString("stocksTag");
        weight_unit = json.optString("weight_unit");
        volume_unit = json.optString("volume_unit");


        // A missing tags key, or one whose value is not an object, leaves the map untouched.
        if (json.optJSONObject("tags") != null) {
            JSONObject jobj = json.optJSONObject("tags");

            // The raw Iterator yields keys as Objects, hence the toString call.
            Iterator iter = jobj.keys();

            // map each tag value back to its key
            while (iter.hasNext()) {
                String key = iter.next().toString();
                // Because values become keys, tags {"a":"x","b":"y"} produce the map {x=a, y=b}.
                // When two tags share a value, only the key iterated last is kept. The map is not
                // cleared here, so a repeated fromJson call adds to the entries left by the
                // earlier one.
                tags.put(jobj.optString(key), key);
            }

        }

    }

    public String getBillingDate() {
        return billingDate;
    }

    public String getConsigneeMode() {
        return ConsigneeMode;
    }

    public String getConsigneeName() {
        return ConsigneeName;
    }

    public String getConsignorName() {
        return ConsignorName;
    }

    public String getGoodsName() {
        return GoodsName;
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

    public String getPacketMode() {
        return PacketMode;
    }

    public String getPaymentMode() {
        return PaymentMode;
    }

    public String getStartCity() {
        return startCity;
    }

    /**
     * Returns the live map, so changes made by the caller affect this order.
     */
    public HashMap<String, String> getTags() {
        return tags;
    }

    public String getToCity() {
        return toCity;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getUid() {
        return uid;
    }

    public String getVolume() {
        return Volume;
    }

    public String getVolume_unit() {
        return volume_unit;
    }

    public String getWeight() {
        return Weight;
    }

    public String getWeight_unit() {
        return weight_unit;
    }

    public void setBillingDate(String billingDate) {
        this.billingDate = billingDate;
    }

    public void setConsigneeMode(String consigneeMode) {
        // The parameter differs from the field only in case, so the bare name refers to the field
        // and no this is needed.
        ConsigneeMode = consigneeMode;
    }

    public void setConsigneeName(String consigneeName) {
        ConsigneeName = consigneeName;
    }

    public void setConsignorName(String consignorName) {
        ConsignorName = consignorName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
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

    public void setPacketMode(String packetMode) {
        PacketMode = packetMode;
    }

    public void setPaymentMode(String paymentMode) {
        PaymentMode = paymentMode;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public void setToCity(String toCity) {
        this.toCity = toCity;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUid(String uid) {
        this.uid = uid;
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
