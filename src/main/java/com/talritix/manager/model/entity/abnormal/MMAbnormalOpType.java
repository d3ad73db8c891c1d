/*
 * Describes one operation type attached to an abnormal record: a numeric id and a text
 * description. Gson fills them from "type_id" and "type_desc", and MMAbnormalNew parcels them
 * inside its opType list.
 */
package com.talritix.manager.model.entity.abnormal;

import android.os.Parcel;
import android.os.Parcelable;

import com.talritix.manager.model.entity.base.MMModel;
import com.google.gson.annotations.SerializedName;

/**
 * 异常操作方式类型
 */

public class MMAbnormalOpType extends MMModel implements Parcelable {

    @SerializedName("type_id")
    private int typeId;
    @SerializedName("type_desc")
    private String typeDesc;

    public MMAbnormalOpType() {
    }

    /**
     * Reads the int before the string, the same order writeToParcel uses; MMAbnormalNew depends on
     * this order when it rebuilds its list.
     */
    protected MMAbnormalOpType(Parcel in) {
        typeId = in.readInt();
        typeDesc = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(typeId);
        dest.writeString(typeDesc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MMAbnormalOpType> CREATOR = new Creator<MMAbnormalOpType>() {
        @Override
        public MMAbnormalOpType createFromParcel(Parcel in) {
            return new MMAbnormalOpType(in);
        }

        @Override
        public MMAbnormalOpType[] newArray(int size) {
            return new MMAbnormalOpType[size];
        }
    };

    public int getTypeId() {
        return typeId;
    }
}
