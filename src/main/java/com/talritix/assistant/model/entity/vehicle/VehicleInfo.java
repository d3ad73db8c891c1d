/*
 * Gson model of a vehicle row used for suggestions: id, driver name and phone, volume, weight,
 * plate and short name. It parses a JSON array into a list and renders each row as its plate.
 */
package com.talritix.assistant.model.entity.vehicle;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class VehicleInfo {

    @SerializedName("id")
    public String id;
    @SerializedName("dr_name")
    public String drName;
    @SerializedName("dr_tel")
    public String drTel;
    @SerializedName("volume")
    public String volume;
    @SerializedName("weight")
    public String weight;
    @SerializedName("tr_num")
    public String trNum;
    @SerializedName("short_name")
    public String shortName;

    /**
     * The TypeToken keeps the element type through erasure. Unlike UserSugInfo, this goes through
     * the shared GsonProvider instance. Malformed JSON throws, and null input returns null.
     */
    public static List<VehicleInfo> arrayVehicleInfoFromData(String str) {

        Type listType = new TypeToken<ArrayList<VehicleInfo>>() {
        }.getType();

        return GsonProvider.getGson().fromJson(str, listType);
    }

    /**
     * Returns trNum as is, which is null when the plate was absent.
     */
    @Override
    public String toString() {
        return this.trNum;
    }
}
