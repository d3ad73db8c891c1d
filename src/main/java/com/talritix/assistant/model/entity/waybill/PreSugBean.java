package com.talritix.assistant.model.entity.waybill;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

/**
 * One suggestion text for a pre-waybill field (goods name, package, remark); the lists show and
 * filter by city, which holds the text.
 */
public class PreSugBean {

    @SerializedName("city")
    public String city;

    public static PreSugBean objectFromData(String str) {
        return GsonProvider.getGson().fromJson(str, PreSugBean.class);
    }
}
