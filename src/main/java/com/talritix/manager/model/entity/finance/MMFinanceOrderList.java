/*
 * Groups MMFinanceOrder entries with summary totals kept as strings. setOrders replaces the whole
 * list, and getOrders returns the current list itself rather than a copy.
 */
package com.talritix.manager.model.entity.finance;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.ArrayList;

public class MMFinanceOrderList extends MMModel {

    private ArrayList<MMFinanceOrder> orders = new ArrayList<>();

    /**
     * Of these summary fields only orderCount has a getter. The others have no accessors in this
     * class.
     */
    private String totalVolume = ""; // 总体积
    private String totalNumbers = ""; // 总件数
    private String totalWeight = ""; // 总重量
    private String orderCount = ""; // 总票数
    private String coDelivery = ""; // 合单

    private String totalPrice = "";


    public String getOrderCount() {
        return orderCount;
    }

    public ArrayList<MMFinanceOrder> getOrders() {
        return orders;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    /**
     * The list is stored as given, so passing null makes getOrders return null.
     */
    public void setOrders(ArrayList<MMFinanceOrder> orders) {
        this.orders = orders;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
