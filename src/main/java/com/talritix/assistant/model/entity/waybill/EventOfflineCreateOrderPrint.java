package com.talritix.assistant.model.entity.waybill;

/**
 * Posted when an offline order has been sent to the printer; isSuccess tells whether it printed.
 */
public class EventOfflineCreateOrderPrint {

    public boolean isSuccess;//是否打印成功

}
