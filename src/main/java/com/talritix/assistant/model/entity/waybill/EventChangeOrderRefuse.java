package com.talritix.assistant.model.entity.waybill;

/**
 * A marker event with no payload; only its type matters to subscribers.
 */
public class EventChangeOrderRefuse {
}
