/*
 * Holds a suggested unit price for one goods name, with the price and its unit kept as strings
 * read from the GoodsName, unit_price and unit_price_unit keys.
 */
package com.talritix.manager.model.entity;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

public class MMSugPriceUnit extends MMModel {

    private String GoodsName = "";
    private String unit_price = "";
    private String unit_price_unit = "";

    public void fromJson(JSONObject json) {
        this.GoodsName = json.optString("GoodsName");
        this.unit_price = json.optString("unit_price");
        this.unit_price_unit = json.optString("unit_price_unit");
    }


    public String getGoodsName() {
        return GoodsName;
    }

    public String getUnit_price() {
        return unit_price;
    }

    /**
     * unit_price_unit has no setter, so it changes only through fromJson.
     */
    public String getUnit_price_unit() {
        return unit_price_unit;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

}
