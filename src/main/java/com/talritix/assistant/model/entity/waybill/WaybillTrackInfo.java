/*
 * Builds the tracking view of a waybill from one server JSON response. objectFromData walks the
 * response by hand with org.json: log_info.state_follow.body becomes LogInfoBean entries, order_st
 * becomes key/name pairs, od_info becomes an OrderInfoBean and ext supplies a trace URL. Nested
 * entries are parsed by the shared Gson from GsonProvider, with @SerializedName mapping snake_case
 * keys to camelCase fields. A JSONException at any step is printed and swallowed, so callers may
 * get a bean that is only partly filled.
 */
package com.talritix.assistant.model.entity.waybill;

import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.model.entity.common.ImageBean;
import com.talritix.assistant.model.entity.common.KeyValue;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 运单跟踪信息
 */

public class WaybillTrackInfo implements Serializable {

    /**
     * objectFromData only appends to these lists, so a section missing from the JSON leaves its
     * list empty instead of null.
     */
    public ArrayList<KeyValue> orderStatusList = new ArrayList<>();
    public ArrayList<LogInfoBean> logInfoList = new ArrayList<>();
    public OrderInfoBean orderInfoBean;
    public String truckHistoryTraceUrl;

    public static class LogInfoBean implements Serializable{

        /**
         * Each annotation value is the JSON key, so a field can be renamed safely but its
         * annotation string cannot.
         */
        @SerializedName("is_visible") public String isVisible;
        @SerializedName("description") public String description;
        @SerializedName("type")
        public String type;
        @SerializedName("od_id")
        public String odId;
        @SerializedName("type_show_key")
        public String typeShowKey;
        @SerializedName("type_show")
        public String typeShow;
        @SerializedName("od_basic_id")
        public String odBasicId;
        @SerializedName("id")
        public String id;
        @SerializedName("op_com_name")
        public String opComName;
        @SerializedName("op_user_id")
        public String opUserId;
        @SerializedName("create_time")
        public String createTime;
        @SerializedName("od_link_id")
        public String odLinkId;
        @SerializedName("op_group_id")
        public String opGroupId;
        @SerializedName("tracer")
        public String tracer;
        @SerializedName("op_user_name")
        public String opUserName;
        @SerializedName("status")
        public String status;
        @SerializedName("op_com_id")
        public String opComId;
        @SerializedName("modify_state")
        public String modifyState;
        @SerializedName("f_com_id")
        public String fComId;
        @SerializedName("behaviour")
        public String behaviour;
        @SerializedName("operation")
        public String operation;
        @SerializedName("m_follow_flag")
        public String mFollowFlag;
        @SerializedName("d_follow_flag")
        public String dFollowFlag;
        /**
         * Parsed by Gson into a list of ImageBean, and left null when the entry has no
         * state_follow_img key.
         */
        @SerializedName("state_follow_img")
        public ArrayList<ImageBean> stateFollowImg;

        public static LogInfoBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, LogInfoBean.class);
        }

        @Override
        public String toString() {
            return "LogInfoBean{" +
                    "description='" + description + '\'' +
                    ", isVisible='" + isVisible + '\'' +
                    ", type='" + type + '\'' +
                    ", odId='" + odId + '\'' +
                    ", typeShowKey='" + typeShowKey + '\'' +
                    ", typeShow='" + typeShow + '\'' +
                    ", odBasicId='" + odBasicId + '\'' +
                    ", id='" + id + '\'' +
                    ", opComName='" + opComName + '\'' +
                    ", opUserId='" + opUserId + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", odLinkId='" + odLinkId + '\'' +
                    ", opGroupId='" + opGroupId + '\'' +
                    ", tracer='" + tracer + '\'' +
                    ", opUserName='" + opUserName + '\'' +
                    ", status='" + status + '\'' +
                    ", opComId='" + opComId + '\'' +
                    ", modifyState='" + modifyState + '\'' +
                    ", fComId='" + fComId + '\'' +
                    ", behaviour='" + behaviour + '\'' +
                    ", operation='" + operation + '\'' +
                    ", mFollowFlag='" + mFollowFlag + '\'' +
                    ", dFollowFlag='" + dFollowFlag + '\'' +
                    ", stateFollowImg=" + stateFollowImg +
                    '}';
        }
    }

    /**
     * The keys b_tr_dr_name, b_tr_tr_num and b_tr_dr_phone land in fields named bTrTr*, so
     * anything matching by name must use the annotation values.
     */
    public static class OrderInfoBean implements Serializable{

        @SerializedName("sign_st") public String signStatus;
        @SerializedName("b_tr_car_batch") public String bTrCarBatch;
        @SerializedName("od_basic_id") public String orderBasicId;
        @SerializedName("b_tr_dr_name") public String bTrTrName;
        @SerializedName("b_tr_tr_num") public String bTrTrNum;
        @SerializedName("b_tr_dr_phone") public String bTrTrPhone;

        public static OrderInfoBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, OrderInfoBean.class);
        }

    }

    public static WaybillTrackInfo objectFromData(String str) {

        WaybillTrackInfo bean = new WaybillTrackInfo();

        try {
            JSONObject obj = new JSONObject(str);

            // optJSONObject returns null when the key is absent, so a missing log_info or
            // state_follow leaves the log list empty.
            JSONObject objLog = obj.optJSONObject("log_info");
            JSONObject stateFollow = objLog != null ? objLog.optJSONObject("state_follow") : null;
            JSONArray arr = stateFollow != null ? stateFollow.optJSONArray("body") : null;
            if (arr != null) {
                for (int i = 0; i < arr.length(); i++) {
                    // Each body element is handed to Gson on its own, so a malformed element
                    // throws JsonSyntaxException, which the JSONException handler below does not
                    // catch.
                    LogInfoBean item = LogInfoBean.objectFromData(arr.getString(i));
                    bean.logInfoList.add(item);
                }
            }

            JSONArray arrKv = obj.optJSONArray("order_st");
            if (arrKv != null) {
                for (int i = 0; i < arrKv.length(); i++) {
                    JSONObject objKv = arrKv.getJSONObject(i);
                    // optString returns an empty string for a missing key, so an entry lacking key
                    // or name still adds a KeyValue.
                    KeyValue item = new KeyValue(objKv.optString("key"), objKv.optString("name"));
                    bean.orderStatusList.add(item);
                }
            }

            // getString throws when od_info is missing. The catch then skips the ext lookup too,
            // leaving orderInfoBean and truckHistoryTraceUrl null while the lists already filled
            // are kept.
            bean.orderInfoBean = OrderInfoBean.objectFromData(obj.getString("od_info"));

            // A missing "ext" makes extObj null, and truckHistoryTraceUrl then stays null.
            JSONObject extObj = obj.optJSONObject("ext");
            // When ext exists but lacks the key, optString gives an empty string rather than null.
            bean.truckHistoryTraceUrl = extObj != null ? extObj.optString("truck_history_trace_url") : null;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return bean;
    }
}
