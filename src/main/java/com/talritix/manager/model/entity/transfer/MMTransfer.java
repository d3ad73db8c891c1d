/*
 * Holds one transfer order record as strings and fills it from a JSON object in fromJson, after
 * which the getters and setters read or replace single fields. Every field starts as an empty
 * string, so a record that was never parsed reads as empty rather than null. MMTransferAllInfo
 * builds one of these for each entry of its list array.
 */
package com.talritix.manager.model.entity.transfer;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

public class MMTransfer extends MMModel{



    private String 	OrderNum = "";					// 订单号
    private String 	billingDate = "";				// 发货日期
    private String 	ConsignorName = "";				// 发货人
    private String 	ConsigneeName = "";				// 收货人
    private String 	startCity = "";					// 起始地
    private String 	toCity = "";					// 目的地
    private String 	GoodsName = "";					// 货物名称
    /**
     * Count, weight and volume are kept as text exactly as received, so a caller that needs to do
     * arithmetic on them must parse them first; their units are held in the unit fields below.
     */
    private String 	Numbers = "";					// 件数
    private String 	Weight = "";					// 重量
    private String 	Volume = "";					// 体积
    private String	order_id = "";					// order_id
    private String  freight = "";                   // 运费
    private String  PaymentMode = "";               // 支付方式
    private String  PacketMode = "";                 // 包装方式
    /**
     * Kept as the raw string from the JSON and never interpreted here; there is no setter, so only
     * fromJson changes it.
     */
    private String  is_transfer = "";                  // 状态
    /**
     * These unit labels belong to the count, weight and volume values above, and the class has no
     * setters for them, so only fromJson can set them.
     */
    private String  numbersUnit="";
    private String  weightUnit="";
    private String  volumeUnit="";

    /**
     * Overwrites every field from its matching key, and org.json optString returns an empty string
     * when a key is absent. A partial object therefore clears the fields it does not carry rather
     * than keeping their earlier values. The object must not be null, because every assignment
     * reads from it.
     */
    public void fromJson(JSONObject jsonObject) {

        OrderNum = jsonObject.optString("OrderNum");
        billingDate = jsonObject.optString("billingDate");			// 发货时间
        ConsignorName = jsonObject.optString("ConsignorName");		// 发货人
        ConsigneeName = jsonObject.optString("ConsigneeName");		// 收货人
        startCity = jsonObject.optString("startCity");				// 出发地
        toCity = jsonObject.optString("toCity");						// 目的地
        GoodsName = jsonObject.optString("GoodsName");				// 货物名称
        Numbers = jsonObject.optString("Numbers");					// 件数
        Weight = jsonObject.optString("Weight");						// 重量
        Volume = jsonObject.optString("Volume");						// 体积
        order_id = jsonObject.optString("order_id");					// order_id
        // Freight is read from the totalPrice key, not from a key named freight, so a rename of
        // that JSON field has to be made here.
        freight = jsonObject.optString("totalPrice");                // 运费
        PaymentMode = jsonObject.optString("PaymentMode");           // 支付方式
        PacketMode = jsonObject.optString("PacketMode");             // 包装方式
        is_transfer = jsonObject.optString("is_transfer");              // 状态
        numbersUnit = jsonObject.optString("numbersUnit");
        weightUnit = jsonObject.optString("weightUnit");
        volumeUnit = jsonObject.optString("volumeUnit");

    }

    public String getBillingDate() {
        return billingDate;
    }

    public String getConsigneeName() {
        return ConsigneeName;
    }

    public String getConsignorName() {
        return ConsignorName;
    }

    public String getFreight() {
        return freight;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public String getIs_transfer() {
        return is_transfer;
    }

    public String getNumbers() {
        return Numbers;
    }

    public String getNumbersUnit() {
        return numbersUnit;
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

    public String getToCity() {
        return toCity;
    }

    public String getVolume() {
        return Volume;
    }

    public String getVolumeUnit() {
        return volumeUnit;
    }

    public String getWeight() {
        return Weight;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public void setBillingDate(String billingDate) {
        this.billingDate = billingDate;
    }

    public void setConsigneeName(String consigneeName) {
        ConsigneeName = consigneeName;
    }

    public void setConsignorName(String consignorName) {
        ConsignorName = consignorName;
    }

    public void setFreight(String freight) {
        this.freight = freight;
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

    public void setPacketMode(String macketMode) {
        this.PacketMode = macketMode;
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

    public void setVolume(String volume) {
        Volume = volume;
    }

    public void setWeight(String weight) {
        Weight = weight;
    }

}
