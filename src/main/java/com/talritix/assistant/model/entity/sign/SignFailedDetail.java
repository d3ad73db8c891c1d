package com.talritix.assistant.model.entity.sign;

import com.google.gson.annotations.SerializedName;

/**
 * One waybill that could not be signed, with the server's message. ext.operable "1" means it may
 * still be signed if the user insists.
 */
public class SignFailedDetail {

    @SerializedName("number")
    public String number;
    @SerializedName("msg")
    public String msg;
    @SerializedName("ext")
    public Ext ext;

    public static class Ext {
        @SerializedName("operable")
        public String operable;
    }
}
