/*
 * Plain serializable holder of a payment option's key, name and selection flag, with public fields
 * plus matching getters and setters. isSelected is a string, not a boolean, and starts at "0".
 */
package com.talritix.manager.model.entity;

import java.io.Serializable;

/**
 * 付款方式（键、名称、是否常用："1" 选中，"0" 未选）
 */
public class PaymentMethod implements Serializable {

    public String key = "";
    public String name = "";
    public String isSelected = "0";

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }
}
