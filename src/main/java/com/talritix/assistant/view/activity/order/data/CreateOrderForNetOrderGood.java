/*
 * Serializable holder of six KeyValue fields, so one goods group can travel inside Intent or
 * Bundle extras.
 */
package com.talritix.assistant.view.activity.order.data;

import java.io.Serializable;

/**
 * 网络订单带来的货物，开单时填入第一条货物。
 */
public class CreateOrderForNetOrderGood implements Serializable {

    public KeyValue name;
    public KeyValue num;
    public KeyValue pkg;
    public KeyValue weight;
    public KeyValue volume;
    public KeyValue unit_p_unit;
}
