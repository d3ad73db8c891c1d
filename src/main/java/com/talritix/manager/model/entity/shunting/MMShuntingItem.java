/*
 * Holds the summary of one dispatch order as a list row: route cities, vehicle needs, prices, load
 * window, status flag, notification and response counts, and the assigned driver. Every field
 * starts as an empty string, and the class has no parsing or validation of its own.
 */
package com.talritix.manager.model.entity.shunting;

import com.talritix.manager.model.entity.base.MMModel;

/**
 * Description:  发货单系统调度
 */
public class MMShuntingItem extends MMModel {

    private String orderId = "";
    private String orderType = "";
    private String fromCity = "";
    private String toCity = "";
    private String carType = "";
    private String carLength = "";
    private String deliveryPrice = "";
    private String loadStartTime = "";
    private String loadEndTime = "";
    private String createTime = "";
    private String orderFlag = "";
    /**
     * The counts are kept as strings, so callers must convert them before comparing or adding.
     */
    private String notifyCount = "";
    private String responseCount = "";
    /**
     * Driver name and phone default to empty strings rather than null, so callers can display them
     * without a null check.
     */
    private String driverName = "";
    private String driverPhone = "";
    private String strikePrice = "";

    /**
     * Getters return the stored strings unchanged. orderType and loadEndTime have neither a getter
     * nor a setter. The counts, orderFlag, deliveryPrice and strikePrice can be read but not set.
     */
    public String getCarLength() {
        return carLength;
    }

    public String getCarType() {
        return carType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeliveryPrice() {
        return deliveryPrice;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public String getFromCity() {
        return fromCity;
    }

    public String getLoadStartTime() {
        return loadStartTime;
    }

    public String getNotifyCount() {
        return notifyCount;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getResponseCount() {
        return responseCount;
    }

    public String getStrikePrice() {
        return strikePrice;
    }

    public String getToCity() {
        return toCity;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public void setFromCity(String fromCity) {
        this.fromCity = fromCity;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setToCity(String toCity) {
        this.toCity = toCity;
    }
}
