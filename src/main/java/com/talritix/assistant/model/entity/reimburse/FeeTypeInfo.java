/*
 * Fee type suggestion, parsed as a list from a JSON array with GsonProvider's Gson. It carries the
 * fee's direction, name, accounting subject and assist keys, and is Serializable so it can be
 * passed between components.
 */
package com.talritix.assistant.model.entity.reimburse;

import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.model.entity.common.BaseSugModel;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class FeeTypeInfo extends BaseSugModel implements Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName("fee_direct")
    public String feeDirect;
    @SerializedName("fee_name")
    public String feeName;
    @SerializedName("subject_code")
    public String subjectCode;
    @SerializedName("subject_id")
    public String subjectId;
    @SerializedName("subject_name")
    public String subjectName;
    /**
     * A list of plain strings with no initializer, so it is null until set.
     */
    @SerializedName("assist")
    public ArrayList<String> assist;

    public static ArrayList<FeeTypeInfo> arrayFeeTypeInfoFromData(String str) {

        Type listType = new TypeToken<ArrayList<FeeTypeInfo>>() {
        }.getType();

        return GsonProvider.getGson().fromJson(str, listType);
    }

    /**
     * Returns feeName, which has no initializer, so the result is null until that field is set.
     */
    @Override
    public String toString() {
        return feeName;
    }
}
