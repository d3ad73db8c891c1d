/*
 * Describes one uploaded image (stored filename, original name, path and status), filled from JSON
 * or rebuilt from a Parcel so it can be passed between Android components. The Parcel constructor
 * and writeToParcel must handle the four strings in the same order.
 */
package com.talritix.manager.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

/**
 * 图片信息
 */

public class MMImgInfo extends MMModel implements Parcelable{

    String filename = "";
    String origin_name = "";
    String path = "";
    String status = "";

    /**
     * 默认构造方法
     */
    public MMImgInfo() {
    }


    /**
     * Returns this so the call can be chained, e.g. new MMImgInfo().fromJson(obj).
     */
    public MMImgInfo fromJson(JSONObject jsonObject) {
        this.filename = optString(jsonObject,"filename");
        this.origin_name = optString(jsonObject,"origin_name");
        this.path = optString(jsonObject,"path");
        this.status = optString(jsonObject,"status");

        return this;
    }

    public String getFilename() {
        return filename;
    }

    public String getOrigin_name() {
        return origin_name;
    }

    public String getPath() {
        return path;
    }

    public String getStatus() {
        return status;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Reads in write order: filename, origin_name, path, status; swapping two reads would silently
     * swap their values.
     */
    protected MMImgInfo(Parcel in) {
        filename = in.readString();
        origin_name = in.readString();
        path = in.readString();
        status = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 signals that no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filename);
        dest.writeString(origin_name);
        dest.writeString(path);
        dest.writeString(status);
    }

    /**
     * Android looks up this static CREATOR to rebuild single instances and arrays when
     * unparceling.
     */
    public static final Creator<MMImgInfo> CREATOR = new Creator<MMImgInfo>() {
        @Override
        public MMImgInfo createFromParcel(Parcel in) {
            return new MMImgInfo(in);
        }

        @Override
        public MMImgInfo[] newArray(int size) {
            return new MMImgInfo[size];
        }
    };
}
