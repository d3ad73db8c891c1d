/*
 * Gson model of the chat list and the server's unread total. Both fields start with values that
 * are not null, so Gson keeps them when a key is absent.
 */
package com.talritix.assistant.model.entity.msg;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MMChatList implements Serializable {

    @SerializedName("unread_count_total")
    public String mUnReadCountTotal = "";//接口返回未读消息

    @SerializedName("chat_list")
    public ArrayList<MsgChatListItemBean> mMsgChatListItems = new ArrayList<>();


    public static MMChatList objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, MMChatList.class);
    }

}
