package com.talritix.assistant.model.entity.waybill;

import com.google.gson.annotations.SerializedName;

/**
 * One scan in a stock scan history: the scanned serial number, when and by whom.
 */
public class ScanStockDetailItem {

    @SerializedName("serial_num")
    public String serialNum;
    @SerializedName("scan_time")
    public String scanTime;
    @SerializedName("scan_user")
    public String scanUser;
}
