package com.talritix.assistant.model.entity.waybill;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer to saving a pre-waybill: the waybills saved (succ) and the number to use for the next.
 */
public class PreWaybillSuccess {

    @SerializedName("succ")
    private List<SuccBean> succ;
    @SerializedName("next_order_num")
    private String next_order_num;

    public static PreWaybillSuccess objectFromData(String str) {
        return GsonProvider.getGson().fromJson(str, PreWaybillSuccess.class);
    }

    public List<SuccBean> getSucc() {
        return succ;
    }

    public String getNext_order_num() {
        return next_order_num;
    }

    /**
     * One saved waybill; weightUnit is not sent by the server, the screen sets it before printing.
     */
    public static class SuccBean {
        @SerializedName("od_link_id")
        public String odLinkId;
        public String weightUnit;
    }
}
