package com.talritix.manager.model.entity.finance;

import com.talritix.manager.model.entity.base.MMModel;

public class MMFinance extends MMModel {
    private String name = "";//付款对象
    private String phone = "";//联系电话
    private String date = "";//日期
    private String orderPayType = "";//总计对账信息 到付（可单个）
    private String orderCount = "";//订单数量
    /**
     * Amounts are kept as text, so any sum or comparison must parse them first, and
     * Double.parseDouble on the empty default throws NumberFormatException.
     */
    private String totalPrice = "";//总计
    private String totalPriceToDo = "";//待对账
    private String payStatus = "";//付款状态
    private String payMoney = "";//已付
    /**
     * From here on, each payment kind is a triple named X, XDone and XTodo, holding the total and
     * its reconciled and pending parts.
     */
    private String payBilling = "";//总计对账信息 月结
    private String payBillingDone = "";//已对账
    private String payBillingTodo = "";//待对账
    private String payOmr = "";//总计对账信息 到付（可单个）
    private String payOmrDone = "";//已对账
    private String payOmrTodo = "";//待对账
    private String payCredit = "";//总计对账信息 欠款
    private String payCreditDone = "";//已对账
    private String payCreditTodo = "";//待对账
    private String payCoDelivery = "";//总计对账信息 代收货款
    private String payCoDeliveryDone = "";//已对账
    private String payCoDeliveryTodo = "";//待对账
    private String coDelivery = "";//总计对账信息 代收货款
    private String coDeliveryDone = "";//已对账
    private String coDeliveryTodo = "";//待对账
    private String cashReturn = "";//回单付
    private String cashReturnDone = "";//回单付
    private String cashReturnTodo = "";//回单付
    private String discount = "";//优惠
    private String discountDone = "";//优惠
    private String discountTodo = "";//优惠
    private String payArrival = "";//休前到付
    private String payArrivalDone = "";//休前到付
    private String payArrivalTodo = "";//休前到付


    public String getCashReturn() {
        return cashReturn;
    }

    public String getDate() {
        return date;
    }

    public String getDiscount() {
        return discount;
    }

    public String getName() {
        return name;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public String getOrderPayType() {
        return orderPayType;
    }

    public String getPayArrival() {
        return payArrival;
    }

    public String getPayBilling() {
        return payBilling;
    }

    public String getPayCoDelivery() {
        return payCoDelivery;
    }

    public String getPhone() {
        return phone;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setCashReturn(String cashReturn) {
        this.cashReturn = cashReturn;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderPayType(String orderPayType) {
        this.orderPayType = orderPayType;
    }

    public void setPayArrival(String payArrival) {
        this.payArrival = payArrival;
    }

    public void setPayBilling(String payBilling) {
        this.payBilling = payBilling;
    }

    public void setPayCoDelivery(String payCoDelivery) {
        this.payCoDelivery = payCoDelivery;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
