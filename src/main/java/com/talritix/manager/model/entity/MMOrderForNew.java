/*
 * Holds one order row for list screens, filled from a JSON object by one of two parsers. fromJson
 * reads camelCase keys into the plain fields and snake_case keys into the LL fields, alongside
 * car_record_id, nNumbers and actual_load_numbers. fromJsonForUnload fills only orderId, the LL
 * fields, unloadNumbers and goodsName. Fields a parser does not name keep their earlier values, or
 * "" if never set. isSelected is UI state that neither parser touches.
 */
package com.talritix.manager.model.entity;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

public class MMOrderForNew  extends MMModel{

    private String orderId="";// id
    private String orderTo="";// toCity
    private String orderFrom="";
    private String orderNum="";
    private String billingDate="";
    private String orderIdLL="";
    private String orderToLL="";
    private String orderFromLL="";
    private String orderNumLL="";
    private String billingDateLL="";
    private String NumbersLL="";
    private String actual_load_numbersLL="";
    private String carRecordId="";
    public String goodsName="";

    /**
     * Only setSelected changes this flag, so re-parsing JSON into the same object keeps the
     * selection.
     */
    private boolean isSelected =false;

    // 跟车卸货专用

    public String unloadNumbers="";// 卸货数量

    /**
     * Every named key is overwritten, because org.json optString returns "" for a missing key, so
     * absent keys clear earlier values. For example, JSON carrying only "to_city" sets orderToLL
     * and leaves orderTo as "".
     */
    public void fromJson(JSONObject json) {
        this.orderId = json.optString("id");// id
        this.orderTo = json.optString("toCity");// toCity
        this.orderFrom = json.optString("startCity");
        this.orderNum = json.optString("OrderNum");
        this.billingDate = json.optString("billingDate");
        this.orderIdLL = json.optString("orderinfo_id");
        this.orderToLL = json.optString("to_city");
        this.orderFromLL = json.optString("start_city");
        this.orderNumLL = json.optString("order_num");
        this.billingDateLL = json.optString("billing_date");
        this.carRecordId = json.optString("car_record_id");
        // This parser reads the count from "nNumbers", while fromJsonForUnload reads it from
        // "numbers".
        this.NumbersLL = json.optString("nNumbers");
        this.actual_load_numbersLL = json.optString("actual_load_numbers");
        this.goodsName = json.optString("goods_name","");
    }

    /**
     * "order_id" fills both orderId and orderIdLL. orderNum is not read here, so callers after
     * this parse need getOrderNumLL rather than getOrderNum.
     */
    public void fromJsonForUnload(JSONObject json) {
        this.orderId = json.optString("order_id");// 订单id
        this.orderIdLL = json.optString("order_id");// 运单id
        this.orderToLL = json.optString("to_city");// toCity
        this.orderFromLL = json.optString("start_city");// startCity
        this.orderNumLL = json.optString("order_num");//order_num
        this.NumbersLL = json.optString("numbers");// 装货数量
        this.unloadNumbers = json.optString("unload_numbers");// 已卸货数合计
        this.goodsName = json.optString("goods_name","");
    }


    public String getActual_load_numbersLL() {
        return actual_load_numbersLL;
    }

    public void setBillingDate(String billingDate) {
        this.billingDate = billingDate;
    }

    public String getBillingDate() {
        return billingDate;
    }

    public String getBillingDateLL() {
        return billingDateLL;
    }

    public String getCarRecordId() {
        return carRecordId;
    }

    public void setCarRecordId(String carRecordId) {
        this.carRecordId = carRecordId;
    }

    public String getNumbersLL() {
        return NumbersLL;
    }

    public String getOrderFromLL() {
        return orderFromLL;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderIdLL() {
        return orderIdLL;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getOrderNumLL() {
        return orderNumLL;
    }

    public String getOrderToLL() {
        return orderToLL;
    }

    /**
     * Only fromJsonForUnload assigns this field, so after fromJson alone it stays "".
     */
    public String getUnloadNumbers() {
        return unloadNumbers;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
