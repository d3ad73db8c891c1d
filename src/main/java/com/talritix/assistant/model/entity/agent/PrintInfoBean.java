/*
 * Describes the full printable content of a co-delivery ticket: payee and bank details, the amount
 * fields, the ticket status and a per-order breakdown in odInfo. CoDeliveryTicketDetailInfo and
 * CoDeliveryTicketPrintInfo both embed this type under print_info, so changing a field or key here
 * affects both. Every scalar is read as a string, so amounts and counts need converting before any
 * arithmetic.
 */
package com.talritix.assistant.model.entity.agent;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrintInfoBean {

    @SerializedName("account_num")
    public String accountNum;

    @SerializedName("all_co_dy_paid_sat")
    public String allCoDyPaidSat;

    @SerializedName("bank")
    public String bank;

    @SerializedName("batch_num")
    public String batchNum;

    @SerializedName("co_dy_fee_sat")
    public String coDyFeeSat;

    @SerializedName("co_dy_paid_sat")
    public String coDyPaidSat;

    @SerializedName("co_dy_pay_sat")
    public String coDyPaySat;

    @SerializedName("com_id")
    public String comId;

    @SerializedName("company_name")
    public String companyName;

    @SerializedName("create_by")
    public String createBy;

    @SerializedName("create_time")
    public String createTime;

    @SerializedName("ext_info")
    public String extInfo;

    @SerializedName("group_id")
    public String groupId;

    @SerializedName("id")
    public String id;

    /**
     * One entry per order printed on the ticket; null when od_info is absent, so check it before
     * iterating.
     */
    @SerializedName("od_info")
    public List<OdInfoBean> odInfo;

    @SerializedName("order_count")
    public String orderCount;

    @SerializedName("order_ids")
    public List<String> orderIds;

    @SerializedName("paid_state")
    public String paidState;

    @SerializedName("payee")
    public String payee;

    @SerializedName("payee_id_num")
    public String payeeIdNum;

    @SerializedName("payee_phone")
    public String payeePhone;

    /**
     * Taken as sent by the server; nothing here derives it from odInfo.
     */
    @SerializedName("rcp_total")
    public String rcpTotal;

    @SerializedName("status")
    public String status;

    @SerializedName("update_by")
    public String updateBy;

    @SerializedName("update_time")
    public String updateTime;

    @SerializedName("user_id")
    public String userId;

    @SerializedName("user_name")
    public String userName;

    /**
     * One printed order line whose four values are kept as the server's strings.
     */
    public static class OdInfoBean {

        @SerializedName("cee_name")
        public String ceeName;

        @SerializedName("co_delivery")
        public String coDelivery;

        @SerializedName("goods_num")
        public String goodsNum;

        @SerializedName("settle_am_d")
        public String settleAmD;

        public static OdInfoBean objectFromData(String str) {
            return GsonProvider.getGson().fromJson(str, OdInfoBean.class);
        }
    }

    /**
     * Parses a standalone print_info object; returns null for empty input.
     */
    public static PrintInfoBean objectFromData(String str) {
        return GsonProvider.getGson().fromJson(str, PrintInfoBean.class);
    }
}
