/*
 * Describes one image by its file name, path and original name. It is filled from JSON through
 * fromJson or rebuilt from a Parcel, which carries the three strings in the same order they are
 * written.
 */
package com.talritix.manager.model.entity.abnormal;

import android.os.Parcel;
import android.os.Parcelable;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

/**
 * 异常model  图片
 */

public class MMImgInfo extends MMModel implements Parcelable {

    /**"filename"*/
    String filename = "";

    /**"path"*/
    String path = "";

    /**"origin_name"*/
    String origin_name = "";

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The only declared constructor takes a Parcel and is protected, so code outside this package
     * and its subclasses gets instances through CREATOR.
     */
    protected MMImgInfo(Parcel in) {
        filename = in.readString();
        path = in.readString();
        origin_name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filename);
        dest.writeString(path);
        dest.writeString(origin_name);
    }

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

    public String getFilename() {
        return filename;
    }

    public String getPath() {
        return path;
    }

    /**
     * Assigns all three fields from jsonObject through the inherited optString helper and returns
     * this so the call can be chained.
     */
    public MMImgInfo fromJson(JSONObject jsonObject){
        filename = optString(jsonObject, "filename");
        path = optString(jsonObject, "path");
        origin_name = optString(jsonObject, "origin_name");
        return this;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setPath(String path) {
        this.path = path;
    }


}
