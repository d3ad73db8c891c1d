package com.talritix.assistant.model.entity.employee;

/**
 * Posted after an account is verified; success tells whether the verification went through.
 */
public class EventVerify {

    public boolean success;

    public EventVerify(boolean success) {
        this.success = success;
    }
}
