/*
 * A message template record parsed by Gson, holding receiver, template, tpl_id, type and typeDesc;
 * every field starts as an empty string.
 */
package com.talritix.assistant.model.entity.common;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

public class MsgTempInfo {

    @SerializedName("receiver")
    public String receiver = "";

    @SerializedName("template")
    public String template = "";

    @SerializedName("tpl_id")
    public String tplId = "";

    @SerializedName("type")
    public String type = "";

    @SerializedName("typeDesc")
    public String typeDesc = "";

    public static MsgTempInfo objectFromData(String str) {
        return GsonProvider.getGson().fromJson(str, MsgTempInfo.class);
    }
}
