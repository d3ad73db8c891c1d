/*
 * Represents one abnormal record from a list response. Gson fills the fields directly from JSON
 * using the key named in each @SerializedName, and the Parcelable methods copy the same fields to
 * and from an Android Parcel. Besides its string fields it holds a picture count and a list of
 * MMAbnormalOpType entries, and both are written in the middle of the parcel sequence rather than
 * at the end.
 */
package com.talritix.manager.model.entity.abnormal;

import android.os.Parcel;
import android.os.Parcelable;

import com.talritix.manager.model.entity.base.MMModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 异常
 */

public class MMAbnormalNew extends MMModel implements Parcelable {

    /**
     * String fields have no initializer, so a key missing from the JSON leaves them null, unlike
     * the "" defaults in MMAbnormal; callers should expect null.
     */
    @SerializedName("abnormal_type")
    private String abnormalType;
    @SerializedName("abnormal_state")
    private String abnormalState;
    @SerializedName("OrderNum")
    private String orderNum;
    @SerializedName("startCity")
    private String startCity;
    @SerializedName("toCity")
    private String toCity;
    @SerializedName("abnormal_reg_time")
    private String abnormalRegTime;
    @SerializedName("abnormal_desc")
    private String abnormalDesc;
    /**
     * abnormal_count is kept as a String, while reg_pic_num below is bound to an int, so Gson must
     * be able to read that value as a number.
     */
    @SerializedName("abnormal_count")
    private String abnormalCount;
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("abnormal_num")
    private String abnormalNum;
    /**
     * Gson creates objects through the no-argument constructor, so this 0 and the empty opType
     * list remain when their keys are absent.
     */
    @SerializedName("reg_pic_num")
    private int regPicNum = 0;
    @SerializedName("op_type")
    private ArrayList<MMAbnormalOpType> opType = new ArrayList<>();
    @SerializedName("abnormal_stateKey")
    private String abnormalStateKey;
    /**
     * Bound to the JSON key "id", not "abnormal_id" as in MMAbnormal.
     */
    @SerializedName("id")
    private String abnormalId;
    @SerializedName("abnormal_typeKey")
    private String abnormalTypeKey;
    @SerializedName("abnormal_op_pc")
    private String abnormalOpPc;
    @SerializedName("abnormal_op_uname")
    private String abnormalOpUname;
    @SerializedName("abnormal_response")
    private String abnormalResponse;
    @SerializedName("abnormal_response_pc")
    private String abnormalReponsePc;
    @SerializedName("ab_compensate")
    private String abnormalCompensate;
    @SerializedName("abnormal_op_desc")
    private String abnormalOpDesc;
    @SerializedName("abnormal_op")
    private String abnormalOp;
    @SerializedName("abnormal_op_time")
    private String abnormalOpTime;
    @SerializedName("abnormal_reg_uname")
    private String abnormalRegUname;
    @SerializedName("abnormal_confirm_time")
    private String abnormalConfirmTime;
    @SerializedName("abnormal_confirm_uname")
    private String abnormalConfirmUname;

    public MMAbnormalNew() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: regPicNum as an int after abnormalCount,
     * then orderId, then the opType list, then the remaining strings. Moving either non-string
     * field, or reordering any string, silently shifts values between fields because the Parcel
     * stores no names.
     */
    protected MMAbnormalNew(Parcel in) {
        abnormalType = in.readString();
        abnormalState = in.readString();
        orderNum = in.readString();
        startCity = in.readString();
        toCity = in.readString();
        abnormalRegTime = in.readString();
        abnormalDesc = in.readString();
        abnormalCount = in.readString();
        regPicNum = in.readInt();
        orderId = in.readString();
        // createTypedArrayList rebuilds each entry through MMAbnormalOpType.CREATOR and returns
        // null if a null list had been written.
        opType = in.createTypedArrayList(MMAbnormalOpType.CREATOR);
        abnormalNum = in.readString();
        abnormalStateKey = in.readString();
        abnormalId = in.readString();
        abnormalTypeKey = in.readString();
        abnormalOpPc = in.readString();
        abnormalOpUname = in.readString();
        abnormalResponse = in.readString();
        abnormalReponsePc = in.readString();
        abnormalCompensate = in.readString();
        abnormalOpDesc = in.readString();
        abnormalOp = in.readString();
        abnormalOpTime = in.readString();
        abnormalRegUname = in.readString();
        abnormalConfirmTime = in.readString();
        abnormalConfirmUname = in.readString();
    }

    /**
     * Any field added to the class must be written here and read at the same position in the
     * Parcel constructor. Null strings are allowed and are restored as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(abnormalType);
        dest.writeString(abnormalState);
        dest.writeString(orderNum);
        dest.writeString(startCity);
        dest.writeString(toCity);
        dest.writeString(abnormalRegTime);
        dest.writeString(abnormalDesc);
        dest.writeString(abnormalCount);
        dest.writeInt(regPicNum);
        dest.writeString(orderId);
        // writeTypedList writes the list size and then each element's own writeToParcel output,
        // which MMAbnormalOpType reads back as an int followed by a string.
        dest.writeTypedList(opType);
        dest.writeString(abnormalNum);
        dest.writeString(abnormalStateKey);
        dest.writeString(abnormalId);
        dest.writeString(abnormalTypeKey);
        dest.writeString(abnormalOpPc);
        dest.writeString(abnormalOpUname);
        dest.writeString(abnormalResponse);
        dest.writeString(abnormalReponsePc);
        dest.writeString(abnormalCompensate);
        dest.writeString(abnormalOpDesc);
        dest.writeString(abnormalOp);
        dest.writeString(abnormalOpTime);
        dest.writeString(abnormalRegUname);
        dest.writeString(abnormalConfirmTime);
        dest.writeString(abnormalConfirmUname);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor; newArray only allocates empty
     * slots.
     */
    public static final Creator<MMAbnormalNew> CREATOR = new Creator<MMAbnormalNew>() {
        @Override
        public MMAbnormalNew createFromParcel(Parcel in) {
            return new MMAbnormalNew(in);
        }

        @Override
        public MMAbnormalNew[] newArray(int size) {
            return new MMAbnormalNew[size];
        }
    };

    public String getAbnormalCompensate() {
        return abnormalCompensate;
    }

    public String getAbnormalConfirmTime() {
        return abnormalConfirmTime;
    }

    public String getAbnormalConfirmUname() {
        return abnormalConfirmUname;
    }

    public String getAbnormalCount() {
        return abnormalCount;
    }

    public String getAbnormalDesc() {
        return abnormalDesc;
    }

    public String getAbnormalId() {
        return abnormalId;
    }

    public String getAbnormalNum() {
        return abnormalNum;
    }

    public String getAbnormalOp() {
        return abnormalOp;
    }

    public String getAbnormalOpDesc() {
        return abnormalOpDesc;
    }

    public String getAbnormalOpPc() {
        return abnormalOpPc;
    }

    public String getAbnormalOpTime() {
        return abnormalOpTime;
    }

    public String getAbnormalOpUname() {
        return abnormalOpUname;
    }

    public String getAbnormalRegTime() {
        return abnormalRegTime;
    }

    public String getAbnormalRegUname() {
        return abnormalRegUname;
    }

    public String getAbnormalReponsePc() {
        return abnormalReponsePc;
    }

    public String getAbnormalResponse() {
        return abnormalResponse;
    }

    public String getAbnormalState() {
        return abnormalState;
    }

    public String getAbnormalStateKey() {
        return abnormalStateKey;
    }

    public String getAbnormalType() {
        return abnormalType;
    }

    public String getAbnormalTypeKey() {
        return abnormalTypeKey;
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<MMAbnormalOpType> getOpType() {
        return opType;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public int getRegPicNum() {
        return regPicNum;
    }

    public String getStartCity() {
        return startCity;
    }

    public String getToCity() {
        return toCity;
    }

    public void setAbnormalNum(String abnormalNum) {
        this.abnormalNum = abnormalNum;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setRegPicNum(int regPicNum) {
        this.regPicNum = regPicNum;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public void setToCity(String toCity) {
        this.toCity = toCity;
    }
}
