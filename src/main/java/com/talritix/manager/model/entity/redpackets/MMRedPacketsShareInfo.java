/*
 * Holds the content used to share a red packet activity, parsed from JSON. fromJSON overwrites all
 * six string fields, falling back to "" for missing keys, and returns the same instance. The class
 * is Serializable, and its own fields are all Strings, which are themselves serializable.
 */
package com.talritix.manager.model.entity.redpackets;

import com.talritix.manager.model.entity.base.MMModel;

import java.io.Serializable;

import org.json.JSONObject;

public class MMRedPacketsShareInfo extends MMModel implements Serializable{

    private String iconPath;
    private String redPacketNum;
    private String url;
    private String activityContent;
    private String activityTitle;
    private String activityRule;

    public MMRedPacketsShareInfo() {
        iconPath = "";
        redPacketNum = "";
        url = "";
        activityContent = "";
        activityTitle = "";
        activityRule = "";
    }

    public MMRedPacketsShareInfo fromJSON(JSONObject json) {
        iconPath = json.optString("iconPath", "");
        redPacketNum = json.optString("redPacketNum", "");
        url = json.optString("url", "");
        activityContent = json.optString("activityContent", "");
        activityTitle = json.optString("activityTitle", "");
        activityRule = json.optString("activityRule", "");

        return this;
    }

    public String getActivityContent() {
        return activityContent;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getIconPath() {
        return iconPath;
    }

    public String getRedPacketNum() {
        return redPacketNum;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Replaces only the link, leaving the other parsed fields as they were.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
