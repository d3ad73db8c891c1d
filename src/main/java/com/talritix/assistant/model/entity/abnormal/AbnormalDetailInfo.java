/*
 * Parses the detail JSON for one abnormal record into nested Gson-mapped parts: order, record
 * body, deal entries, two button lists and the option sets shared with
 * AbnormalListResponse.DataSet. obtainFromJson is the entry point. Gson first maps every annotated
 * field, then a second pass with org.json copies order_info.order_num into the flat orderNum
 * field, so the order number is reachable both here and as orderInfo.ordeNum.
 */
package com.talritix.assistant.model.entity.abnormal;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.json.JSONObject;

public class AbnormalDetailInfo {

    @SerializedName("appoint")
    public boolean appoint;

    @SerializedName("bms_check")
    public boolean bmsCheck;

    @SerializedName("is_auditor")
    public boolean isAuditor;

    @SerializedName("line_settle")
    public boolean lineSettle;

    /**
     * No annotation; set by obtainFromJson after the Gson pass, and stays null if order_info or
     * its order_num is missing.
     */
    public String orderNum;

    @SerializedName("order_info")
    public OrderInfo orderInfo;

    /**
     * The JSON key is enum, a Java keyword, so the field is called header and binds only through
     * this annotation.
     */
    @SerializedName("enum")
    public AbnormalListResponse.DataSet header;

    @SerializedName("abnormal_info")
    public AbnormalInfo abnormalInfo;

    @SerializedName("deal_infos")
    public ArrayList<AbnormalDealInfo> abnormalDealInfo;

    @SerializedName("no_approval_button")
    public ArrayList<AbnormalButton> noApprovalButton;

    @SerializedName("approval_button")
    public ArrayList<AbnormalButton> approvalButton;

    public static AbnormalDetailInfo obtainFromJson(String json) {
        // Gson maps all annotated fields first; the org.json pass below only adds orderNum on top
        // of this result.
        AbnormalDetailInfo abnormalDetailInfo = GsonProvider.getGson().fromJson(json, AbnormalDetailInfo.class);

        // Any exception in this block is swallowed, so a missing order_info object or order_num
        // key still returns the Gson result.
        try {
            JSONObject jsonObject = new JSONObject(json);

            JSONObject orderInfo = jsonObject.getJSONObject("order_info");

            // getString throws when the key is absent, which lands in the catch and leaves
            // orderNum null.
            abnormalDetailInfo.orderNum = orderInfo.getString("order_num");
        } catch (Exception e) {
            // order number is optional; leave it unset when it cannot be read
        }

        return abnormalDetailInfo;
    }
}
