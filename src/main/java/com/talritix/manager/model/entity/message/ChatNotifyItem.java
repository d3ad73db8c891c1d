/*
 * Database row for one conversation-list entry, one per signed-in account, peer uid and category,
 * also read from server JSON by Gson. Labels arrive as a JSON array in label but are stored as
 * text in labelString. realSave writes label into labelString before each save, and getLabel
 * parses it back lazily after a row is loaded. createOrUpdate and updateUnreadCount both look up
 * the stored row for the key, then either insert this object or copy its display fields onto that
 * row, and both save through realSave.
 */
package com.talritix.manager.model.entity.message;

import android.text.TextUtils;

import assistant.common.storage.SettingsStore;
import assistant.common.util.gson.GsonProvider;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 窗口列表
 */
@Table(name="chat_notify_item")
public class ChatNotifyItem extends Model implements Serializable {

    @Column(name="uid")             @SerializedName("uid")          public String uid;         // 用户ID
    @Column(name="name")            @SerializedName("name")         public String name;        // 用户名字
    @Column(name="remarkName")      @SerializedName("remarkName")   public String remarkName;  // 用户备注
    @Column(name="isDriver")        @SerializedName("isDriver")     public String isDriver;    // 是否司机
    @Column(name="category")        @SerializedName("category")     public String category;    // 用户归属，公司或个人新闻
    @Column(name="portrait")        @SerializedName("portrait")     public String portrait;    // 头像地址
    /**
     * Only this text column is stored; rows loaded from the database have their labels here until
     * getLabel parses them.
     */
    @Column(name="label")           public String labelString;        // 用户标签
    /**
     * Filled by Gson but has no column; realSave serialises it into labelString.
     */
    @SerializedName("label")                                  public ArrayList<String> label; // 用户标签
    @Column(name="lastMsg")         @SerializedName("lastMsg")      public String lastMsg;     // 尾消息
    @Column(name="lastMsgType")     @SerializedName("lastMsgType")  public String lastMsgType; // 尾消息类型
    @Column(name = "newMsgC")       @SerializedName("newMsgC")      public int newMsgC;        // 新消息数量
    @Column(name = "lastTime")      @SerializedName("lastTime")     public String lastTime;    // 尾消息时间
    @Column(name = "telephone")     @SerializedName("telephone")    public String telephone;   // 电话号码
    /**
     * Not in the JSON; set from the "uid" setting only when a new row is inserted.
     */
    @Column(name = "curUid")                                        public String curUid;      // 当前用户ID

    /**
     * 插入或者更新数据窗口列表表
     *
     * @return 插入时返回自身，更新时返回数据库中的记录
     */
    public ChatNotifyItem createOrUpdate() {
        // Key is the account uid from settings, the peer uid and the category.
        ChatNotifyItem mMMChatNotifyItem = new Select()
                .from(ChatNotifyItem.class)
                .where("curUid = ? and uid = ? and category = ?", SettingsStore.getString("settings", "uid", ""), uid, category)
                .executeSingle();
        if (mMMChatNotifyItem == null) {
            curUid = SettingsStore.getString("settings", "uid", "");
            realSave();
            return this;
        } else {
            // Display fields are copied, but isDriver is not, so the stored row keeps the isDriver
            // it had when first inserted.
            mMMChatNotifyItem.name = name;
            mMMChatNotifyItem.remarkName = remarkName;
            mMMChatNotifyItem.portrait = portrait;
            mMMChatNotifyItem.label = label;
            mMMChatNotifyItem.lastMsg = lastMsg;
            mMMChatNotifyItem.lastMsgType = lastMsgType;
            mMMChatNotifyItem.newMsgC = newMsgC;
            mMMChatNotifyItem.lastTime = lastTime;
            mMMChatNotifyItem.telephone = telephone;
            // realSave rather than save, so labelString reflects the label list copied just above.
            mMMChatNotifyItem.realSave();
        }
        // On update the caller gets the stored record, not this object, so later reads should use
        // the returned value.
        return mMMChatNotifyItem;
    }

    @Override
    public boolean equals(Object o) {
        // Only uid and category are compared; curUid is not, unlike the database lookup.
        return o instanceof ChatNotifyItem
                && TextUtils.equals(((ChatNotifyItem) o).uid, uid)
                && TextUtils.equals(((ChatNotifyItem) o).category, category);
    }

    public ArrayList<String> getLabel() {
        // label is null for rows loaded from the database, because only labelString is stored; the
        // parsed list is cached in label.
        if (label == null) {
            try {
                // A parse error is ignored and falls through to the empty-list default below.
                label = GsonProvider.get().fromJson(labelString, new TypeToken<ArrayList<String>>(){}.getType());
            } catch (Exception e) {}
        }

        // The result is never null: if labelString was null or could not be parsed, an empty list
        // is created and kept.
        if (label == null) {
            label = new ArrayList<>();
        }

        return label;
    }

    public String getShowName() {
        // The remark name wins over the name, and the fixed placeholder is used when both are
        // empty; for example, remarkName "" and name "Li" gives "Li".
        return TextUtils.isEmpty(remarkName) ? TextUtils.isEmpty(name) ? "陌生人" : name : remarkName;
    }

    public Long realSave() {
        // With label null, Gson writes the text "null", which getLabel later reads back as null
        // and then replaces with an empty list.
        labelString = GsonProvider.get().toJson(label);
        // Returns the row id from ActiveAndroid's save.
        return save();
    }


    /**
     * 更新该会话框未读数量，如果已存在直接更新，如果不存在则插入
     *
     * @param newMsgC
     */
    public void updateUnreadCount(int newMsgC) {
        ChatNotifyItem mMMChatNotifyItem = new Select().from(ChatNotifyItem.class).where("curUid = ? and uid = ? and category = ?", SettingsStore.getString("settings", "uid", ""), uid, category).executeSingle();
        // Set before the branch, so the insert path also stores the new count.
        this.newMsgC = newMsgC;
        if (mMMChatNotifyItem == null) {
            curUid = SettingsStore.getString("settings", "uid", "");
            realSave();
        } else {
            mMMChatNotifyItem.name = name;
            mMMChatNotifyItem.remarkName = remarkName;
            mMMChatNotifyItem.portrait = portrait;
            mMMChatNotifyItem.label = label;
            mMMChatNotifyItem.lastMsg = lastMsg;
            mMMChatNotifyItem.lastMsgType = lastMsgType;
            // The same field copy as in createOrUpdate, except that the count comes from the
            // argument.
            mMMChatNotifyItem.newMsgC = this.newMsgC;
            mMMChatNotifyItem.lastTime = lastTime;
            mMMChatNotifyItem.telephone = telephone;
            mMMChatNotifyItem.realSave();
        }
    }

}
