/*
 * Parses a JSON reply whose failed_list names each rejected order together with a reason code.
 * objectFromData maps the text through the shared Gson instance. Each entry carries the order
 * number, an app-side unique code, the reason code and a reason text. The string constants are the
 * reason codes that callers compare against getReason().
 */
package com.talritix.manager.model.entity;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.ArrayList;
import java.util.List;

public class MMCoOffline extends MMModel {
    public static final String DUP_ORDER_NUM_IN_CO_OFFLINE_LIST = "dup_order_num_in_co_offline_list";  //提交数据中有相同的 order_num 进行重复校验
    public static final String ORDER_NUM_CONFLICT = "order_num_conflict";  //单号重复
    public static final String data_error = "data_error";  //备单数据异常
    public static final String ORDER_CO_OFFLINE_FINISHED = "order_co_offline_finished";  //订单在线上合票完成，不可重复。
    public static final String FIELD_CHECK_FAIL = "field_check_fail";

    /**
     * failed_list : [{"order_num":"20180601","reason":"order_num_conflict"},{"order_num":"20180602","reason":"order_num_conflict"},{"order_num":"20180603","reason":"order_num_conflict"},{"order_num":"20180604","reason":"order_num_conflict"},{"order_num":"20180605","reason":"order_num_conflict"},{"order_num":"20180606","reason":"order_num_conflict"},{"order_num":"20180607","reason":"order_num_conflict"},{"order_num":"20180608","reason":"order_num_conflict"},{"order_num":"20180609","reason":"order_num_conflict"},{"order_num":"20180610","reason":"order_num_conflict"}]
     */

    private List<FailedListEntity> failed_list = new ArrayList<>();

    public static MMCoOffline objectFromData(String str) {

        // Gson fills fields by name, so the JSON keys must match exactly, for example failed_list,
        // order_num and reason.
        return GsonProvider.getGson().fromJson(str, MMCoOffline.class);
    }

    public List<FailedListEntity> getFailed_list() {
        return failed_list;
    }

    @Override
    public String toString() {
        return "MMCoOffline{" +
                "failed_list=" + failed_list +
                '}';
    }

    /**
     * One rejected order. reason holds a code such as ORDER_NUM_CONFLICT's value
     * "order_num_conflict", and reason_text holds the text that comes with it.
     */
    public static class FailedListEntity {
        /**
         * order_num : 20180601
         * reason : order_num_conflict
         */

        private String app_order_uniq_code;
        private String order_num;
        private String reason;
        private String reason_text;

        public static FailedListEntity objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, FailedListEntity.class);
        }

        public String getApp_order_uniq_code() {
            return app_order_uniq_code;
        }

        public String getOrder_num() {
            return order_num;
        }

        public String getReason() {
            return reason;
        }

        public String getReason_text() {
            return reason_text;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        @Override
        public String toString() {
            // Prints only order_num and reason; app_order_uniq_code and reason_text are left out
            // of the text.
            return "FailedListEntity{" +
                    "order_num='" + order_num + '\'' +
                    ", reason='" + reason + '\'' +
                    '}';
        }
    }
}
