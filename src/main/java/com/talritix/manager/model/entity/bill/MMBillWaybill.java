/*
 * Waybill row that Android can pass between components as a Parcelable. All data is strings plus
 * one selection flag, and the fields are written and read back in one fixed order.
 */
package com.talritix.manager.model.entity.bill;

import android.os.Parcel;
import android.os.Parcelable;

import com.talritix.manager.model.entity.base.MMModel;

/**
 * The only constructor takes a Parcel, so instances come from CREATOR or a subclass; MMModel adds
 * no state, so only these fields are parcelled.
 */
public class MMBillWaybill extends MMModel implements Parcelable {

    /**
     * Has no setter here, so it is false unless restored as true from a parcel.
     */
    private boolean hasChoose = false;
    /**
     * orderNum and OrderNum are separate fields because Java names are case-sensitive: getOrderNum
     * and setOrderNum use orderNum, while getOOrderNum reads OrderNum.
     */
    private String orderNum = "", order_id = "", manager_id = "", transactor = "", transactor_id = "",
            transactor_phone = "", billingDate = "", startCity = "", toCity = "", ConsignorName = "",
            ConsigneeName = "", expense_type = "", expense_type_text = "", GoodsName = "", Numbers = "", Weight = "",
            Volume = "", PacketMode = "", transactor_time = "", money_received_flag = "", manager_time = "",
            compensate_reason = "", amount_todo = "",
            amount_done = "", amount = "", OrderNum = "", co_delivery="", g_oid = "", uid = "";

    /**
     * Reads fields in exactly the order writeToParcel writes them, since a parcel has no field
     * names. Adding, removing or reordering a field in only one of the two methods shifts every
     * later value, e.g. amount would receive OrderNum's string. A string written as null reads
     * back as null, not "".
     */
    protected MMBillWaybill(Parcel in) {
        // Any nonzero byte reads as true, matching the 1 or 0 byte written out.
        hasChoose = in.readByte() != 0;
        orderNum = in.readString();
        order_id = in.readString();
        manager_id = in.readString();
        transactor = in.readString();
        transactor_id = in.readString();
        transactor_phone = in.readString();
        billingDate = in.readString();
        startCity = in.readString();
        toCity = in.readString();
        ConsignorName = in.readString();
        ConsigneeName = in.readString();
        expense_type = in.readString();
        expense_type_text = in.readString();
        GoodsName = in.readString();
        Numbers = in.readString();
        Weight = in.readString();
        Volume = in.readString();
        PacketMode = in.readString();
        transactor_time = in.readString();
        money_received_flag = in.readString();
        manager_time = in.readString();
        compensate_reason = in.readString();
        amount_todo = in.readString();
        amount_done = in.readString();
        amount = in.readString();
        OrderNum = in.readString();
        co_delivery = in.readString();
        g_oid = in.readString();
        uid = in.readString();
    }

    /**
     * Android looks up this public static field by name to rebuild instances from a parcel; it
     * must keep this exact name and modifiers.
     */
    public static final Creator<MMBillWaybill> CREATOR = new Creator<MMBillWaybill>() {
        @Override
        public MMBillWaybill createFromParcel(Parcel in) {
            return new MMBillWaybill(in);
        }

        @Override
        public MMBillWaybill[] newArray(int size) {
            // Returns an array of nulls of the requested length; the framework fills it.
            return new MMBillWaybill[size];
        }
    };

    public String getAmount() {
        return amount;
    }

    public String getAmount_todo() {
        return amount_todo;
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

    public String getExpense_type() {
        return expense_type;
    }

    public String getExpense_type_text() {
        return expense_type_text;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public String getManager_id() {
        return manager_id;
    }

    public String getManager_time() {
        return manager_time;
    }

    public String getNumbers() {
        return Numbers;
    }

    /**
     * Returns the capitalized OrderNum field, not the one behind getOrderNum.
     */
    public String getOOrderNum() {
        return OrderNum;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPacketMode() {
        return PacketMode;
    }

    public String getStartCity() {
        return startCity;
    }

    public String getToCity() {
        return toCity;
    }

    public String getTransactor_id() {
        return transactor_id;
    }

    public String getTransactor_time() {
        return transactor_time;
    }

    public String getUid() {
        return uid;
    }

    public String getVolume() {
        return Volume;
    }

    public String getWeight() {
        return Weight;
    }

    public boolean isHasChoose() {
        return hasChoose;
    }

    public void setAmount(String amount) {
        this.amount = amount;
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

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public void setManager_id(String manager_id) {
        this.manager_id = manager_id;
    }

    public void setNumbers(String numbers) {
        Numbers = numbers;
    }

    /**
     * Sets lowercase orderNum only; getOOrderNum is unaffected.
     */
    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPacketMode(String packetMode) {
        PacketMode = packetMode;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public void setToCity(String toCity) {
        this.toCity = toCity;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVolume(String volume) {
        Volume = volume;
    }

    public void setWeight(String weight) {
        Weight = weight;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must stay identical to the Parcel constructor's read order; writeString accepts
     * null, which the reader restores as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is stored as a byte of 1 or 0 and restored by testing for nonzero.
        dest.writeByte((byte) (hasChoose ? 1 : 0));
        dest.writeString(orderNum);
        dest.writeString(order_id);
        dest.writeString(manager_id);
        dest.writeString(transactor);
        dest.writeString(transactor_id);
        dest.writeString(transactor_phone);
        dest.writeString(billingDate);
        dest.writeString(startCity);
        dest.writeString(toCity);
        dest.writeString(ConsignorName);
        dest.writeString(ConsigneeName);
        dest.writeString(expense_type);
        dest.writeString(expense_type_text);
        dest.writeString(GoodsName);
        dest.writeString(Numbers);
        dest.writeString(Weight);
        dest.writeString(Volume);
        dest.writeString(PacketMode);
        dest.writeString(transactor_time);
        dest.writeString(money_received_flag);
        dest.writeString(manager_time);
        dest.writeString(compensate_reason);
        dest.writeString(amount_todo);
        dest.writeString(amount_done);
        dest.writeString(amount);
        dest.writeString(OrderNum);
        dest.writeString(co_delivery);
        dest.writeString(g_oid);
        dest.writeString(uid);
    }

    public String getCo_delivery() {
        return co_delivery;
    }

    public void setCo_delivery(String co_delivery) {
        this.co_delivery = co_delivery;
    }
}
