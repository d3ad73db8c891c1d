/*
 * Bill summary for approval without audit details. Its text fields default to empty strings and
 * its three lists to empty mutable lists, so a freshly built instance can be displayed or appended
 * to without null checks. It declares no parse method of its own.
 */
package com.talritix.assistant.model.entity.reimburse;

import com.talritix.assistant.model.entity.common.ImageBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ApprovalNoAuditInfoBean {

    @SerializedName("operator")
    public String operator = "";
    @SerializedName("bill_sort")
    public String billSort = "";
    @SerializedName("bill_no")
    public String billNo = "";
    @SerializedName("bill_id")
    public String billId = "";
    @SerializedName("build_time")
    public String buildTime = "";
    @SerializedName("amount")
    public String amount = "";
    @SerializedName("remark")
    public String remark = "";
    @SerializedName("route")
    public String route = "";
    @SerializedName("is_check")
    public boolean isCheck;

    @SerializedName("pay_mode")
    public List<PayModeBean> payMode = new ArrayList<>();
    @SerializedName("re_info")
    public List<ReInfoBean> reInfo = new ArrayList<>();
    @SerializedName("bill_img")
    public ArrayList<ImageBean> billImg = new ArrayList<>();

}
