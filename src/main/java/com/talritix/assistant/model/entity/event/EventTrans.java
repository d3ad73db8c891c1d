package com.talritix.assistant.model.entity.event;

/**
 * Posted after a transfer is submitted; success tells whether it went through.
 */
public class EventTrans {

    public boolean success;

    public EventTrans(boolean success) {
        this.success = success;
    }
}
