/*
 * Gson model for one page of chat messages with a peer: the peer uid, the paging direction, a
 * more-pages flag and the message items.
 */
package com.talritix.manager.model.entity.message;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ChatListResponse {

    public String uid;      // 消息用户名
    public int direct;      // -1 表示时间最开始的消息 1 表示时间最近的消息
    @SerializedName("hasMore")
    public String hasMore; // 1 表示有 0 表示没有
    @SerializedName("list")
    public ArrayList<ChatMessageItem> list;

}
