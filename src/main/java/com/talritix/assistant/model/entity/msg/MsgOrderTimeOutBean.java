/*
 * Holds the list of timed-out orders parsed from JSON with the shared Gson instance. The fields of
 * ListEntity are public, unannotated strings that callers read directly.
 */
package com.talritix.assistant.model.entity.msg;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MsgOrderTimeOutBean implements Serializable {

    @SerializedName("list")
    public ArrayList<ListEntity> list;

    public static MsgOrderTimeOutBean objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, MsgOrderTimeOutBean.class);
    }

    /**
     * ArrayList's own toString prints each ListEntity, which has no toString override, so entries
     * appear only as class name and hash; a missing list prints as list=null.
     */
    @Override
    public String toString() {
        return "MsgOrderTimeOutBean{" +
                "list=" + list +
                '}';
    }

    public static class ListEntity implements Serializable {

        public String orderId;
        public String ceeName;
        public String corName;
        public String orderNum;
        public String goodsName;
        public String goodsCount;
        public String goodsWeight;
        public String goodsVolume;
        public String goodsPkg;
        public String billingDate;
        public String coDelivery;
        public String route;
        public String receiptCount;
        /**
         * timeout is a plain string, and timeUnit beside it carries the unit that goes with it.
         */
        public String timeout;
        public String timeUnit;

    }
}
