/*
 * Holds the total unread count as a string and two lists, notification entries and follow entries.
 * The lists start empty and the count starts as "". Only getters are exposed.
 */
package com.talritix.manager.model.entity.message;

import com.talritix.manager.model.entity.MMFollowItem;
import com.talritix.manager.model.entity.base.MMModel;

import java.util.ArrayList;

/**
 * 消息
 *
 */
public class MMChat extends MMModel {

    String unread_count_total = ""; // 提示框消息总数（faye）
    ArrayList<MMChatNotify> chat_list = new ArrayList<MMChatNotify>(); // 提示框列表
    ArrayList<MMFollowItem> follow_list = new ArrayList<MMFollowItem>(); // 关注列表

    public ArrayList<MMChatNotify> getChat_list() {
        return chat_list;
    }

    public ArrayList<MMFollowItem> getFollow_list() {
        return follow_list;
    }

    public String getUnread_count_total() {
        return unread_count_total;
    }

}
