/*
 * Carries one order's text fields and its MMFinanceCost list. Every string starts as "" rather
 * than null, and the cost list starts empty.
 */
package com.talritix.manager.model.entity.finance;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.ArrayList;

public class MMFinanceOrder extends MMModel {

    /**
     * With "" as the default, these getters return null only if a setter was given null.
     */
    private String orderNum = "";
    private String createTime = "";
    private String startCity = "";
    private String toCity = "";
    /**
     * payStatus, payMoney and settleStatus have getters but no setters here, so methods in this
     * class never change them from "".
     */
    private String payStatus = "";
    private String payMoney = "";
    private String settleStatus = "";

    /**
     * There is no setter, and the getter returns this same list, so callers add costs to it
     * directly.
     */
    private ArrayList<MMFinanceCost> costsList = new ArrayList<>();


    public ArrayList<MMFinanceCost> getCostsList() {
        return costsList;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getSettleStatus() {
        return settleStatus;
    }

    public String getStartCity() {
        return startCity;
    }

    public String getToCity() {
        return toCity;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public void setToCity(String toCity) {
        this.toCity = toCity;
    }
}
