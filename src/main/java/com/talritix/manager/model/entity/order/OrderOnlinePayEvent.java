/*
 * Holds a single public order id string and nothing else.
 */
package com.talritix.manager.model.entity.order;

public class OrderOnlinePayEvent {
    public String orderId;
}
