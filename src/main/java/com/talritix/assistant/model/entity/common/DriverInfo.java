/*
 * A driver record parsed from JSON whose fields start as empty strings; arrayDriverInfoFromData
 * parses a whole array at once.
 */
package com.talritix.assistant.model.entity.common;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DriverInfo extends BaseSugModel {

    @SerializedName("id")
    public String driverId = "";

    @SerializedName("name")
    public String driverName = "";

    @SerializedName("tel")
    public String driverPhone = "";

    @SerializedName("tr_num")
    public String driverNum = "";

    public static List<DriverInfo> arrayDriverInfoFromData(String str) {
        // A TypeToken is needed because the list's element type is erased at runtime; without it
        // Gson would build maps instead of DriverInfo objects.
        Type type = new TypeToken<ArrayList<DriverInfo>>() {
        }.getType();
        return GsonProvider.getGson().fromJson(str, type);
    }

    /**
     * Returns the tr_num value, so anything that renders this object through toString shows that
     * number.
     */
    @Override
    public String toString() {
        return this.driverNum;
    }
}
