/*
 * Holds one abnormal record as a flat set of string fields plus one image object, filled either
 * from a JSON object by fromJson or from an Android Parcel through CREATOR. fromJson reads each
 * field by its JSON key through the inherited optString helper. It builds img_info from the nested
 * "img_info" object and returns the same instance so the call can follow construction in one
 * expression. writeToParcel and the Parcel constructor move the same twenty strings and then the
 * image in one fixed order, which both sides must keep in step.
 */
package com.talritix.manager.model.entity.abnormal;

import android.os.Parcel;
import android.os.Parcelable;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

/**
 * 异常 model
 */

public class MMAbnormal extends MMModel implements Parcelable {


    /**"order_id"*/
    private String orderId = "";

    /**"OrderNum"*/
    private String OrderNum = "";

    /**"abnormal_id"*/
    private String abnormal_id = "";

    /**"abnormal_idx"*/
    private String abnormal_idx = "";

    /**"abnormal_type"*/
    private String abnormal_type = "";

    /**"abnormal_type_text"*/
    private String abnormal_type_text = "";

    /**"abnormal_state"*/
    private String abnormal_state = "";

    /**"abnormal_state_text"*/
    private String abnormal_state_text = "";

    /**"verify_time"*/
    private String verify_time = "";

    /**"refuse_time"*/
    private String refuse_time = "";

    /**"register_time"*/
    private String register_time = "";

    /**"startCity"*/
    private String startCity = "";

    /**"toCity"*/
    private String toCity = "";

    /**"abnormal_desc"*/
    private String abnormal_desc = "";

    /**"remark"*/
    private String remark = "";

    /**"refuse_reason"*/
    private String refuse_reason = "";

    /**"goods_lost"*/
    private String goods_lost = "";

    /**"goods_broken"*/
    private String goods_broken = "";

    /**"operator"*/
    private String operator = "";

    /**"manager"*/
    private String manager = "";
    /**
     * This is the MMImgInfo from the entity package, not the one of the same name in this package,
     * so both names are spelled out in full.
     */
    private com.talritix.manager.model.entity.MMImgInfo img_info = new com.talritix.manager.model.entity.MMImgInfo();

    /**
     * Leaves every string at "" and img_info at a newly constructed entity-package image; fromJson
     * later overwrites all of them.
     */
    public MMAbnormal() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the Parcel, so no content flags are reported.
        return 0;
    }

    /**
     * Reads values strictly in the order writeToParcel wrote them. Parcel data carries no field
     * names, so swapping two lines here, or adding a field on one side only, would shift every
     * later value into the wrong field. The image is read last with the class loader of the
     * entity-package image type, matching the writeParcelable call that ends writeToParcel.
     */
    protected MMAbnormal(Parcel in) {
        orderId = in.readString();
        OrderNum = in.readString();
        abnormal_id = in.readString();
        abnormal_idx = in.readString();
        abnormal_type = in.readString();
        abnormal_type_text = in.readString();
        abnormal_state = in.readString();
        abnormal_state_text = in.readString();
        verify_time = in.readString();
        refuse_time = in.readString();
        register_time = in.readString();
        startCity = in.readString();
        toCity = in.readString();
        abnormal_desc = in.readString();
        remark = in.readString();
        refuse_reason = in.readString();
        goods_lost = in.readString();
        goods_broken = in.readString();
        operator = in.readString();
        manager = in.readString();
        img_info = in.readParcelable(com.talritix.manager.model.entity.MMImgInfo.class.getClassLoader());
    }

    /**
     * Writes the twenty strings first and the image last, and any change to this sequence must be
     * mirrored in the Parcel constructor. A null string or null image is accepted by these Parcel
     * calls and comes back as null on the reading side, not as the "" default.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(OrderNum);
        dest.writeString(abnormal_id);
        dest.writeString(abnormal_idx);
        dest.writeString(abnormal_type);
        dest.writeString(abnormal_type_text);
        dest.writeString(abnormal_state);
        dest.writeString(abnormal_state_text);
        dest.writeString(verify_time);
        dest.writeString(refuse_time);
        dest.writeString(register_time);
        dest.writeString(startCity);
        dest.writeString(toCity);
        dest.writeString(abnormal_desc);
        dest.writeString(remark);
        dest.writeString(refuse_reason);
        dest.writeString(goods_lost);
        dest.writeString(goods_broken);
        dest.writeString(operator);
        dest.writeString(manager);
        dest.writeParcelable(img_info, flags);
    }

    /**
     * Required by the Parcelable contract to rebuild instances through the protected Parcel
     * constructor; newArray only allocates an array of null slots.
     */
    public static final Creator<MMAbnormal> CREATOR = new Creator<MMAbnormal>() {
        @Override
        public MMAbnormal createFromParcel(Parcel in) {
            return new MMAbnormal(in);
        }

        @Override
        public MMAbnormal[] newArray(int size) {
            return new MMAbnormal[size];
        }
    };

    public String getAbnormal_type() {
        return abnormal_type;
    }

    public String getManager() {
        return manager;
    }

    public String getOperator() {
        return operator;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return OrderNum;
    }

    public String getRemark() {
        return remark;
    }

    public String getStartCity() {
        return startCity;
    }

    public String getToCity() {
        return toCity;
    }

    public void setAbnormal_type(String abnormal_type) {
        this.abnormal_type = abnormal_type;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * The parameter is camel-case while the field starts with a capital letter, so the assignment
     * needs no this. to avoid shadowing.
     */
    public void setOrderNum(String orderNum) {
        OrderNum = orderNum;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public void setToCity(String toCity) {
        this.toCity = toCity;
    }

    /**
     * Assigns every field from jsonObject, even when its key is absent, so a reused instance keeps
     * nothing from an earlier call. OrderNum, startCity and toCity use camel-case keys while the
     * other fields use underscore keys. jsonObject must not be null, since optJSONObject is called
     * on it directly below.
     */
    public MMAbnormal fromJson(JSONObject jsonObject){

        orderId = optString(jsonObject, "order_id");
        OrderNum = optString(jsonObject, "OrderNum");
        abnormal_id = optString(jsonObject, "abnormal_id");
        abnormal_idx = optString(jsonObject, "abnormal_idx");
        abnormal_type = optString(jsonObject, "abnormal_type");
        abnormal_type_text = optString(jsonObject, "abnormal_type_text");
        abnormal_state = optString(jsonObject, "abnormal_state");
        abnormal_state_text = optString(jsonObject, "abnormal_state_text");
        verify_time = optString(jsonObject, "verify_time");
        refuse_time = optString(jsonObject, "refuse_time");
        register_time = optString(jsonObject, "register_time");
        startCity = optString(jsonObject, "startCity");
        toCity = optString(jsonObject, "toCity");
        abnormal_desc = optString(jsonObject, "abnormal_desc");
        remark = optString(jsonObject, "remark");
        refuse_reason = optString(jsonObject, "refuse_reason");
        goods_lost = optString(jsonObject, "goods_lost");
        goods_broken = optString(jsonObject, "goods_broken");
        operator = optString(jsonObject, "operator");
        manager = optString(jsonObject, "manager");
        // img_info is always replaced by a new entity-package image built from the nested
        // "img_info" object. When that key is missing or not an object, optJSONObject yields null,
        // and that null is what the image's fromJson receives.
        img_info = new com.talritix.manager.model.entity.MMImgInfo().fromJson(jsonObject.optJSONObject("img_info"));

        return this;
    }

}
