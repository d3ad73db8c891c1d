/*
 * Pairs a key with its display text and can be put in a Bundle or Intent as a Parcelable. toString
 * returns the display text, so anything that shows toString lists the value, not the key.
 */
package com.talritix.manager.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 键值对（选项的键与显示名）
 */

public class MMKV implements Parcelable {

    private String key = ""; // 键
    private String value = ""; // 显示名

    public MMKV() {
    }

    public MMKV(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Reads the two strings in the order writeToParcel writes them, key then value; changing one
     * order without the other swaps the fields.
     */
    protected MMKV(Parcel in) {
        key = in.readString();
        value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MMKV> CREATOR = new Creator<MMKV>() {
        @Override
        public MMKV createFromParcel(Parcel in) {
            return new MMKV(in);
        }

        @Override
        public MMKV[] newArray(int size) {
            return new MMKV[size];
        }
    };

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
