/*
 * Parses a truck trace list response, where data is the list of trace entries and ext carries a
 * history trace URL and an order_st string list. Each DataBean is one entry with its behaviour,
 * time, operator names, trace text, visibility flag, edit and delete permission booleans, and
 * attached images.
 */
package com.talritix.assistant.model.entity.waybill;

import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.model.entity.common.ImageBean;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CarTraceListBean {

    @SerializedName("data")
    public List<DataBean> data;
    @SerializedName("ext")
    public ExtBean extBean;


    /**
     * Uses a new default Gson instance rather than the shared GsonProvider one, so the whole list
     * is parsed without whatever configuration GsonProvider adds.
     */
    public static CarTraceListBean objectFromData(String str) {
        return new Gson().fromJson(str, CarTraceListBean.class);
    }


    public static class ExtBean {
        @SerializedName("truck_history_trace_url")
        public String truckHistoryTraceUrl;

        @SerializedName("order_st")
        public ArrayList<String> orderSt;
    }


    public static class DataBean {
        @SerializedName("id")
        public String id;
        @SerializedName("behaviour")
        public String behaviour;
        @SerializedName("create_time")
        public String createTime;
        @SerializedName("type_show")
        public String typeShow;
        @SerializedName("op_com_name")
        public String opComName;
        @SerializedName("op_user_name")
        public String opUserName;
        @SerializedName("order_sync")
        public String orderSync;
        @SerializedName("trace_info")
        public String traceInfo;
        @SerializedName("is_visible")
        public String isVisible;


        /**
         * JSON booleans that stay false when their keys are absent.
         */
        @SerializedName("modify_trace")
        public boolean modifyTrace;
        @SerializedName("del_trace")
        public boolean delTrace;

        @SerializedName("state_follow_img")
        public ArrayList<ImageBean> stateFollowImg;

        public static DataBean objectFromData(String str) {
            return GsonProvider.gson().fromJson(str, DataBean.class);
        }
    }
}
