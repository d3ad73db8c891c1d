/*
 * Gson-mapped network point that is Serializable, whose identity rests on the id alone and not on
 * the name.
 */
package com.talritix.manager.model.entity.vehicle;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * description: 车辆网点
 */

public class TruckNetPoint implements Serializable {
    @SerializedName("sUid")
    public String id;
    @SerializedName("sName")
    public String name;

    /**
     * Two points are equal when their ids match by TextUtils.equals, which also counts two null
     * ids as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof TruckNetPoint) {
            TruckNetPoint point = (TruckNetPoint) obj;
            return TextUtils.equals(id, point.id);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
