/*
 * Parses one page of the change request list: its rows, a hasMore flag, the total count and the
 * filter options.
 */
package com.talritix.assistant.model.entity.waybill;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The initializers give an empty list, a zero count and an empty filter, so these fields start out
 * non-null before parsing.
 */
public class ChangeOrderListResponse {
    @SerializedName("data")
    public ArrayList<ChangeOrder> changeOrders = new ArrayList<>();

    public boolean hasMore = false;

    @SerializedName("total")
    public TotalInfo totalInfo = new TotalInfo();

    public static class TotalInfo {
        public int count;
    }

    @SerializedName("filter")
    public ChangeOrderFilter filter = new ChangeOrderFilter();

    public static ChangeOrderListResponse obtainFromJson (String json) {
        return GsonProvider.gson().fromJson(json, ChangeOrderListResponse.class);
    }
}
