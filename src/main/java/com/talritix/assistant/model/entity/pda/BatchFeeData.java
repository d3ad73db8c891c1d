/*
 * Parcelable row of a fee form: a type tag, title, value and key, plus an editable flag and a
 * check state with its text. The constructors differ only in which of isEnable, isChecked and
 * checkText the caller supplies; omitted ones default to editable, unchecked and empty text.
 * Reading from and writing to a Parcel must follow the same field order.
 */
package com.talritix.assistant.model.entity.pda;

import android.os.Parcel;
import android.os.Parcelable;

public class BatchFeeData implements Parcelable {

    public int type;
    public String title;
    public String value;
    public boolean isEnable; // 是否可修改
    public String key;

    // 默认为 false
    public boolean isChecked;
    public String checkText;

    public BatchFeeData(int type, String title, String value, String key) {
        this.type = type;
        this.title = title;
        this.value = value;
        this.key = key;
        this.isChecked = false;
        this.checkText = "";
        this.isEnable = true;
    }

    public BatchFeeData(int type, String title, String value, String key, boolean isEnable) {
        this.type = type;
        this.title = title;
        this.value = value;
        this.key = key;
        this.isChecked = false;
        this.checkText = "";
        this.isEnable = isEnable;
    }

    public BatchFeeData(int type, String title, String value, String key, boolean isChecked, String checkText, boolean isEnable) {
        this.type = type;
        this.title = title;
        this.value = value;
        this.key = key;
        this.isChecked = isChecked;
        this.checkText = checkText;
        this.isEnable = isEnable;
    }

    /**
     * Reads in exactly the order writeToParcel writes: type, title, value, key, isChecked,
     * checkText, isEnable. Booleans travel as one byte, with non-zero meaning true, so adding a
     * field means changing both methods together.
     */
    protected BatchFeeData(Parcel in) {
        type = in.readInt();
        title = in.readString();
        value = in.readString();
        key = in.readString();
        isChecked = in.readByte() != 0;
        checkText = in.readString();
        isEnable = in.readByte() != 0;
    }

    /**
     * BatchFeeGroupData uses this creator to rebuild its child list from a Parcel.
     */
    public static final Creator<BatchFeeData> CREATOR = new Creator<BatchFeeData>() {
        @Override
        public BatchFeeData createFromParcel(Parcel in) {
            return new BatchFeeData(in);
        }

        @Override
        public BatchFeeData[] newArray(int size) {
            return new BatchFeeData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(value);
        dest.writeString(key);
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeString(checkText);
        dest.writeByte((byte) (isEnable ? 1 : 0));
    }
}
