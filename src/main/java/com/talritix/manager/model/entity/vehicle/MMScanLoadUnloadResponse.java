/*
 * Models the reply to a scan load request: the car batch and record id, a server message, and the
 * items split into those that can and cannot be operated on. getPartSuccessMsg turns the
 * cannot-operate list into a user-facing message built from each item's gid-with-serial label.
 */
package com.talritix.manager.model.entity.vehicle;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MMScanLoadUnloadResponse {

    @SerializedName("car_batch")
    private String carBatch;
    @SerializedName("car_record_id")
    private String carRecordId;
    @SerializedName("msg")
    private String msg;
    @SerializedName("can_operate_list")
    private List<MMScanLoadUnload> canOperateList;
    @SerializedName("cannot_operate_list")
    private List<MMScanLoadUnload> cannotOperateList;

    /**
     * Starting both lists empty keeps the getters and getPartSuccessMsg from hitting null when a
     * reply omits those keys.
     */
    public MMScanLoadUnloadResponse() {
        canOperateList = new ArrayList<>();
        cannotOperateList = new ArrayList<>();
    }

    public List<MMScanLoadUnload> getCanOperateList() {
        return canOperateList;
    }

    public List<MMScanLoadUnload> getCannotOperateList() {
        return cannotOperateList;
    }

    public String getCarBatch() {
        return carBatch;
    }

    public String getCarRecordId() {
        return carRecordId;
    }

    public String getMsg() {
        return msg;
    }

    public void setCarBatch(String carBatch) {
        this.carBatch = carBatch;
    }

    public void setCarRecordId(String carRecordId) {
        this.carRecordId = carRecordId;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    /**
     * For example, msg "Done" with items G1 and G2-5 gives "Done\n以下2件货物无法装车:\nG1,G2-5".
     */
    public String getPartSuccessMsg() {
        return msg + "\n以下" + cannotOperateList.size() + "件货物无法装车:\n" + getCannotOperateOrders();
    }

    private String getCannotOperateOrders(){
        StringBuilder builder = new StringBuilder();
        for (MMScanLoadUnload item : cannotOperateList) {
            builder
                    .append(item.getGidWithSerialNum())
                    .append(",");
        }
        // Drops the trailing comma. The check stops an empty list from deleting at index -1.
        if (!TextUtils.isEmpty(builder)){
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }


}
