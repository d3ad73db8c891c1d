/*
 * Stores a contact both as a Gson-mapped server record and as an ActiveAndroid table row, keyed by
 * the signed-in uid from settings, the contact uid and localType. createOrUpdate looks up a
 * matching row and either inserts this instance or copies selected fields onto the stored one.
 * Both branches save through realSave, which first writes the label list as JSON into labelString,
 * because only that string is a column. getLabel reverses that step lazily, and getShowName picks
 * the text shown for the contact.
 */
package com.talritix.manager.model.entity.contact;

import android.text.TextUtils;

import assistant.common.storage.SettingsStore;
import assistant.common.util.gson.GsonProvider;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.query.Select;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;

public class FriendModel extends Model implements Serializable {

    /**
     * Not annotated for JSON; createOrUpdate sets it from the settings uid before a first insert,
     * so each row is scoped to the signed-in account.
     */
    @Column(name = "curUid")
    public String curUid;

    @Column(name = "uid")
    @SerializedName("uid")
    public String uid;

    @Column(name = "portrait")
    @SerializedName("portrait")
    public String portrait;

    @Column(name = "name")
    @SerializedName("name")
    public String name;

    @Column(name = "remarkName")
    @SerializedName("remarkName")
    public String remarkName;

    @SerializedName("companyName")
    public String companyName;

    @Column(name = "updateTime")
    @SerializedName("updateTime")
    public String updateTime;

    /**
     * Persisted form of label as JSON array text, written by realSave and parsed back by getLabel;
     * the database column is named label while the list carries the JSON key label.
     */
    @Column(name = "label")
    public String labelString;

    @SerializedName("label")
    public ArrayList<String> label;

    @Column(name = "desc")
    @SerializedName("desc")
    public String desc;

    @Column(name = "flag")
    @SerializedName("flag")
    public String flag;

    @Column(name = "isBlack")
    @SerializedName("isBlack")
    public String isBlack;

    @Column(name = "telephone")
    @SerializedName("telephone")
    public String telephone;

    @Column(name = "isDriver")
    @SerializedName("isDriver")
    public String isDriver;

    @SerializedName("isFriend")
    public String isFriend;

    @SerializedName("auth")
    public String auth;

    @SerializedName("address")
    public String address;

    @SerializedName("added")
    public String added;

    @SerializedName("uptime")
    public String uptime;

    @SerializedName("isRead")
    public String isRead;

    @SerializedName("distance")
    public String distance;

    public String index;

    // 本地使用的
    @Column(name = "localType")
    public int localType;

    /**
     * Upserts by (settings uid, uid, localType) and returns the object now backing the row.
     * Example: if a row for uid 42 and localType 1 exists, its portrait, name, remarkName, label,
     * updateTime, isBlack, telephone and isDriver take this object's values, and that stored
     * object is returned; its other columns, such as desc and flag, keep their stored values. With
     * no match, this object itself is inserted and returned.
     */
    public FriendModel createOrUpdate(){
        final FriendModel friendModel = new Select()
                .from(FriendModel.class)
                .where("curUid = ? and uid = ? and localType = ?", SettingsStore.getString("settings", "uid", ""), uid, localType)
                .executeSingle();

        FriendModel result = null;
        if(friendModel == null){
            // Set before saving so the inserted row carries the same key the lookup above matches
            // on.
            curUid = SettingsStore.getString("settings", "uid", "");
            result = this;
            result.realSave();
        }else{
            result = friendModel;
            result.portrait = portrait;
            result.name = name;
            result.remarkName = remarkName;
            // label, not labelString, is copied; realSave below rebuilds labelString from it.
            result.label = label;
            result.updateTime = updateTime;
            result.isBlack = isBlack;
            result.telephone = telephone;
            result.isDriver = isDriver;
            result.realSave(); // 更新数据库记录
        }
        return result;
    }

    /**
     * Rebuilds label from labelString, which is needed after a row is loaded from the table, where
     * only the JSON text is filled. Parse errors are swallowed and a null result becomes an empty
     * list, so callers never get null; the result is cached in label.
     */
    public ArrayList<String> getLabel() {
        if(label == null){
            try {
                label = GsonProvider.get().fromJson(labelString, new TypeToken<ArrayList<String>>(){}.getType());
            } catch (Exception e){}
        }
        if(label == null){
            label = new ArrayList<>();

        }
        return label;
    }

    /**
     * Keeps labelString in step with label before the ActiveAndroid save, and returns the row id
     * that save gives back.
     */
    public Long realSave(){
        labelString = GsonProvider.get().toJson(label);
        return save();
    }

    /**
     * Fallback chain: a non-empty remarkName, else a non-empty name, else a fixed placeholder
     * text. For example, remarkName "" and name "A" give "A".
     */
    public String getShowName(){
        if(TextUtils.isEmpty(remarkName)){
            if (TextUtils.isEmpty(name)){
                return "陌生人";
            }
            return name;
        }
        return remarkName;
    }
}
