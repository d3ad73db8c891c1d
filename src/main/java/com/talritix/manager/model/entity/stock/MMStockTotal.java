/*
 * Holds the totals row of a stock list: numbers, weight and volume with their units, prices, cash
 * on delivery, quantity and profit. fromJson assigns every field on each call. The first five keys
 * use the JSONObject's own optString, and the rest use the helper inherited from MMModel.
 */
package com.talritix.manager.model.entity.stock;

import com.talritix.manager.model.entity.base.MMModel;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 统计 对象    自己出
 */
public class MMStockTotal extends MMModel implements Serializable {

    /**
     * Amounts stay as the server's strings; nothing here converts or sums them.
     */
    String totalNumbers = "";
    String totalWeight = "";
    String totalVolume = "";
    String weight_unit = "";
    String volume_unit = "";
    String totalPrice = "";
    String collectionOnDelivery = "";
    String totalQuantity = "";
    String actual_price = "";
    String profit = "";

    public void fromJson(JSONObject json) {

        totalNumbers = json.optString("totalNumbers");
        totalWeight = json.optString("totalWeight");
        totalVolume = json.optString("totalVolume");
        weight_unit = json.optString("weight_unit");
        volume_unit = json.optString("volume_unit");
        actual_price = optString(json, "actual_price");

        // Two spellings of the total price are accepted. total_price is read first, and totalPrice
        // replaces it whenever that key is present, so {"total_price":"10","totalPrice":"12"}
        // yields "12", while a response with only total_price yields "10".
        totalPrice = optString(json, "total_price");
        if (json.has("totalPrice")) {
            totalPrice = optString(json, "totalPrice");
        }

        collectionOnDelivery = optString(json, "collection_on_delivery");
        totalQuantity = optString(json, "total_quantity");
        profit = optString(json, "profit");
    }

    public String getActual_price() {
        return actual_price;
    }

    public String getCollectionOnDelivery() {
        return collectionOnDelivery;
    }

    public String getProfit() {
        return profit;
    }

    public String getTotalNumbers() {
        return totalNumbers;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public String getTotalVolume() {
        return totalVolume;
    }

    public String getTotalWeight() {
        return totalWeight;
    }

    public String getVolume_unit() {
        return volume_unit;
    }

    public String getWeight_unit() {
        return weight_unit;
    }

    /**
     * 修改代收货款
     */
    public void setCollectionOnDelivery(String collectionOnDelivery) {
        // Lets callers overwrite the parsed value; the next fromJson call replaces it again.
        this.collectionOnDelivery = collectionOnDelivery;
    }

    /**
     * 修改 总运费
     */
    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setVolume_unit(String volume_unit) {
        this.volume_unit = volume_unit;
    }

    public void setWeight_unit(String weight_unit) {
        this.weight_unit = weight_unit;
    }
}
