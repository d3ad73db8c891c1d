/*
 * Maps a reply that lists the ids of succeeded operations under success_id and one ErrorModel per
 * failure under failed_detail, along with b_basic_id, b_link_id and car_batch. Either list is null
 * when its key is missing.
 */
package com.talritix.assistant.model.entity.pda;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ScanVehicleResponse {

    @SerializedName("b_basic_id")
    public String basicId;

    @SerializedName("b_link_id")
    private String batchLinkId;

    @SerializedName("car_batch")
    private String carBatch;

    @SerializedName("success_id")
    private ArrayList<String> successOpIds;

    @SerializedName("failed_detail")
    private ArrayList<ErrorModel> unableOpDetail;

    public static class Ext {
        @SerializedName("operable")
        public String operable;
    }

    public static class ErrorModel {
        @SerializedName("msg")
        private String msg;
        /**
         * When reading, either "order_num" or "number" fills this field; written output uses
         * "order_num".
         */
        @SerializedName(value = "order_num", alternate = "number")
        private String orderNum;

        /**
         * Null when the failure entry has no ext object.
         */
        @SerializedName("ext")
        public Ext ext;

        public String getMsg() {
            return msg;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }
    }

    public String getBatchLinkId() {
        return batchLinkId;
    }

    public String getCarBatch() {
        return carBatch;
    }

    /**
     * Returns the stored list itself, which may be null, so a caller's changes to it alter this
     * object.
     */
    public List<String> getSuccessOpIds() {
        return successOpIds;
    }

    public ArrayList<ErrorModel> getUnableOpDetail() {
        return unableOpDetail;
    }

    public void setBatchLinkId(String batchLinkId) {
        this.batchLinkId = batchLinkId;
    }

    public void setCarBatch(String carBatch) {
        this.carBatch = carBatch;
    }

    public void setSuccessOpIds(ArrayList<String> successOpIds) {
        this.successOpIds = successOpIds;
    }

    public void setUnableOpDetail(ArrayList<ErrorModel> unableOpDetail) {
        this.unableOpDetail = unableOpDetail;
    }
}
