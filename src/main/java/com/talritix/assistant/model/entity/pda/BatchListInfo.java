/*
 * Gson mapping of a batch list response: the total count, the batch records as BatchInfo, and enum
 * tables whose entries give display names for flags, batch status and cities. objectFromData
 * parses through the shared GsonProvider instance.
 */
package com.talritix.assistant.model.entity.pda;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 批次列表
 */
public class BatchListInfo {

    public static BatchListInfo objectFromData(String str) {
        return GsonProvider.getGson().fromJson(str, BatchListInfo.class);
    }

    /**
     * alternate lets the count arrive under either "total" or "total_info". When both keys appear,
     * the later one in the JSON wins.
     */
    @SerializedName(value = "total", alternate = "total_info")
    public TotalInfoBean totalInfo;
    @SerializedName("data")
    public ArrayList<BatchInfo> data;

    @SerializedName("enum")
    public EnumBean enumX;

    public static class TotalInfoBean {
        /**
         * A plain int, so it is 0 when the response has no count.
         */
        @SerializedName("count")
        public int count;
    }

    public static class EnumBean {
        @SerializedName("bsc_flag")
        public List<EnumItemBean> bscFlag;
        @SerializedName("blk_flag")
        public List<EnumItemBean> blkFlag;
        @SerializedName("batch_st")
        public List<EnumItemBean> batchStList;
        @SerializedName("dst_city")
        public List<EnumItemBean> dstCity;
        @SerializedName("src_city")
        public List<EnumItemBean> srcCity;

        public static class EnumItemBean {
            @SerializedName("display")
            public String display;
            @SerializedName("app_type_name")
            public String appTypeName;
        }
    }
}
