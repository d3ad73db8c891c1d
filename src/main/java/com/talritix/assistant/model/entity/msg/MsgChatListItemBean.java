/*
 * Holds one entry of a chat list, read from JSON by the shared Gson instance that GsonProvider
 * returns. objectFromData is the only factory here, and the getters and setters pass the parsed
 * values through unchanged. chatType carries one of the CHAT_TYPE_* codes, and CHAT_MSGS gathers
 * them into one array.
 */
package com.talritix.assistant.model.entity.msg;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MsgChatListItemBean implements Serializable {

    public static final int CHAT_TYPE_OPERATE = 0;
    public static final int CHAT_TYPE_ALERT = 1;
    public static final int CHAT_TYPE_WAYBILL = 2;
    public static final int CHAT_TYPE_PAY = 3;
    public static final int CHAT_TYPE_REIMBURSEMENT = 4;//报销账单
    public static final int CHAT_TYPE_NOTICE = 5;//公告
    public static final int CHAT_TYPE_LOAN = 7;//借款账单
    public static final int CHAT_TYPE_NET_ORDER = 8;
    public static final int CHAT_TYPE_DRIVER_NEWS = 9;//司机动态

    /**
     * Lists the nine type codes in ascending order; no constant has the value 6, so a chatType of
     * 6 matches no entry here.
     */
    public static final int[] CHAT_MSGS = new int[]{
        CHAT_TYPE_OPERATE,
        CHAT_TYPE_ALERT,
        CHAT_TYPE_WAYBILL,
        CHAT_TYPE_PAY,
        CHAT_TYPE_REIMBURSEMENT,
        CHAT_TYPE_NOTICE,
        CHAT_TYPE_LOAN,
        CHAT_TYPE_NET_ORDER,
        CHAT_TYPE_DRIVER_NEWS
    };

    /**
     * The initializer runs through the implicit no-argument constructor, so a bean whose JSON
     * lacks chat_title keeps an empty title, while alert and messageTime stay null.
     */
    @SerializedName("chat_title")
    private String chatTitle = "";

    @SerializedName("alert")
    private String alert;

    @SerializedName("message_time")
    private String messageTime;

    @SerializedName("chat_type")
    private int chatType;

    /**
     * Primitive fields fall back to 0 when their key is missing, and a chatType of 0 reads the
     * same as CHAT_TYPE_OPERATE.
     */
    @SerializedName("unread_count")
    private int unreadCount;

    /**
     * Public with no accessor, so callers read it directly.
     */
    @SerializedName("chat_url")
    public String chatUrl;

    /**
     * Gson's fromJson gives null for null input and throws JsonSyntaxException for malformed JSON.
     */
    public static MsgChatListItemBean objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, MsgChatListItemBean.class);
    }

    public String getAlert() {
        return alert;
    }

    public String getChatTitle() {
        return chatTitle;
    }

    public int getChatType() {
        return chatType;
    }

    public String getMessageTime() {
        return messageTime;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setChatTitle(String chatTitle) {
        this.chatTitle = chatTitle;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setMessageTime(String messageTime) {
        this.messageTime = messageTime;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
