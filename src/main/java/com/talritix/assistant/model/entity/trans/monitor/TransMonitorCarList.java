/*
 * Gson container for a batch of TransMonitorCarInfo entries, plus one type flag, plate, driver
 * name and phone for the whole batch.
 */
package com.talritix.assistant.model.entity.trans.monitor;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TransMonitorCarList {

    /**
     * 类型 0-车牌 1-司机电话
     */
    public int type;

    @SerializedName("car_num")
    public String carNum;
    @SerializedName("dr_name")
    public String drName;
    @SerializedName("dr_phone")
    public String drPhone;

    /**
     * Starts empty, so it stays non-null when the JSON omits the list key.
     */
    public ArrayList<TransMonitorCarInfo> list = new ArrayList<>();


}
