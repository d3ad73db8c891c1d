/*
 * One notification-list entry: type, title, thumbnail, time, alert mode ("on"/"off") and unread
 * count, all strings defaulting to "". Only alert and unread_count have setters, so these two are
 * the fields other code can change after the entry is built.
 */
package com.talritix.manager.model.entity.message;

import com.talritix.manager.model.entity.base.MMModel;

/**
 * 提示框列表
 *
 */
public class MMChatNotify extends MMModel {

    String chat_type = ""; // 类型
    String chat_title = ""; // 标题
    String chat_title_thumbnail = ""; // 缩略图地址
    String message_time = ""; // 时间
    String alert = ""; // 提醒方式(on/off)
    String unread_count = ""; // 未读消息数

    public String getAlert() {
        return alert;
    }

    public String getChat_title() {
        return chat_title;
    }

    public String getChat_type() {
        return chat_type;
    }

    public String getMessage_time() {
        return message_time;
    }

    public String getUnread_count() {
        return unread_count;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setUnread_count(String unread_count) {
        this.unread_count = unread_count;
    }

}
