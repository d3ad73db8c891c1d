package com.talritix.assistant.model.entity.shipper;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of an order's log: when it happened, its type as shown and what happened.
 */
public class OrderLogListBean {

    @SerializedName("create_time")
    public String createTime;
    @SerializedName("type_show")
    public String typeShow;
    @SerializedName("thing")
    public String thing;
}
