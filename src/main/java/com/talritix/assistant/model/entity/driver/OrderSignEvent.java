package com.talritix.assistant.model.entity.driver;

/**
 * Posted when an order's sign status changes; signStatus is the new status code and msg the server's message.
 */
public class OrderSignEvent {

    public String signStatus;
    public String msg;
}
