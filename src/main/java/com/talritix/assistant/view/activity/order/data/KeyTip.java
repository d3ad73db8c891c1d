/*
 * Plain serializable pair; both fields are null until Gson or a caller sets them.
 */
package com.talritix.assistant.view.activity.order.data;

import java.io.Serializable;

/**
 * 开单字段的提示语：key 为字段名，tip 为提示文字。
 */
public class KeyTip implements Serializable {

    public String key;
    public String tip;
}
