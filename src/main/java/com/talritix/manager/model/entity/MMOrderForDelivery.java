package com.talritix.manager.model.entity;

import android.text.TextUtils;

import com.talritix.manager.model.entity.base.MMModel;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Order row parsed from JSON; every text field starts as "" so getters return "" rather than null
 * before fromJson runs.
 */
public class MMOrderForDelivery extends MMModel implements Serializable {

    String orderID = "";// order_id
    String OrderNum = "";// OrderNum
    String startCity = "";// startCity
    String toCity = "";// toCity
    String billingDate = "";// billingDate
    String totalPrice = "";// total_price
    String PaymentMode = "";// PaymentMode
    String ConsignorName = "";// ConsignorName
    String ConsigneeName = "";// ConsigneeName
    String ConsigneeMode = "";// consignee_mode
    String GoodsName = "";// GoodsName
    String Numbers = "";// Numbers
    String PacketMode = "";// PacketMode
    /**
     * Filled from the JSON key "Weight" (singular), not "Weights".
     */
    String Weights = "";// Weight
    /**
     * fromJson never sets this, so it stays "" unless setWeight_unit is called.
     */
    String weight_unit = "";// weight_unit
    String Volume = "";// Volume
    String co_delivery = "";// co_delivery
    String co_delivery_fee = "";// co_delivery_fee
    String co_delivery_advance = "";// co_delivery_advance
    String pay_co_delivery = "";// pay_co_delivery
    String co_delivery_fee_done = "";// co_delivery_fee_done
    /**
     * These public *_todo strings feed getSendMoney and may be set directly by callers, bypassing
     * fromJson.
     */
    public String co_delivery_fee_todo = "";// co_delivery_fee_todo
    String pay_co_delivery_done = "";// pay_co_delivery_done
    public String pay_co_delivery_todo = "";// pay_co_delivery_todo
    String delivery_done = "";// delivery_done
    String delivery_todo = "";// delivery_todo
    String is_abnormal = "";// is_abnormal
    String abnormal_text = "";// abnormal_text
    String is_delivery_days_warn = "";// is_delivery_days_warn
    String delivery_days_warn_text = "";// delivery_days_warn_text
    String pay_co_delivery_n = "";// pay_co_delivery_n
    String co_delivery_fee_n = "";// co_delivery_fee_n
    public String billing_time="";// billing_time
    public String co_delivery_todo="";// co_delivery_todo
    public String co_delivery_paid_todo="";// co_delivery_paid_todo
    /**
     * UI selection state only; fromJson does not set it and equals ignores it.
     */
    public boolean isSelect=false;

    /**
     * Two orders are equal when these eight fields match: OrderNum, billing_time, startCity,
     * toCity, co_delivery_todo, Numbers, Weights and Volume. orderID, prices and names are
     * ignored, so two rows with different IDs but the same values compare equal. TextUtils.equals
     * treats two nulls as equal.
     */
    @Override
    public boolean equals(Object obj) {
        MMOrderForDelivery vo = (MMOrderForDelivery) obj;
        boolean flag = TextUtils.equals(OrderNum, vo.getOrderNum());
        // billing_time and co_delivery_todo are read as fields directly because they have no
        // getters.
        flag = flag && TextUtils.equals(billing_time, vo.billing_time);
        flag = flag && TextUtils.equals(startCity, vo.getStartCity());
        flag = flag && TextUtils.equals(toCity, vo.getToCity());
        flag = flag && TextUtils.equals(co_delivery_todo, vo.co_delivery_todo);
        flag = flag &&TextUtils.equals(Numbers, vo.getNumbers());
        flag = flag &&TextUtils.equals(Weights, vo.getWeights());
        flag = flag &&TextUtils.equals(Volume, vo.getVolume());
        return flag;
    }

    /**
     * Text used for display or logging. The labels are Chinese and totalPrice has no comma before
     * its label.
     */
    @Override
    public String toString() {
        return "[订单号：" + OrderNum + ",起点：" + startCity + ",终点："
                + toCity + "合计运费：" + totalPrice + ",货物名称："
                + GoodsName + ",,货物数目：" + Numbers + ",重量：" + Weights
                + ",体积：" + Volume + ",包装材料：" + PacketMode + "]";
    }

    /**
     * Overwrites every field it reads. A missing key gives "" from optString, so a partial JSON
     * object clears earlier values instead of keeping them. weight_unit is not read here.
     */
    public void fromJson(JSONObject json) {
        this.orderID = json.optString("order_id");
        this.OrderNum = json.optString("OrderNum");
        this.startCity = json.optString("startCity");
        this.toCity = json.optString("toCity");
        this.billingDate = json.optString("billingDate");
        this.totalPrice = json.optString("total_price");
        this.PaymentMode = json.optString("PaymentMode");
        this.ConsignorName = json.optString("ConsignorName");
        this.ConsigneeName = json.optString("ConsigneeName");
        this.ConsigneeMode = json.optString("consignee_mode");
        this.GoodsName = json.optString("GoodsName");
        this.Numbers = json.optString("Numbers");
        this.PacketMode = json.optString("PacketMode");
        // The server key is "Weight", stored in Weights.
        this.Weights = json.optString("Weight");
        this.Volume = json.optString("Volume");
        this.co_delivery = json.optString("co_delivery");
        this.co_delivery_fee = json.optString("co_delivery_fee");
        this.co_delivery_advance = json.optString("co_delivery_advance");
        this.pay_co_delivery = json.optString("pay_co_delivery");
        this.co_delivery_fee_done = json.optString("co_delivery_fee_done");
        this.co_delivery_fee_todo = json.optString("co_delivery_fee_todo");
        this.pay_co_delivery_done = json.optString("pay_co_delivery_done");
        this.pay_co_delivery_todo = json.optString("pay_co_delivery_todo");
        this.delivery_done = json.optString("delivery_done");
        this.delivery_todo = json.optString("delivery_todo");
        this.is_abnormal = json.optString("is_abnormal");
        this.abnormal_text = json.optString("abnormal_text");
        this.is_delivery_days_warn = json.optString("is_delivery_days_warn");
        this.delivery_days_warn_text = json.optString("delivery_days_warn_text");
        this.pay_co_delivery_n = json.optString("pay_co_delivery_n");
        this.co_delivery_fee_n = json.optString("co_delivery_fee_n");
        // These three keys sit outside the getter/setter set and are reached through the public
        // fields.
        this.billing_time =
                json.optString("billing_time");
        this.co_delivery_todo =
                json.optString("co_delivery_todo");
        this.co_delivery_paid_todo =
                json.optString("co_delivery_paid_todo");


    }


    /**
     * @return the abnormal_text
     */
    public String getAbnormal_text() {
        return abnormal_text;
    }

    /**
     * @return the billingDate
     */
    public String getBillingDate() {
        return billingDate;
    }

    /**
     * @return the co_delivery
     */
    public String getCo_delivery() {
        return co_delivery;
    }

    /**
     * @return the co_delivery_advance
     */
    public String getCo_delivery_advance() {
        return co_delivery_advance;
    }

    /**
     * @return the co_delivery_fee
     */
    public String getCo_delivery_fee() {
        return co_delivery_fee;
    }

    /**
     * @return the co_delivery_fee_n
     */
    public String getCo_delivery_fee_n() {
        return co_delivery_fee_n;
    }

    /**
     * @return the consignee_mode
     */
    public String getConsigneeMode() {
        return ConsigneeMode;
    }

    /**
     * @return the consigneeName
     */
    public String getConsigneeName() {
        return ConsigneeName;
    }

    /**
     * @return the consignorName
     */
    public String getConsignorName() {
        return ConsignorName;
    }

    /**
     * @return the delivery_days_warn_text
     */
    public String getDelivery_days_warn_text() {
        return delivery_days_warn_text;
    }

    /**
     * @return the goodsName
     */
    public String getGoodsName() {
        return GoodsName;
    }

    /**
     * @return the is_abnormal
     */
    public String getIs_abnormal() {
        return is_abnormal;
    }

    /**
     * @return the is_delivery_days_warn
     */
    public String getIs_delivery_days_warn() {
        return is_delivery_days_warn;
    }

    /**
     * @return the numbers
     */
    public String getNumbers() {
        return Numbers;
    }

    /**
     * @return the orderID
     */
    public String getOrderID() {
        return orderID;
    }

    /**
     * @return the orderNum
     */
    public String getOrderNum() {
        return OrderNum;
    }

    /**
     * @return the packet_mode
     */
    public String getPacketMode() {
        return PacketMode;
    }

    /**
     * @return the pay_co_delivery
     */
    public String getPay_co_delivery() {
        return pay_co_delivery;
    }

    /**
     * @return the pay_co_delivery_n
     */
    public String getPay_co_delivery_n() {
        return pay_co_delivery_n;
    }

    /**
     * @return the payment_mode
     */
    public String getPaymentMode() {
        return PaymentMode;
    }

    // Values that fail to parse count as 0.
    public float getSendMoney(){
        float f = 0;
        float coPay = 0;
        float fee = 0;
        // Each parse is guarded on its own, so one bad value zeroes only its own term. The catch
        // also swallows the NullPointerException from a null field.
        try{
            f = Float.valueOf(co_delivery_todo);
        }catch (Exception e){

        }
        try{
            fee = Float.valueOf(co_delivery_fee_todo);
        }catch (Exception e){

        }
        try{
            coPay = Float.valueOf(pay_co_delivery_todo);
        }catch (Exception e){

        }

        return f-fee-coPay;
    }


    /**
     * @return the startCity
     */
    public String getStartCity() {
        return startCity;
    }

    /**
     * @return the toCity
     */
    public String getToCity() {
        return toCity;
    }

    /**
     * @return the totalPrice
     */
    public String getTotalPrice() {
        return totalPrice;
    }

    /**
     * @return the volume
     */
    public String getVolume() {
        return Volume;
    }


    /**
     * @return the weights
     */
    public String getWeights() {
        return Weights;
    }


    /**
     * @param billingDate
     *            the billingDate to set
     */
    public void setBillingDate(String billingDate) {
        this.billingDate = billingDate;
    }
    /**
     * @param co_delivery
     *            the co_delivery to set
     */
    public void setCo_delivery(String co_delivery) {
        this.co_delivery = co_delivery;
    }
    /**
     * @param co_delivery_fee
     *            the co_delivery_fee to set
     */
    public void setCo_delivery_fee(String co_delivery_fee) {
        this.co_delivery_fee = co_delivery_fee;
    }

    /**
     * @param consigneeMode
     *            the consigneeMode to set
     */
    public void setConsigneeMode(String consigneeMode) {
        ConsigneeMode = consigneeMode;
    }

    /**
     * @param consigneeName
     *            the consigneeName to set
     */
    public void setConsigneeName(String consigneeName) {
        ConsigneeName = consigneeName;
    }

    /**
     * @param consignorName
     *            the consignorName to set
     */
    public void setConsignorName(String consignorName) {
        ConsignorName = consignorName;
    }

    /**
     * @param goodsName
     *            the goodsName to set
     */
    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    /**
     * @param numbers
     *            the numbers to set
     */
    public void setNumbers(String numbers) {
        Numbers = numbers;
    }

    /**
     * @param orderID
     *            the orderID to set
     */
    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    /**
     * @param orderNum
     *            the orderNum to set
     */
    public void setOrderNum(String orderNum) {
        OrderNum = orderNum;
    }

    /**
     * @param packetMode
     *            the packetMode to set
     */
    public void setPacketMode(String packetMode) {
        PacketMode = packetMode;
    }

    /**
     * @param pay_co_delivery
     *            the pay_co_delivery to set
     */
    public void setPay_co_delivery(String pay_co_delivery) {
        this.pay_co_delivery = pay_co_delivery;
    }

    /**
     * @param paymentMode
     *            the paymentMode to set
     */
    public void setPaymentMode(String paymentMode) {
        PaymentMode = paymentMode;
    }
    /**
     * @param startCity
     *            the startCity to set
     */
    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    /**
     * @param toCity
     *            the toCity to set
     */
    public void setToCity(String toCity) {
        this.toCity = toCity;
    }

    /**
     * @param totalPrice
     *            the totalPrice to set
     */
    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * @param volume
     *            the volume to set
     */
    public void setVolume(String volume) {
        Volume = volume;
    }

    public String getWeight_unit() {
        return weight_unit;
    }

    public void setWeight_unit(String weight_unit) {
        this.weight_unit = weight_unit;
    }
}
