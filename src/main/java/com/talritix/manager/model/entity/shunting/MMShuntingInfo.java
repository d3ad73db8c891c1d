/*
 * Carries one dispatch order's full detail. Gson builds it from a JSON string through
 * objectFromData, and Android's Parcel mechanism copies it between components through
 * writeToParcel, the Parcel constructor and CREATOR. Parties, notification, response and
 * confirmation data live in nested Parcelable objects, and goods images live in a typed list.
 * Fields start as empty strings or fresh objects, but unparcelling replaces each one with whatever
 * the Parcel holds. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order, because a Parcel is read back by position and carries no field names.
 */
package com.talritix.manager.model.entity.shunting;

import android.os.Parcel;
import android.os.Parcelable;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.ArrayList;

/**
 * Description:  直达
 */
public class MMShuntingInfo extends MMModel implements Parcelable {

    /**
     * Scalar values, including prices, weights and times, are kept as strings, so any arithmetic
     * or date handling is left to callers.
     */
    private String orderId = "";
    private String orderType = "";
    private MMShuntingContact consignor = new MMShuntingContact();
    private MMShuntingContact consignee = new MMShuntingContact();
    private String carType = "";
    private String carLength = "";
    private String weight = "";
    private String volume = "";
    private String strikePrice = "";
    private String deliveryPrice = "";
    private String loadStartTime = "";
    private String loadEndTime = "";
    private String remark = "";
    /**
     * The element type must be Parcelable with a CREATOR, since the list is written with
     * writeTypedList and rebuilt from MMImgItem.CREATOR.
     */
    private ArrayList<MMImgItem> goodsInfo = new ArrayList<>();
    private String createTime = "";
    private String orderFlag = "";
    /**
     * notifyInfo and responseInfo share the MMDriverNotify type, so swapping their order on only
     * one Parcel side would silently exchange their contents instead of failing.
     */
    private MMDriverNotify notifyInfo = new MMDriverNotify();
    private MMDriverNotify responseInfo = new MMDriverNotify();
    private MMDriverInfoForShunting confirmInfo = new MMDriverInfoForShunting();
    private String goodsName = "";
    private String goodsDesc = "";


    /**
     * Parses a JSON string with the app-wide Gson instance; the class declares only the Parcel
     * constructor, so it has no no-argument constructor for Gson to run.
     */
    public static MMShuntingInfo objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, MMShuntingInfo.class);
    }

    @Override
    public int describeContents() {
        // Zero means the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here pairs with the read at the same position in the Parcel constructor;
        // inserting, removing or reordering a field on one side shifts every later read onto the
        // wrong value.
        dest.writeString(this.orderId);
        dest.writeString(this.orderType);
        // Nested objects are written together with their class name, which readParcelable later
        // resolves.
        dest.writeParcelable(this.consignor, flags);
        dest.writeParcelable(this.consignee, flags);
        dest.writeString(this.carType);
        dest.writeString(this.carLength);
        dest.writeString(this.weight);
        dest.writeString(this.volume);
        dest.writeString(this.strikePrice);
        dest.writeString(this.deliveryPrice);
        dest.writeString(this.loadStartTime);
        dest.writeString(this.loadEndTime);
        dest.writeString(this.remark);
        dest.writeTypedList(this.goodsInfo);
        dest.writeString(this.createTime);
        dest.writeString(this.orderFlag);
        dest.writeParcelable(this.notifyInfo, flags);
        dest.writeParcelable(this.responseInfo, flags);
        dest.writeParcelable(this.confirmInfo, flags);
        dest.writeString(this.goodsName);
        dest.writeString(this.goodsDesc);
    }

    /**
     * Called by CREATOR; reads values in exactly the order writeToParcel wrote them.
     */
    protected MMShuntingInfo(Parcel in) {
        this.orderId = in.readString();
        this.orderType = in.readString();
        // The loader passed is that of the declared field type, and readParcelable uses it to
        // resolve the class name stored by writeParcelable.
        this.consignor = in.readParcelable(MMShuntingContact.class.getClassLoader());
        this.consignee = in.readParcelable(MMShuntingContact.class.getClassLoader());
        this.carType = in.readString();
        this.carLength = in.readString();
        this.weight = in.readString();
        this.volume = in.readString();
        this.strikePrice = in.readString();
        this.deliveryPrice = in.readString();
        this.loadStartTime = in.readString();
        this.loadEndTime = in.readString();
        this.remark = in.readString();
        // Builds goodsInfo as a new list, so the initial empty list is replaced rather than
        // filled.
        this.goodsInfo = in.createTypedArrayList(MMImgItem.CREATOR);
        this.createTime = in.readString();
        this.orderFlag = in.readString();
        this.notifyInfo = in.readParcelable(MMDriverNotify.class.getClassLoader());
        this.responseInfo = in.readParcelable(MMDriverNotify.class.getClassLoader());
        this.confirmInfo = in.readParcelable(MMDriverInfoForShunting.class.getClassLoader());
        this.goodsName = in.readString();
        this.goodsDesc = in.readString();
    }

    public String getCarLength() {
        return carLength;
    }

    public String getCarType() {
        return carType;
    }

    public MMDriverInfoForShunting getConfirmInfo() {
        return confirmInfo;
    }

    public MMShuntingContact getConsignee() {
        return consignee;
    }

    public MMShuntingContact getConsignor() {
        return consignor;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeliveryPrice() {
        return deliveryPrice;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    /**
     * Returns the live list, so adding or removing images through it changes this order's data.
     */
    public ArrayList<MMImgItem> getGoodsInfo() {
        return goodsInfo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getLoadEndTime() {
        return loadEndTime;
    }

    public String getLoadStartTime() {
        return loadStartTime;
    }

    public MMDriverNotify getNotifyInfo() {
        return notifyInfo;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRemark() {
        return remark;
    }

    public MMDriverNotify getResponseInfo() {
        return responseInfo;
    }

    public String getStrikePrice() {
        return strikePrice;
    }

    public String getVolume() {
        return volume;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * Setters cover only some fields; orderType, the two prices, the load times and the nested
     * notify and confirm objects have none.
     */
    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setConsignee(MMShuntingContact consignee) {
        this.consignee = consignee;
    }

    public void setConsignor(MMShuntingContact consignor) {
        this.consignor = consignor;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Android's Parcelable contract requires this static field; createFromParcel delegates to the
     * Parcel constructor, and newArray allocates typed arrays.
     */
    public static final Creator<MMShuntingInfo> CREATOR = new Creator<MMShuntingInfo>() {
        @Override
        public MMShuntingInfo createFromParcel(Parcel source) {
            return new MMShuntingInfo(source);
        }

        @Override
        public MMShuntingInfo[] newArray(int size) {
            return new MMShuntingInfo[size];
        }
    };
}
