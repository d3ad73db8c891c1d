/*
 * Holds one summary entry: a title, a count, a role code and a type. These are filled either by
 * fromJson or by Gson through the SerializedName annotations. headText is assigned only by its
 * setter. toString prints all five fields.
 */
package com.talritix.manager.model.entity;

import com.talritix.manager.model.entity.base.MMModel;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class MMContactOverview extends MMModel {

    String headText = "";
    @SerializedName("title")
    String title = "";
    @SerializedName("count")
    int count = 0;
    @SerializedName("role")
    int role = 0;

    int type = 0;

    /**
     * Here the title comes from the "name" key, whereas the annotation maps Gson's "title" key.
     * Missing keys give "" or 0, and headText is left untouched.
     */
    public void fromJson(JSONObject json) {
        this.title = json.optString("name");
        this.count = json.optInt("count");
        this.role = json.optInt("role");
        this.type  = json.optInt("type");
    }

    public int getCount() {
        return count;
    }

    public int getRole() {
        return role;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setHeadText(String headText) {
        this.headText = headText;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "MMContactOverview{" +
                "count=" + count +
                ", headText='" + headText + '\'' +
                ", title='" + title + '\'' +
                ", role=" + role +
                ", type=" + type +
                '}';
    }
}
