/*
 * Has no fields; an instance's type alone carries its meaning.
 */
package com.talritix.assistant.model.entity.shipper;

//关闭创建运单界面的事件
public class EventShipperCreateClose {
    public EventShipperCreateClose() {
    }
}
