package com.talritix.assistant.model.entity.event;

/**
 * Carries the total number of unread messages, as the server sends it.
 */
public class EventTotalUnReadMsg {

    public String mTotalUnRead;

    public EventTotalUnReadMsg(String totalUnRead) {
        this.mTotalUnRead = totalUnRead;
    }
}
