/*
 * Gson model of audit messages, which MMMsg builds for codes "23" and "24". It holds the line,
 * company, operation time, flag and status, all as strings.
 */
package com.talritix.manager.model.entity.message;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

/**
 * 审核消息
 */
public class MMMsgAudit {

    @SerializedName("lineName")
    public String lineName;
    @SerializedName("auditId")
    public String auditId;
    @SerializedName("flag")
    public String flag;
    @SerializedName("alert")
    public String alert;
    @SerializedName("lineId")
    public String lineId;
    @SerializedName("companyId")
    public String companyId;
    @SerializedName("operate_time")
    public String operate_time;
    @SerializedName("dealStatus")
    public String dealStatus;
    @SerializedName("lineNum")
    public String lineNum;
    @SerializedName("companyName")
    public String companyName;

    /**
     * Static; MMMsg calls it through a new instance, and the result is a fresh object parsed from
     * the text, separate from that instance.
     */
    public static MMMsgAudit objectFromData(String str) {
        return GsonProvider.get().fromJson(str, MMMsgAudit.class);
    }

    public String getDescContent(int type) {
        StringBuilder content = new StringBuilder();


        switch (String.valueOf(type)) {
            case "14": {

                break;
            }
            default: {

                break;
            }
        }
        return content.toString();
    }



}
