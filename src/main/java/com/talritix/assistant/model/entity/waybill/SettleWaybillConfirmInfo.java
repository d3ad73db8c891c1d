package com.talritix.assistant.model.entity.waybill;

import com.talritix.assistant.model.entity.reimburse.PayModeBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * What the server proposes for a new waybill settlement bill: its number, time, the pay modes to
 * choose from, and whether a payment proof may be attached.
 */
public class SettleWaybillConfirmInfo {

    @SerializedName("info")
    public InfoBean info = new InfoBean();

    public static class InfoBean {
        @SerializedName("bill_no")
        public String billNo;
        @SerializedName("time")
        public String time;
        @SerializedName("has_cert_auth")
        public boolean hasCertAuth;
        @SerializedName("pay_mode_info")
        public ArrayList<PayModeBean> payModeInfo;
    }
}
