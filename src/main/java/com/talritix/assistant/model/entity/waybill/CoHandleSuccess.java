/*
 * Parses a success response whose order_data carries the next order number, goods number, goods
 * number sequence, link id and billing date.
 */
package com.talritix.assistant.model.entity.waybill;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

public class CoHandleSuccess {
    /**
     * Initialized so that orderData starts out non-null when the response has no order_data key.
     */
    @SerializedName("order_data")
    public OrderData orderData = new OrderData();

    public static CoHandleSuccess objectFromData(String str) {
        return GsonProvider.gson().fromJson(str, CoHandleSuccess.class);
    }


    public class OrderData {

        @SerializedName("next_order_num")
        public String nextOrderNum = "";
        @SerializedName("next_goods_num")
        public String nextGoodsNum = "";

        @SerializedName("next_goods_num_seq")
        public String nextGoodsNumSeq = "";
        @SerializedName("od_link_id")
        public String odLinkID = "";
        @SerializedName("next_billing_date")
        public String nextBillingDate;

    }

}
