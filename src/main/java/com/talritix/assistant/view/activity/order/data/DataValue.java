/*
 * Plain serializable pair with no logic; both fields stay null until set.
 */
package com.talritix.assistant.view.activity.order.data;

import java.io.Serializable;

/**
 * 经办人选项：姓名与电话。
 */
public class DataValue implements Serializable {

    public String name;
    public String telephone;
}
