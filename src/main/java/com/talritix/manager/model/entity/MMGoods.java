/*
 * Holds one goods line of an order, filled from a JSON object by fromJson, with each field read
 * from the key of the same name. Counts and codes stay as text, weight and volume are integers,
 * and the unit price is a double.
 */
package com.talritix.manager.model.entity;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

/**
 * 货物信息
 */

public class MMGoods extends MMModel{


    private String id = "";
    private String pid = "";
    private String factUid = "";
    private String corId = "";
    private String oid = "";
    private String OrderNum = "";
    private String GoodsName = "";
    private String Numbers = "";
    private int Weight = 0;
    private int Volume = 0;
    private String PacketMode = "";
    private String sort = "";
    /**
     * optDouble gives NaN, not 0, when unit_price is missing or not numeric, so this initial 0
     * does not survive fromJson.
     */
    private double unit_price = 0;
    private String unit_price_unit = "";
    private String status = "";
    private String CreateTime = "";
    private String db_update_time = "";

    public MMGoods() {
    }

    public void fromJson(JSONObject itemJson) {
        id = itemJson.optString("id");
        pid = itemJson.optString("pid");
        factUid = itemJson.optString("factUid");
        corId = itemJson.optString("corId");
        oid = itemJson.optString("oid");
        OrderNum = itemJson.optString("OrderNum");
        GoodsName = itemJson.optString("GoodsName");
        Numbers = itemJson.optString("Numbers");
        // optInt returns 0 for a missing or non-numeric value and truncates fractions, e.g. 12.7
        // becomes 12.
        Weight = itemJson.optInt("Weight");
        Volume = itemJson.optInt("Volume");
        PacketMode = itemJson.optString("PacketMode");
        sort = itemJson.optString("sort");
        unit_price = itemJson.optDouble("unit_price");
        unit_price_unit = itemJson.optString("unit_price_unit");
        // The unit code "per_number" is shortened to "per_num" and other codes pass through
        // unchanged; because optString returns "" for a missing key, equals never meets null here.
        if(unit_price_unit.equals("per_number")){
            unit_price_unit = "per_num";
        }
        status = itemJson.optString("status");
        CreateTime = itemJson.optString("CreateTime");
        db_update_time = itemJson.optString("db_update_time");
    }


    public String getCreateTime() {
        return CreateTime;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public String getId() {
        return id;
    }

    public String getNumbers() {
        return Numbers;
    }

    public String getOrderNum() {
        return OrderNum;
    }

    public String getPacketMode() {
        return PacketMode;
    }

    public String getPid() {
        return pid;
    }

    public String getSort() {
        return sort;
    }

    public String getStatus() {
        return status;
    }

    public double getUnit_price() {
        return unit_price;
    }

    public int getVolume() {
        return Volume;
    }

    public int getWeight() {
        return Weight;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
