package com.talritix.assistant.model.entity.waybill;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer for one uploaded offline order: its number, the result and a message.
 */
public class OfflineCreateReponse {

    @SerializedName("order_num")
    public String orderNum;
    @SerializedName("result")
    public String result;
    @SerializedName("msg")
    public String msg;
}
