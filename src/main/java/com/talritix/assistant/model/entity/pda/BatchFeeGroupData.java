/*
 * Parcelable group that pairs a title with a list of BatchFeeData rows, so a whole titled group
 * can pass through a Parcel in one piece.
 */
package com.talritix.assistant.model.entity.pda;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BatchFeeGroupData implements Parcelable {
    public String title;
    public List<BatchFeeData> childList;

    /**
     * Reads the title and then the typed list through BatchFeeData.CREATOR, mirroring
     * writeToParcel. The rebuilt list is a new ArrayList, not the list that was written.
     */
    protected BatchFeeGroupData(Parcel in) {
        title = in.readString();
        childList = in.createTypedArrayList(BatchFeeData.CREATOR);
    }

    public static final Creator<BatchFeeGroupData> CREATOR = new Creator<BatchFeeGroupData>() {
        @Override
        public BatchFeeGroupData createFromParcel(Parcel in) {
            return new BatchFeeGroupData(in);
        }

        @Override
        public BatchFeeGroupData[] newArray(int size) {
            return new BatchFeeGroupData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeTypedList(childList);
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes the caller makes to it show
     * up in this group.
     */
    public BatchFeeGroupData(String title, List<BatchFeeData> childList) {
        this.title = title;
        this.childList = childList;
    }
}
