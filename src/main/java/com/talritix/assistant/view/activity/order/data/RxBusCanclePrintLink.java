package com.talritix.assistant.view.activity.order.data;

/**
 * 取消打印关联的事件，只看类型。
 */
public class RxBusCanclePrintLink {
}
