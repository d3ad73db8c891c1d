/*
 * Gson mapping of a payment-method list: list holds one PayModeInfo per method, each with an
 * optional AlertInfo, its contracts and extra description lines. @SerializedName maps only the
 * keys pay_mode and last_up_time; every other field uses its own name as the key.
 */
package com.talritix.assistant.model.entity.pay;

import assistant.common.pay.Contract;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 付款方式列表 entity
 */
public class PayModeListInfo {

    public ArrayList<PayModeInfo> list;

    public static class PayModeInfo {
        @SerializedName("pay_mode")
        public String payMode;
        public String name;
        public String desc;
        public String limit;
        public String balance; // 余额
        public String recommend; // 推荐语
        public AlertInfo alert;
        public ArrayList<Contract> contract = new ArrayList<>();
        public List<String> desc2 = new ArrayList<>();
    }

    /**
     * type, action and tel start as "", so they stay non-null when the response omits them. title,
     * list, lastUpTime and show stay null in that case.
     */
    public static class AlertInfo {
        /**
         * type :
         * title :
         * list : []
         * last_up_time :
         * action :
         * tel :
         */

        public String type = "";
        public String title;
        public ArrayList<String> list;
        @SerializedName("last_up_time")
        public String lastUpTime;
        public String action = "";
        public String tel = "";
        public String show;
    }
}
