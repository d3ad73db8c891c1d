/*
 * Integer codes for a message's delivery state: 0 means an error occurred, 1 means pending, and 2
 * means sent.
 */
package com.youzan.mobile.zanim.frontend.conversation.entity;

/**
 * 消息状态
 */
public final class MessageDeliveryState {
    public static final int ERROR_OCCURED = 0;
    public static final int PENDING = 1;
    public static final int SENT = 2;
    public static final MessageDeliveryState INSTANCE = new MessageDeliveryState();

    private MessageDeliveryState() {
    }
}
