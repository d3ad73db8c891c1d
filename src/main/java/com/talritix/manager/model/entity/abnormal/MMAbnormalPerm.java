/*
 * Holds three permission flags for abnormal records, filled by fromJson from JSON values and
 * parcelled as one byte per flag in the order verify, update, delete.
 */
package com.talritix.manager.model.entity.abnormal;

import android.os.Parcel;
import android.os.Parcelable;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

/**
 * 异常权限信息
 */

public class MMAbnormalPerm extends MMModel implements Parcelable {

    boolean abnormal_verify = false; // 异常确认
    boolean abnormal_update = false; // 异常更新
    boolean abnormal_delete = false; // 异常删除

    public MMAbnormalPerm() {
    }

    /**
     * Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
     */
    protected MMAbnormalPerm(Parcel in) {
        abnormal_verify = in.readByte() != 0;
        abnormal_update = in.readByte() != 0;
        abnormal_delete = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (abnormal_verify ? 1 : 0));
        dest.writeByte((byte) (abnormal_update ? 1 : 0));
        dest.writeByte((byte) (abnormal_delete ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MMAbnormalPerm> CREATOR = new Creator<MMAbnormalPerm>() {
        @Override
        public MMAbnormalPerm createFromParcel(Parcel in) {
            return new MMAbnormalPerm(in);
        }

        @Override
        public MMAbnormalPerm[] newArray(int size) {
            return new MMAbnormalPerm[size];
        }
    };

    /**
     * optBoolean gives false for a missing key and also accepts the strings "true" and "false" in
     * any letter case, but a number such as 1 yields false. jsonObject must not be null.
     */
    public void fromJson(JSONObject jsonObject) {
        abnormal_verify = jsonObject.optBoolean("abnormal_verify");
        abnormal_update = jsonObject.optBoolean("abnormal_update");
        abnormal_delete = jsonObject.optBoolean("abnormal_delete");
    }
}
