/*
 * Database row for one chat message, stored with ActiveAndroid and also filled by Gson from server
 * JSON. createOrUpdate and updateStatus both look up a stored row by the same key: the signed-in
 * account uid from the "uid" setting, plus peer uid, localId, show and msgType. If no row matches,
 * they save this object as a new row stamped with that account. If one matches, they copy fields
 * onto the stored row instead. equals compares the same key fields, so comparisons in memory agree
 * with the database lookup.
 */
package com.talritix.manager.model.entity.message;

import android.text.TextUtils;

import assistant.common.storage.SettingsStore;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.google.gson.annotations.SerializedName;

/**
 * 消息表
 */

@Table(name="chat_message_item")
public class ChatMessageItem extends Model {

    @Column(name="uid")             @SerializedName("uid")     public String uid;     // 消息用户名
    @Column(name="show")            @SerializedName("show")    public String show;    // 消息显示 0 只对发出者显示 1全显示
    @Column(name="msgId")           @SerializedName("id")      public String msgId;   // 消息ID，服务端记录
    @Column(name="msgType")         @SerializedName("msgType") public String msgType; // 消息类型
    @Column(name="localId")         @SerializedName("localId") public long localId;   // 消息本地ID
    @Column(name = "msg")           @SerializedName("msg")     public MsgModel msg;   // 消息内容
    @Column(name = "time")          @SerializedName("time")    public String time;    // 消息时间
    /**
     * Not part of the JSON; it is set from the "uid" setting only when this object is inserted as
     * a new row.
     */
    @Column(name = "curUid")                                   public String curUid;   // 当前用户ID
    @Column(name = "status")                                   public int status;      // 消息状态 发送中...

    /**
     * 插入或者更新数据消息表
     *
     * @return 1 则插入 0 更新
     */
    public int createOrUpdate() {
        int result = 0;
        // The account is read from settings, not from this.curUid, so an item just parsed from
        // JSON, whose curUid is still null, can still find its stored row.
        ChatMessageItem item = new Select()
                .from(ChatMessageItem.class)
                .where("curUid = ? and uid = ? and localId = ? and show = ? and msgType = ?", SettingsStore.getString("settings", "uid", ""), uid, localId, show, msgType)
                .executeSingle();
        if (item == null) {
            result = 1;
            // The account must be stamped before save, or the new row would never match later
            // lookups filtered by curUid.
            curUid = SettingsStore.getString("settings", "uid", "");
            save();
        } else {
            // Only msgId, msg, time and status are copied; the key fields already match, and every
            // other column on the stored row keeps its value.
            item.msgId = msgId;
            item.msg = msg;
            item.time = time;
            item.status = status;
            item.save();
        }

        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o != null
                && o instanceof ChatMessageItem
                && TextUtils.equals(curUid, ((ChatMessageItem) o).curUid)
                && localId == ((ChatMessageItem) o).localId
                && TextUtils.equals(uid, ((ChatMessageItem) o).uid)
                && TextUtils.equals(show, ((ChatMessageItem) o).show)
                && TextUtils.equals(msgType, ((ChatMessageItem) o).msgType);
    }


    /**
     * 对指定model数据更新status
     *
     * @param status
     */
    public void updateStatus(int status) {
        ChatMessageItem item = new Select()
                .from(ChatMessageItem.class)
                .where("curUid = ? and uid = ? and localId = ? and show = ? and msgType = ?", SettingsStore.getString("settings", "uid", ""), uid, localId, show, msgType)
                .executeSingle();
        // Set on this object first, so the insert branch below stores the new status as well.
        this.status = status;

        if (item == null) {
            curUid = SettingsStore.getString("settings", "uid", "");
            save();
        } else {
            item.status = status;
            item.save();
        }
    }
}
