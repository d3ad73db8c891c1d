/*
 * Describes a stored image by type, path and name, plus optional log and order-link ids and a
 * background resource id. It can pass between Android components as a Parcelable or be serialized.
 * getImageUrl turns the three identifying fields into a request URL for the image endpoint.
 * isAddIcon and isEmpty let callers tell the add-icon marker entry or a blank entry apart from a
 * real image.
 */
package com.talritix.assistant.model.entity.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import assistant.common.internet.ApiClient;

import com.talritix.assistant.util.RequestParams;

import java.io.Serializable;

public class ImageBean implements Parcelable, Serializable {
    /**
     * Rebuilds instances through the Parcel constructor, which must read fields in the same order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<ImageBean> CREATOR = new Parcelable.Creator<ImageBean>() {
        @Override
        public ImageBean createFromParcel(Parcel parcel) {
            return new ImageBean(parcel);
        }

        @Override
        public ImageBean[] newArray(int size) {
            return new ImageBean[size];
        }
    };
    private String logId;
    public String name;
    private String orderLinkId;
    public String path;
    public String type;
    /**
     * Starts at -1 until a resource id is assigned.
     */
    public int bgRid = -1;

    @Override
    public int describeContents() {
        return 0;
    }

    public ImageBean() {
        this.type = "";
        this.path = "";
        this.name = "";
    }

    public ImageBean(String type, String path, String name) {
        this.type = "";
        this.path = "";
        this.name = "";
        this.name = name;
        this.path = path;
        this.type = type;
    }

    protected ImageBean(Parcel parcel) {
        this.type = "";
        this.path = "";
        this.name = "";
        this.type = parcel.readString();
        this.path = parcel.readString();
        this.name = parcel.readString();
        // This order mirrors writeToParcel: three strings, then the int, then the two ids.
        // Reordering either side corrupts the values read back.
        this.bgRid = parcel.readInt();
        this.logId = parcel.readString();
        this.orderLinkId = parcel.readString();
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public void setOrderLinkId(String orderLinkId) {
        this.orderLinkId = orderLinkId;
    }

    public int getBgRid() {
        return this.bgRid;
    }

    public String getImageUrl() {
        // substring(1) drops the leading slash before the path is joined to the base URL, and
        // type, path and name become the req parameter.
        return ApiClient.getInstance().getBaseUrl() + "/api/Basic/Image/getImage".substring(1) + "?req=" + new RequestParams().add("type", this.type).add("path", this.path).add("name", this.name).build();
    }

    public String getLogId() {
        return this.logId;
    }

    public String getName() {
        return this.name;
    }

    public String getOrderLinkId() {
        return this.orderLinkId;
    }

    public String getPath() {
        return this.path;
    }

    public String getType() {
        return this.type;
    }

    public boolean isAddIcon() {
        // True only when all three fields hold the addIcon marker; a match on one or two fields is
        // not enough.
        return TextUtils.equals(this.type, "addIcon") && TextUtils.equals(this.path, "addIcon") && TextUtils.equals(this.name, "addIcon");
    }

    public boolean isEmpty() {
        // TextUtils.isEmpty treats null and empty alike, so a bean read from a parcel with null
        // strings also counts as empty.
        return TextUtils.isEmpty(this.type) && TextUtils.isEmpty(this.path) && TextUtils.isEmpty(this.name);
    }

    @Override
    public String toString() {
        return "ImageBean{type='" + this.type + "', path='" + this.path + "', name='" + this.name + "" + this.bgRid + ", logId='" + this.logId + "', orderLinkId='" + this.orderLinkId + "'}";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Field order here must match the Parcel constructor exactly.
        parcel.writeString(this.type);
        parcel.writeString(this.path);
        parcel.writeString(this.name);
        parcel.writeInt(this.bgRid);
        parcel.writeString(this.logId);
        parcel.writeString(this.orderLinkId);
    }
}
