/*
 * Parses a waybill's handling history in one Gson pass through objectFromData into four
 * independent sections. Each section is a wrapper whose body list holds that section's rows. The
 * row classes are all named BodyBean but are distinct types, one per section, and nothing links
 * rows across sections.
 */
package com.talritix.assistant.model.entity.waybill;

import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.model.entity.common.ImageBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The handling records of a waybill: finance records, order changes, receipt tracking and
 * abnormal records, each a list under "body". A part the server leaves out stays null.
 */
public class ProcessRecord {

    /**
     * Each section has the same wrapper shape but its own class, so code written for one section's
     * rows cannot take another's.
     */
    @SerializedName("finance_log")
    public FinanceLogBean financeLog;
    @SerializedName("modify_order")
    public ModifyOrderBean modifyOrder;
    @SerializedName("receipt_log")
    public ReceiptLogBean receiptLog;
    @SerializedName("abnormal_log")
    public AbnormalLogBean abnormalLog;

    /**
     * For a null or empty string Gson returns null rather than an object.
     */
    public static ProcessRecord objectFromData(String str) {
        return GsonProvider.getGson().fromJson(str, ProcessRecord.class);
    }

    public static class FinanceLogBean {
        /**
         * The empty-list initializer survives only when a section arrives without a body key; a
         * body sent as JSON null replaces it with null.
         */
        @SerializedName("body")
        public List<BodyBean> body = new ArrayList<>();

        /**
         * One finance entry: who recorded it, the finance type and expense item, the amount as
         * text, and a finance_time kept apart from create_time.
         */
        public static class BodyBean {
            @SerializedName("create_time")
            public String createTime;
            @SerializedName("op_com_name")
            public String opComName;
            @SerializedName("op_user_name")
            public String opUserName;
            @SerializedName("finance_type")
            public String financeType;
            @SerializedName("finance_expense_text")
            public String financeExpenseText;
            @SerializedName("finance_amount")
            public String financeAmount;
            @SerializedName("finance_time")
            public String financeTime;
            @SerializedName("finance_remark")
            public String financeRemark;
        }
    }

    public static class ModifyOrderBean {
        @SerializedName("body")
        public List<BodyBean> body = new ArrayList<>();

        /**
         * One order change request; modify_state is kept as the server's text and is not mapped to
         * anything here.
         */
        public static class BodyBean {
            @SerializedName("order_num")
            public String orderNum;
            @SerializedName("modify_state")
            public String modifyState;
            @SerializedName("modify_reason")
            public String modifyReason;
            @SerializedName("create_time")
            public String createTime;
            @SerializedName("op_com_name")
            public String opComName;
            @SerializedName("op_user_name")
            public String opUserName;
        }
    }

    public static class ReceiptLogBean {
        @SerializedName("body")
        public List<BodyBean> body = new ArrayList<>();

        public static class BodyBean {
            @SerializedName("create_time")
            public String createTime;
            @SerializedName("op_com_name")
            public String opComName;
            @SerializedName("op_user_name")
            public String opUserName;
            @SerializedName("receipt_op_type")
            public String receiptOpType;
            @SerializedName("receipt_n")
            public String receiptN;
            /**
             * receiptImg has no initializer, so a row without receipt_img leaves it null, unlike
             * body.
             */
            @SerializedName("receipt_img")
            public ArrayList<ImageBean> receiptImg;
            @SerializedName("remark")
            public String remark;
        }
    }

    public static class AbnormalLogBean {
        @SerializedName("body")
        public List<BodyBean> body = new ArrayList<>();

        /**
         * One abnormal record: what was registered, the handling and audit steps (category "1" is
         * handling, others audit), and its photos.
         */
        public static class BodyBean {
            /**
             * None of these three fields has an initializer, so basic_info, deal_info and abn_img
             * are each null when the server leaves them out.
             */
            @SerializedName("basic_info")
            public BasicInfo basicInfo;
            @SerializedName("deal_info")
            public List<AbnormalDealInfo> dealInfos;
            @SerializedName("abn_img")
            public ArrayList<ImageBean> abnImgs;

            /**
             * What was registered: type, state and quantity as text, the remark, and who added it
             * and when.
             */
            public static class BasicInfo {
                @SerializedName("type")
                public String type;
                @SerializedName("state")
                public String state;
                @SerializedName("quantity")
                public String quantity;
                @SerializedName("rmk")
                public String rmk;
                @SerializedName("add_time")
                public String addTime;
                @SerializedName("add_user_name")
                public String addUserName;
            }

            /**
             * One step of the record: the duty company and abnormal price as text, the remark, and
             * the company, user and time of the step.
             */
            public static class AbnormalDealInfo {
                @SerializedName("category")
                public String category;
                @SerializedName("duty_company_name")
                public String dutyCompanyName;
                @SerializedName("abnormal_price")
                public String abnormalPrice;
                @SerializedName("deal_remark")
                public String dealRemark;
                @SerializedName("deal_time")
                public String dealTime;
                @SerializedName("deal_company_name")
                public String dealCompanyName;
                @SerializedName("deal_user_name")
                public String dealUserName;
            }
        }
    }
}
