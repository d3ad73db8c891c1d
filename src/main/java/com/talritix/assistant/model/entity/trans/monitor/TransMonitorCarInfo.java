/*
 * Holds one vehicle's position report for monitoring, filled by Gson through the SerializedName
 * keys. The type flag decides whether show and toString present the driver or the plate.
 */
package com.talritix.assistant.model.entity.trans.monitor;

import com.baidu.mapapi.model.LatLng;
import com.talritix.assistant.model.entity.common.BaseSugModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TransMonitorCarInfo extends BaseSugModel implements Serializable {


    @SerializedName("car_num")
    public String carNum;
    @SerializedName("dr_name")
    public String drName;
    @SerializedName("dr_phone")
    public String drPhone;
    @SerializedName("lng")
    public double lng;
    @SerializedName("lat")
    public double lat;
    @SerializedName("speed")
    public String speed;
    @SerializedName("direction")
    public String direction;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("reg_time")
    public String regTime;
    /**
     * 类型 0-车牌 1-司机电话
     */
    public int type;

    /**
     * Builds a new Baidu LatLng on each call, passing latitude first as that constructor expects.
     */
    public LatLng getLatLng() {
        return new LatLng(lat, lng);
    }

    /**
     * Only type 1 shows the driver; 0 and any other value fall back to carNum. For example, drName
     * "A" and drPhone "123" give "A 123".
     */
    public String show() {
        if (1 == type) {
            return drName + " " + drPhone;
        } else {
            return carNum;
        }
    }

    /**
     * For type 1 this returns the phone alone, without the name that show adds.
     */
    @Override
    public String toString() {
        if (1 == type) {
            return drPhone;
        } else {
            return carNum;
        }
    }
}
