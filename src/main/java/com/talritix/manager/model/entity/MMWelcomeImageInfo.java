/*
 * Describes one welcome-page image: the picture URL, the URL opened on click, and a title.
 * objectFromData builds it from JSON through Gson, and the Parcelable methods let it move between
 * Android components.
 */
package com.talritix.manager.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.base.MMModel;
import com.google.gson.annotations.SerializedName;

public class MMWelcomeImageInfo extends MMModel implements Parcelable {

    public MMWelcomeImageInfo() {
    }

    /**
     * Reads url, picUrl and title in the same order writeToParcel writes them. Changing one order
     * without the other would swap the values.
     */
    protected MMWelcomeImageInfo(Parcel in) {
        url = in.readString();
        picUrl = in.readString();
        title = in.readString();
    }

    /** 点击后跳转的 URL */
    @SerializedName("url")
    public String url;

    /** 图片的 URL */
    @SerializedName("picUrl")
    public String picUrl;

    /** 欢迎页面图标题 */
    @SerializedName("title")
    public String title;

    public static MMWelcomeImageInfo objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, MMWelcomeImageInfo.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(picUrl);
        dest.writeString(title);
    }

    /**
     * Android requires this static CREATOR to rebuild instances from a Parcel; newArray only
     * allocates an empty array.
     */
    public static final Creator<MMWelcomeImageInfo> CREATOR = new Creator<MMWelcomeImageInfo>() {
        @Override
        public MMWelcomeImageInfo createFromParcel(Parcel in) {
            return new MMWelcomeImageInfo(in);
        }

        @Override
        public MMWelcomeImageInfo[] newArray(int size) {
            return new MMWelcomeImageInfo[size];
        }
    };
}
