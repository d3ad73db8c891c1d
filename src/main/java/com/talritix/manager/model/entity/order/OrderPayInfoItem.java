/*
 * Holds one payment option with an int key, a value and a name, plus a local selection flag.
 */
package com.talritix.manager.model.entity.order;

import com.google.gson.annotations.SerializedName;

public class OrderPayInfoItem {
    @SerializedName("key")
    public int key;

    @SerializedName("value")
    public String value;

    @SerializedName("name")
    public String name;
    /**
     * 用于判断是否选中的标识
     */
    public boolean isSelected = true;
}
