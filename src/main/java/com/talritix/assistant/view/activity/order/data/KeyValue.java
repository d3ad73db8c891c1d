package com.talritix.assistant.view.activity.order.data;

import java.io.Serializable;

/**
 * 开单表单里的一项选项：key 为提交的值，value 为显示的文字，type 标明来源（如 "member"）。
 */
public class KeyValue implements Serializable {

    public String key;
    public String value;
    public String type;

    public KeyValue() {
    }

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public KeyValue(String key, String value, String type) {
        this.key = key;
        this.value = value;
        this.type = type;
    }
}
