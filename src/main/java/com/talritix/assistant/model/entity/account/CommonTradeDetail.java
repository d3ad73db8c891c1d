/*
 * Gson-mapped trade detail: two lists of display rows, each with color, type, title and content,
 * an operation type, and an op_detail object holding a detail id. Both row lists start empty, so
 * only keys absent from the JSON leave them non-null and empty. Each nested type parses through
 * GsonProvider via its own objectFromData.
 */
package com.talritix.assistant.model.entity.account;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CommonTradeDetail {

    @SerializedName("basic_info")
    public List<BasicInfoBean> basicInfo = new ArrayList<>();

    /**
     * Uses the same row type as basicInfo, so both lists can be rendered the same way.
     */
    @SerializedName("detail_info")
    public List<BasicInfoBean> detailInfo = new ArrayList<>();

    @SerializedName("op_type")
    public String opType;

    @SerializedName("op_detail")
    public OpDetailBean opDetail;

    public static CommonTradeDetail objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, CommonTradeDetail.class);
    }

    /**
     * Null when op_detail is absent, so callers check it before reading detailId.
     */
    public static class OpDetailBean {
        @SerializedName("detail_id")
        public String detailId;


        public static OpDetailBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, OpDetailBean.class);
        }

    }

    public static class BasicInfoBean {

        @SerializedName("color")
        public String color;
        @SerializedName("type")
        public String type;
        @SerializedName("title")
        public String title;
        @SerializedName("content")
        public String content;


        public static BasicInfoBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, BasicInfoBean.class);
        }

    }
}
