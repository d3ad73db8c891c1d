/*
 * Event holder with one field and no logic; unique is null until the sender sets it.
 */
package com.talritix.assistant.view.activity.order.data;

/**
 * 开单页手动输入结束的事件：unique 为输入框的唯一键（如 "startAddress"）。
 */
public class RxBusManual {

    public String unique;
}
