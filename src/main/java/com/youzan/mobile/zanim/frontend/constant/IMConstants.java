/*
 * Holds the string keys for IM: three action names, plus keys for a notice type, fragment title,
 * customer type, refresh flag, conversation id and entity, message entity, delivery state, channel
 * and unread data. The class cannot be built from outside, and INSTANCE is its only object.
 */
package com.youzan.mobile.zanim.frontend.constant;

import org.jetbrains.annotations.NotNull;

/**
 * IM 相关常量
 */
public final class IMConstants {
    /**
     * The two message-list actions share the same prefix and differ only in their last segment, so
     * a receiver has to compare the full string.
     */
    @NotNull
    public static final String ACTION_MARK_READ = "com.youzan.mobile.zanim.frontend.msglist.list.MessageListFragment.MarkRead";
    @NotNull
    public static final String ACTION_SEND_MSG = "com.youzan.mobile.zanim.frontend.msglist.list.MessageListFragment.SendMessage";
    @NotNull
    public static final String ACTION_REFRESH_MSG_LIST = "com.youzan.mobile.zanim.refreshMessageList";
    @NotNull
    public static final String NOTICE_TYPE = "notice_type";
    @NotNull
    public static final String FRAGMENT_TITLE = "fragment_title";
    @NotNull
    public static final String CUSTOMER_TYPE = "customer_type";
    @NotNull
    public static final String REFRESH_MSG_LIST = "refresh_msg_list";
    /**
     * This key is camelCase while the other keys use snake_case, so a sender and a reader must use
     * the exact spelling.
     */
    @NotNull
    public static final String CONVERSATION_ID = "conversationId";
    @NotNull
    public static final String CONVERSATION_ENTITY = "conversation_entity";
    @NotNull
    public static final String MESSAGE_ENTITY = "message_entity";
    @NotNull
    public static final String DELIVERY_STATE = "delivery_state";
    @NotNull
    public static final String CHANNEL = "channel";
    @NotNull
    public static final String UNREAD = "unread";
    /**
     * The constants are static, so they can be read without this instance.
     */
    public static final IMConstants INSTANCE = new IMConstants();

    private IMConstants() {
    }
}
