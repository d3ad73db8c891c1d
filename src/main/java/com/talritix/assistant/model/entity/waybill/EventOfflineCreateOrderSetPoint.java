/*
 * Wraps one boolean, show, in an object that can be passed around as an event.
 */
package com.talritix.assistant.model.entity.waybill;

public class EventOfflineCreateOrderSetPoint {

    public boolean show;//是否显示

}
