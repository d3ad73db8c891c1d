/*
 * Holds one order as string and flag fields, and lets it pass between Android components as a
 * Parcel or through Java serialization. writeToParcel and the Parcel constructor must stay in
 * step: they write and read the same 26 values in the same order, with each boolean as one byte,
 * and CREATOR is the hook the platform uses to rebuild an instance. Two getters derive their
 * result instead of returning the field as stored: getPacketMode and getUnion_order_num.
 */
package com.talritix.manager.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.talritix.manager.model.entity.base.MMModel;

import java.io.Serializable;

public class MMLeagueOrder extends MMModel implements Parcelable, Serializable {
    /**
     * Starts false in the no-argument constructor; it is parcelled, so a selected order is still
     * selected after a Parcel round trip.
     */
    private boolean isSelect;

    public boolean isCan_deal() {
        return can_deal;
    }

    public void setCan_deal(boolean can_deal) {
        this.can_deal = can_deal;
    }

    private boolean can_deal;

    public String getOrder_state() {
        return order_state;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    private String order_state;

    private boolean can_cancel_accept;

    private boolean can_do;

    public int getPassByPosition() {
        return passByPosition;
    }

    public void setPassByPosition(int passByPosition) {
        this.passByPosition = passByPosition;
    }

    /**
     * The only int in the parcel layout, written with writeInt between passby and OrderNum.
     */
    private int passByPosition;

    public String getTrans_in_state_disp() {
        return trans_in_state_disp;
    }

    public void setTrans_in_state_disp(String trans_in_state_disp) {
        this.trans_in_state_disp = trans_in_state_disp;
    }

    private String trans_in_state_disp;


    /**
     * Amounts and quantities such as totalPrice, Weight, Numbers and Volume are kept as strings,
     * so nothing in this class parses or checks numbers.
     */
    private String union_order_num;
    private String billingDate;
    private String startCity;
    private String toCity;
    private String totalPrice;
    private String PaymentMode;
    private String ConsignorName;
    private String ConsigneeName;
    private String GoodsName;
    private String Numbers;
    private String Weight;
    private String Volume;
    private String trans_in_state;

    public String getPacketMode() {
        // TextUtils.isEmpty is true for both null and "", so callers never get null from this
        // getter: null or "" gives "", and "x" gives "x".
        return TextUtils.isEmpty(PacketMode) ? "" : PacketMode;
    }

    public void setPacketMode(String packetMode) {
        PacketMode = packetMode;
    }

    private String PacketMode;
    private String order_id;
    /**
     * Has no getter or setter here; it is read only by the fallback in getUnion_order_num and
     * carried through the parcel.
     */
    private String entrust_num;

    public String getPassby() {
        return passby;
    }

    public void setPassby(String passby) {
        this.passby = passby;
    }

    private String passby;
    private String OrderNum;
    private String customer_num;

    public MMLeagueOrder() {
        isSelect = false;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; inserting, removing or moving
     * one read makes every later field receive another field's data.
     */
    protected MMLeagueOrder(Parcel in) {
        isSelect = false;
        union_order_num = in.readString();
        billingDate = in.readString();
        startCity = in.readString();
        toCity = in.readString();
        totalPrice = in.readString();
        PaymentMode = in.readString();
        ConsignorName = in.readString();
        ConsigneeName = in.readString();
        GoodsName = in.readString();
        Numbers = in.readString();
        Weight = in.readString();
        Volume = in.readString();
        trans_in_state = in.readString();
        PacketMode = in.readString();
        // Each boolean was written as byte 1 or 0, so any non-zero byte reads back as true.
        isSelect = in.readByte() != 0;
        order_state = in.readString();
        can_cancel_accept = in.readByte() != 0;
        can_do = in.readByte() != 0;
        order_id = in.readString();
        entrust_num = in.readString();
        passby = in.readString();
        passByPosition = in.readInt();
        OrderNum = in.readString();
        trans_in_state_disp = in.readString();
        can_deal = in.readByte() != 0;
        customer_num = in.readString();

    }

    /**
     * Android finds this static field by its name CREATOR to rebuild orders from a Parcel;
     * createFromParcel hands the Parcel to the protected constructor.
     */
    public static final Creator<MMLeagueOrder> CREATOR = new Creator<MMLeagueOrder>() {
        @Override
        public MMLeagueOrder createFromParcel(Parcel in) {
            return new MMLeagueOrder(in);
        }

        @Override
        public MMLeagueOrder[] newArray(int size) {
            // Only allocates the array; every slot starts null.
            return new MMLeagueOrder[size];
        }
    };

    public String getVolume() {
        return Volume;
    }

    public void setVolume(String volume) {
        Volume = volume;
    }

    public String getWeight() {
        return Weight;
    }

    public void setWeight(String weight) {
        Weight = weight;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean select) {
        isSelect = select;
    }

    public String getNumbers() {
        return Numbers;
    }

    public void setNumbers(String numbers) {
        Numbers = numbers;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public String getTrans_in_state() {
        return trans_in_state;
    }

    public void setTrans_in_state(String trans_in_state) {
        this.trans_in_state = trans_in_state;
    }

    public String getUnion_order_num() {
        // Falls back to entrust_num when union_order_num is null or empty: union_order_num "" with
        // entrust_num "E1" returns "E1"; when both are missing the result is entrust_num as
        // stored, which can be null.
        return TextUtils.isEmpty(union_order_num) ? entrust_num : union_order_num;
    }

    public void setUnion_order_num(String union_order_num) {
        this.union_order_num = union_order_num;
    }

    /**
     * Returns union_order_num with no fallback, for callers that must know whether that field
     * itself was set.
     */
    public String getReal_union_order_num() {
        return union_order_num;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrderNum() {
        return OrderNum;
    }

    public void setOrderNum(String orderNum) {
        OrderNum = orderNum;
    }

    public String getCustomer_num() {
        return customer_num;
    }

    public void setCustomer_num(String customer_num) {
        this.customer_num = customer_num;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public boolean isCan_cancel_accept() {
        return can_cancel_accept;
    }

    public void setCan_cancel_accept(boolean can_cancel_accept) {
        this.can_cancel_accept = can_cancel_accept;
    }

    public boolean isCan_do() {
        return can_do;
    }

    public void setCan_do(boolean can_do) {
        this.can_do = can_do;
    }

    public String getStartCity() {
        return startCity;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public String getToCity() {
        return toCity;
    }

    public void setToCity(String toCity) {
        this.toCity = toCity;
    }

    public String getBillingDate() {
        return billingDate;
    }

    public void setBillingDate(String billingDate) {
        this.billingDate = billingDate;
    }

    public String getConsignorName() {
        return ConsignorName;
    }

    public void setConsignorName(String consignorName) {
        ConsignorName = consignorName;
    }

    public String getConsigneeName() {
        return ConsigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        ConsigneeName = consigneeName;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getPaymentMode() {
        return PaymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        PaymentMode = paymentMode;
    }

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are among the parcelled contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(union_order_num);
        dest.writeString(billingDate);
        dest.writeString(startCity);
        dest.writeString(toCity);
        dest.writeString(totalPrice);
        dest.writeString(PaymentMode);
        dest.writeString(ConsignorName);
        dest.writeString(ConsigneeName);
        dest.writeString(GoodsName);
        dest.writeString(Numbers);
        dest.writeString(Weight);
        dest.writeString(Volume);
        dest.writeString(trans_in_state);
        dest.writeString(PacketMode);
        // Booleans go out as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeString(order_state);
        dest.writeByte((byte) (can_cancel_accept ? 1 : 0));
        dest.writeByte((byte) (can_do ? 1 : 0));
        dest.writeString(order_id);
        dest.writeString(entrust_num);
        dest.writeString(passby);
        dest.writeInt(passByPosition);
        dest.writeString(OrderNum);
        dest.writeString(trans_in_state_disp);
        dest.writeByte((byte) (can_deal ? 1 : 0));
        dest.writeString(customer_num);
    }
}
