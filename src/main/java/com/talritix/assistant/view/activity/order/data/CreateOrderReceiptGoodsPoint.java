/*
 * Serializable record; Gson maps the JSON key short_name to shortName, and id and poi keep their
 * own names.
 */
package com.talritix.assistant.view.activity.order.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 接货网点：id、简称与坐标。
 */
public class CreateOrderReceiptGoodsPoint implements Serializable {

    public String id;
    @SerializedName("short_name")
    public String shortName;
    public String poi;
}
