/*
 * Location and vehicle status that can pass between Android components as a Parcelable. The Parcel
 * constructor reads fields in the same order writeToParcel writes them: two floats, then five
 * strings.
 */
package com.talritix.manager.model.entity.common;

import android.os.Parcel;
import android.os.Parcelable;

public class MMLocation implements Parcelable {

    public float latitude;
    public float longitude;
    public String statusFlag;
    public String statusText;
    public String carNum;
    public String carType;
    public String carLength;

    public MMLocation() {
        // Coordinates start at 0.0001 rather than zero, and every string starts empty rather than
        // null.
        latitude = 0.0001f;
        longitude = 0.0001f;
        statusFlag = "";
        statusText = "";
        carNum = "";
        carType = "";
        carLength = "";
    }


    /**
     * The read order must match writeToParcel exactly; swapping two reads would put values into
     * the wrong fields.
     */
    protected MMLocation(Parcel in) {
        latitude = in.readFloat();
        longitude = in.readFloat();
        statusFlag = in.readString();
        statusText = in.readString();
        carNum = in.readString();
        carType = in.readString();
        carLength = in.readString();
    }

    public static final Creator<MMLocation> CREATOR = new Creator<MMLocation>() {
        @Override
        public MMLocation createFromParcel(Parcel in) {
            return new MMLocation(in);
        }

        @Override
        public MMLocation[] newArray(int size) {
            return new MMLocation[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(latitude);
        dest.writeFloat(longitude);
        dest.writeString(statusFlag);
        dest.writeString(statusText);
        dest.writeString(carNum);
        dest.writeString(carType);
        dest.writeString(carLength);
    }
}
