/*
 * Holds the detailed bill for one payee and is Parcelable so it can travel between Android
 * components. writeToParcel writes eleven strings and then costsList of MMFinanceFreight, and the
 * protected Parcel constructor, reached through CREATOR, reads them back in the same order. The
 * two methods must therefore change together.
 */
package com.talritix.manager.model.entity.finance;

import android.os.Parcel;
import android.os.Parcelable;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.ArrayList;

public class MMFinanceBillDetail extends MMModel implements Parcelable{
    private String name = "";//付款对象
    private String phone = "";//联系电话
    private String date = "";//日期
    private String orderPayType = "";//总计对账信息-到付（可单个）
    private String orderCount = "";//订单数量
    private String totalPrice = "";//总计-已对账
    private String totalPriceToDo = "";//待对账
    private String coDelivery = "";//代收货款-已对账
    private String coDeliveryTodo = "";//待对账
    private String payStatus = "";//付款状态
    private String payMoney = "";//已付

    /**
     * Starts as an empty list, but the Parcel constructor replaces it with the list rebuilt from
     * what writeTypedList stored.
     */
    private ArrayList<MMFinanceFreight> costsList = new ArrayList<>();

    /**
     * Reads fields strictly in writeToParcel's order, because a Parcel carries no field names.
     * Swapping two reads, for example phone and date, silently puts each value into the other
     * field rather than failing. A null string written on the other side comes back null here,
     * replacing the empty default.
     */
    protected MMFinanceBillDetail(Parcel in) {
        name = in.readString();
        phone = in.readString();
        date = in.readString();
        orderPayType = in.readString();
        orderCount = in.readString();
        totalPrice = in.readString();
        totalPriceToDo = in.readString();
        coDelivery = in.readString();
        coDeliveryTodo = in.readString();
        payStatus = in.readString();
        payMoney = in.readString();
        // MMFinanceFreight.CREATOR rebuilds each element, matching writeTypedList on the write
        // side; a null list written there reads back as null.
        costsList = in.createTypedArrayList(MMFinanceFreight.CREATOR);
    }

    /**
     * Android looks up this public static final field by the name CREATOR to rebuild instances
     * from a Parcel.
     */
    public static final Creator<MMFinanceBillDetail> CREATOR = new Creator<MMFinanceBillDetail>() {
        @Override
        public MMFinanceBillDetail createFromParcel(Parcel in) {
            return new MMFinanceBillDetail(in);
        }

        @Override
        public MMFinanceBillDetail[] newArray(int size) {
            return new MMFinanceBillDetail[size];
        }
    };

    public String getCoDelivery() {
        return coDelivery;
    }

    public String getCoDeliveryTodo() {
        return coDeliveryTodo;
    }

    public ArrayList<MMFinanceFreight> getCostsList() {
        return costsList;
    }

    public String getDate() {
        return date;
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

    public String getPayMoney() {
        return payMoney;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getPhone() {
        return phone;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTotalPriceToDo() {
        return totalPriceToDo;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderPayType(String orderPayType) {
        this.orderPayType = orderPayType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeString(phone);
        parcel.writeString(date);
        parcel.writeString(orderPayType);
        parcel.writeString(orderCount);
        parcel.writeString(totalPrice);
        parcel.writeString(totalPriceToDo);
        parcel.writeString(coDelivery);
        parcel.writeString(coDeliveryTodo);
        parcel.writeString(payStatus);
        parcel.writeString(payMoney);
        parcel.writeTypedList(costsList);
    }
}
