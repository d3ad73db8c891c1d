package com.talritix.assistant.model.entity.pda;

import com.talritix.assistant.model.entity.vehicle.VehicleListInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CarInfoModel implements Serializable {

    @SerializedName("tr_num")
    public String trNum;    // 车牌
    @SerializedName("dr_name")
    public String drName;    // 司机
    @SerializedName("dr_tel")
    public String drTel;    // 电话
    @SerializedName("length")
    public String trLen; // 车长
    @SerializedName("tr_type_disp")
    public String trType; // 车型

    public CarInfoModel() {}

    public CarInfoModel(VehicleListInfo.VehicleInfo info) {
        trNum = info.trNum;
        trLen = info.length;
        trType = info.trType;
        drName = info.drName;
        drTel = info.drTel;
    }

    public CarInfoModel(String trNum, String trLen, String trType, String drName, String drTel) {
        this.trNum = trNum;
        this.trLen = trLen;
        this.trType = trType;
        this.drName = drName;
        this.drTel = drTel;
    }
}
