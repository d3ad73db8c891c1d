/*
 * Models one entry of the chat-record message list as Gson maps it from JSON. The outer fields
 * form an envelope: client, time, numeric type, id, push flag and url. The content field carries a
 * second JSON document whose shape depends on the kind of message. Each typed getter near the end
 * parses content afresh into one of the nested payload classes, using the shared Gson from
 * GsonProvider, so nothing is cached and each call returns a new object. The MSG_TYPE_ constants
 * are the values getMessageType is compared against. No code here links a type to a getter, so the
 * caller must pick the getter that matches the type. objectFromData builds the envelope from a raw
 * string before any of that.
 */
package com.talritix.assistant.model.entity.msg;

import android.text.TextUtils;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * @Desc 聊天记录页面数据bean
 */
public class MsgChatListDetailItemBean implements Serializable {

    /**
     * Gson can create instances through this no-arg constructor, so field initializers such as
     * compayName = "" run before JSON values are applied; a payload without that key keeps the
     * empty string.
     */
    public MsgChatListDetailItemBean() {
    }

    @SerializedName("client_id")
    private String clientId;
    @SerializedName("message_time")
    private String messageTime;
    /**
     * Read as an int, so a missing message_type leaves 0, which equals none of the MSG_TYPE_
     * constants below.
     */
    @SerializedName("message_type")
    private int messageType;
    @SerializedName("message_id")
    private String messageId;
    private String content;
    /**
     * Kept as raw text; nothing in this class interprets the flag.
     */
    @SerializedName("push_flag")
    private String pushFlag;
    /**
     * Envelope-level url returned by getUrl, separate from the url that DriverPickOrDeliver reads
     * out of content.
     */
    @SerializedName("url")
    private String url;
    /**
     * Public and bound under its own field name compayName; it defaults to "" rather than null and
     * is the one non-annotated field printed by toString.
     */
    public String compayName = "";

    /**
     * 司机动态消息推送
     */
    public static final int MSG_TYPE_DRIVER_NEWS_DISPATCH = 10004;//司机动态-派车通知
    /**
     * The driver-news codes sit in a five-digit band, 10004 to 10010, with 10008 not defined here,
     * so an item carrying it matches none of these constants.
     */
    public static final int MSG_TYPE_DRIVER_NEWS_TRANSPORT = 10005;//司机动态-运输中
    public static final int MSG_TYPE_DRIVER_NEWS_DELIVER_GOODS = 10006;//司机动态-送货单7
    public static final int MSG_TYPE_DRIVER_NEWS_PICK_UP_GOODS = 10007;//司机动态-提货单8
    public static final int MSG_TYPE_DRIVER_NEWS_PICK_UP = 10009;//提货通知
    public static final int MSG_TYPE_DRIVER_NEWS_DELIVER = 10010;//发车通知

    /**
     * 账目消息推送
     */
    // 提现
    public static final int MSG_TYPE_WITHDRAW_MONEY = 18;
    // 付款
    public static final int MSG_TYPE_PAY_MONEY = 19;

    /**
     * 报警消息推送
     */
    //增加异常
    public static final int MSG_TYPE_ABNORMAL_ADD = 20;

    //处理异常
    public static final int MSG_TYPE_ABNORMAL_DEAL = 21;

    //异常审核通过，赔偿款转到账户余额
    public static final int MSG_TYPE_ABNORMAL_AUDIT_PASS = 22;

    //异常审核拒绝，赔偿款解冻
    public static final int MSG_TYPE_ABNORMAL_AUDIT_REJECT = 23;
    //异常赔付款结算，赔偿款转给司机
    public static final int MSG_TYPE_ABNORMAL_SETTLE = 24;

    //通知
    public static final int MSG_TYPE_NOTICE = 60;



    //运单修改申请审核消息
    public static final int MSG_TYPE_ORDER_MODIFY_AUDIT_REFUSE = 50;//申请审核//拒绝
    /**
     * Codes 50 to 52 are envelope message types; ChangeOrderApply.Content.getStatus uses its own
     * string codes "1" to "4" for audit state, not these values.
     */
    public static final int MSG_TYPE_ORDER_MODIFY_AUDIT_ACEEPT = 51;//通过
    public static final int MSG_TYPE_ORDER_MODIFY_AUDIT = 52;//待审核


    public static final int MSG_TYPE_REIMBURE_AUDITING = 41;//待审核占用资金

    //报销申请审核消息
    public static final int MSG_TYPE_REIMBURSEMENT_APPROVAL = 80;    //审核
    public static final int MSG_TYPE_RECEIPT_APPROVAL = 81;    //回单
    public static final int MSG_TYPE_NET_ORDER = 110;    //网络接单
    public static final int MSG_TYPE_ADD_ABNORMAL = 82;    //添加异常

    //放款消息
    public static final int MSG_TYPE_LOAN_PASS = 53;
    //放款拒绝
    public static final int MSG_TYPE_LOAN_REFUSE = 57;
    //还款日记
    public static final int MSG_TYPE_REPAYMENT_JOURNAL = 55;
    //逾期提醒
    public static final int MSG_TYPE_BILL_ALARM = 54;
    //催款详情
    public static final int MSG_TYPE_PRESS_LOAN = 56;


    /**
     * The small codes 1 to 7 and 12 to 15 form their own block. Across the whole class every
     * MSG_TYPE_ value is distinct, so all of them can share one switch over getMessageType without
     * duplicate case labels.
     */
    public static final int MSG_TYPE_WAYBILL_MODIFY = 1;              // 运单修改
    public static final int MSG_TYPE_DAILY = 2;                       // 运营日报
    public static final int MSG_TYPE_ALERT_STOCK_OVERRUN = 3;         // 在库超期
    public static final int MSG_TYPE_ALERT_TRANS_OVERRUN = 4;         // 运输超期
    public static final int MSG_TYPE_ALERT_LOAD_RATE = 5;             // 开单载重率预警
    public static final int MSG_TYPE_ALERT_PROFIT_RATE = 6;           // 单车利润率预警
    public static final int MSG_TYPE_WAYBILL_DELETE = 7;              // 运单删除
    public static final int MSG_TYPE_ALERT_BACK_ORDER = 12;           // 未返单预警
    public static final int MSG_TYPE_ALERT_GOODS_MONEY = 13;          // 垫付货款未收预警
    public static final int MSG_TYPE_ALERT_RECEIVABLES_OVERRUN = 14;  // 未结算收款未收预警
    public static final int MSG_TYPE_ALERT_BALANCE = 15;              // 余额预警

    /**
     * 通知消息
     */
    public static class NoticeMsg implements Serializable {

        /**
         * Every notice field, counts and flags included, is a String, so no numeric conversion
         * happens here; a number sent as a JSON number is stored as its text.
         */
        @SerializedName("content")
        public String content;
        @SerializedName("issue_user_name")
        public String author;
        @SerializedName("issue_time")
        public String time;
        @SerializedName("read_num")
        public String readNum;
        @SerializedName("must_read")
        public String mustRead;
        @SerializedName("star_num")
        public String starNum;
        @SerializedName("read_flag")
        public String readFlag;
        @SerializedName("alert")
        public String alert;
    }

    /**
     * 运营消息
     */
    public  class OperationMsg implements Serializable{

        @SerializedName("pid")
        public String pid;
        @SerializedName("alert")
        public String alert;
        /**
         * The only double among the payload fields: if total_price is absent it stays 0.0 rather
         * than null, so a missing value cannot be told apart from zero.
         */
        @SerializedName("total_price")
        public double totalPrice;
        @SerializedName("order_count")
        public String orderCount;
        @SerializedName("company_name")
        public String companyName;
        @SerializedName("truck_count")
        public String truckCount;
        /**
         * Reads the payload's own message_time into dateTime, held separately from the envelope
         * field bound to the same JSON name.
         */
        @SerializedName("message_time")
        public String dateTime;
    }

    /**
     * 司机动态
     */
    public static class DriverNewsMsg implements Serializable{

        /**
         * With no field initializers in this class, keys absent from content stay null after Gson
         * builds the object through this constructor.
         */
        public DriverNewsMsg() {
        }

        @SerializedName("b_tr_num")
        public String bTrNum;
        @SerializedName("b_truck_t")
        public String bTruckT;
        @SerializedName("b_link_id")
        public String bLinkId;
        @SerializedName("b_basic_id")
        public String bBasicId;
        @SerializedName("point_name")
        public String pointName;
        @SerializedName("pickup_truck_t")
        public String pickupTruckT;
        @SerializedName("dispatch_reserved_t")
        public String dispatchReservedT;
        @SerializedName("delivery_truck_t")
        public String deliveryTruckT;
        @SerializedName("dispatch_remark")
        public String dispatchRemark;
        @SerializedName("batch_num")
        public String batchNum;//提货单号
        /**
         * Named orderNum_driver but bound to order_num, the same key that ChangeOrderApply and the
         * waybill payloads read into orderNum.
         */
        @SerializedName("order_num")
        public String orderNum_driver;//送货单号
        @SerializedName("dispatch_f")
        public String dispatchF;   //起始站
        @SerializedName("dispatch_time")
        public String dispatchTime;//发车时间
        @SerializedName("create_time")
        public String createTime;
    }

    /**
     * 配货通知
     */
    public static class DriverPickOrDeliver implements Serializable{

        public DriverPickOrDeliver() {
        }
        /**
         * This url comes from inside content and is separate from the envelope url returned by
         * getUrl.
         */
        @SerializedName("url")
        public String url;
        @SerializedName("reservation_num")
        public String reservationNum;
        @SerializedName("pd_time")
        public String pdTime;
        @SerializedName("cor_name")
        public String corName;
        @SerializedName("pd_addr")
        public String pdAddr;
        @SerializedName("g_info")
        public String gInfo;
        @SerializedName("dd_company")
        public String ddCompany;
        @SerializedName("dd_addr_info")
        public String ddAddrInfo;
        @SerializedName("dd_time")
        public String ddTime;
        @SerializedName("g_name")
        public String gName;
            }


    /**
     * 网络订单
     */
    public static class NetOrderMsg implements Serializable{



             /**
              * Unlike the other payloads, these fields start as "" and the class has an implicit
              * no-arg constructor Gson can call, so keys missing from content leave empty strings
              * instead of null.
              */
             @SerializedName("reservation_id")
             public String reservationId="";//订单ID,
             @SerializedName("start_point_name")
             public String startPointName="";//起始站,
             @SerializedName("reservation_num")
             public String reservationNum="";//订单编号,
             @SerializedName("cor_name")
             public String corName="";
             @SerializedName("cee_name")
             public String ceeName="";
             @SerializedName("create_time")
             public String createTime="";

    }

    /**
     * app异常审核
     */
    public static class AbnormalMsg implements Serializable{
        /**
         * Only the title and alert text are mapped; Gson skips any other keys found in content.
         */
        @SerializedName("apply_title")
        public String applyTitle;
        @SerializedName("alert")
        public String alert;

    }

    /**
     * 还款日记消息
     */
    public static class LoanRepaymentJournalMsg implements Serializable{

        /**
         * Shares most keys with LoanPressMsg; repay_day is mapped only here, and every amount or
         * fine stays as text, so no rounding happens while parsing.
         */
        @SerializedName("bill_id")
        public String billId;
        @SerializedName("bill_name")
        public String billName;
        @SerializedName("bill_zone")
        public String billZone;
        @SerializedName("repay_day")
        public String repayDay;
        @SerializedName("repay_state")
        public String repayState;
        @SerializedName("fine_date")
        public String fineDate;
        @SerializedName("per_fine")
        public String perFine;
        @SerializedName("amount")
        public String amount;
        @SerializedName("alert")
        public String alert;

    }

    /**
     * 催款详情
     */
    public static class LoanPressMsg implements Serializable{

        /**
         * Same keys as LoanRepaymentJournalMsg minus repay_day.
         */
        @SerializedName("bill_id")
        public String billId;
        @SerializedName("bill_name")
        public String billName;
        @SerializedName("bill_zone")
        public String billZone;
        @SerializedName("repay_state")
        public String repayState;
        @SerializedName("fine_date")
        public String fineDate;
        @SerializedName("per_fine")
        public String perFine;
        @SerializedName("amount")
        public String amount;
        @SerializedName("alert")
        public String alert;

    }


    /**
     * 逾期提醒消息
     */
    public static class LoanBillAlarmMsg implements Serializable{

        @SerializedName("bill_id")
        public String billId;
        @SerializedName("bill_zone")
        public String billZone;
        @SerializedName("repay_state")
        public String repayState;
        @SerializedName("fine_date")
        public String fineDate;
        @SerializedName("per_fine")
        public String perFine;
        /**
         * This class has no bill_name and reads amount_left where the other loan payloads read
         * amount, so content of another loan kind parsed as this class leaves amountLeft null.
         */
        @SerializedName("amount_left")
        public String amountLeft;
        @SerializedName("alert")
        public String alert;

    }


    /**
     * 放款拒绝消息
     */
    public static class LoanRefuseMsg implements Serializable{
        /**
         * Shares desc and audit_time with LoanPassMsg and adds reason, so content of either kind
         * fills the common fields of both.
         */
        @SerializedName("reason")
        public String reason;
        @SerializedName("desc")
        public String desc;
        @SerializedName("audit_time")
        public String auditTime;

    }

    /**
     * 放款消息
     */
    public static class LoanPassMsg implements Serializable{
        @SerializedName("desc")
        public String desc;

        @SerializedName("audit_time")
        public String auditTime;
    }


    public class ChangeOrderApply implements Serializable{
        @SerializedName("alert")
        public String alert;
        @SerializedName("order_id")
        public String orderId;
        @SerializedName("om_id")
        public String omId;
        @SerializedName("order_num")
        public String orderNum;
        @SerializedName("route")
        public String route;
        /**
         * Unlike the envelope's content string, this content is a nested JSON object that Gson
         * parses directly into Content in the same call.
         */
        @SerializedName("content")
        public Content content;
        public  class  Content implements Serializable{
            @SerializedName("audit_st")
            public String auditSt;

            //            1待审核，2通过，3拒绝，4取消
            public String getStatus(){
                // Maps the audit_st code to a display label: "1" pending, "2" passed, "3" refused,
                // "4" cancelled. Any other code matches no case and returns the empty string.
                // Example: auditSt "3" skips the first two cases, takes the third and returns the
                // refused label.
                String tite = "";
                // A null auditSt, as when audit_st is absent, makes this String switch throw
                // NullPointerException; only non-null codes reach the cases.
                switch (auditSt){
                    case "1":
                        tite="待审核";
                        break;
                    case "2":
                        tite="已通过";
                        break;
                    case "3":
                        tite = "已拒绝";
                        break;
                    case "4":
                        tite="已取消";
                        break;
                }
                return tite;
            }
        }

    }

    public class ReimburseMsg implements Serializable {

        /**
         * Each field takes its value from the value key or, in the other payload shape, from the
         * alternate key. One class therefore reads both bill_id/amount/create_time/create_by
         * content and apply_id/apply_amount/apply_time/apply_user_name content.
         */
        @SerializedName(alternate = "apply_id", value = "bill_id")
        public String id;
        @SerializedName("alert")
        public String alert;
        @SerializedName(alternate = "apply_amount", value = "amount")
        public String amount;
        /**
         * apply_title has no alternate, so content without that key leaves title null.
         */
        @SerializedName("apply_title")
        public String title;
        @SerializedName(alternate = "apply_time", value = "create_time")
        public String time;
        @SerializedName(alternate = "apply_user_name", value = "create_by")
        public String userName;

    }

    public class AccountMsg implements Serializable {
        /**
         * All account fields, amount included, are public Strings, so the exact text sent for an
         * amount is kept.
         */
        @SerializedName("trade_id")
        public String tradeId;
        @SerializedName("trade_no")
        public String tradeNo;
        @SerializedName("amount")
        public String amount;
        @SerializedName("op_type")
        public String opType;
        @SerializedName("remark")
        public String remark;
        @SerializedName("create_time")
        public String createTime;
        @SerializedName("op_desc")
        public String opDesc;
        @SerializedName("alert")
        public String alert;


    }

    /**
     * 报警预警 内部类对象
     */
    public class WarningMsgOnTheWay implements Serializable {

        /**
         * Fields are private and filled by Gson reflection; the getters below are the only read
         * access and there are no setters.
         */
        @SerializedName("alert")
        private String alert;
        @SerializedName("carrecord_id")
        private String carrecordId;
        @SerializedName("driver")
        private String driver;
        @SerializedName("from_city")
        private String fromCity;
        @SerializedName("to_city")
        private String toCity;
        @SerializedName("latest_arrive_date")
        private String latestArriveDate;
        @SerializedName("start_date")
        private String startDate;
        @SerializedName("message_time")
        private String messageTime;

        public String getAlert() {
            return alert;
        }

        public String getCarrecordId() {
            return carrecordId;
        }

        public String getDriver() {
            return driver;
        }

        public String getFromCity() {
            return fromCity;
        }

        public String getToCity() {
            return toCity;
        }

        public String getLatestArriveDate() {
            return latestArriveDate;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getMessageTime() {
            return messageTime;
        }
    }

    public class WarningMsgReport implements Serializable {

        @SerializedName("alert")
        private String alert;
        @SerializedName("message_time")
        private String messageTime;

        public String getAlert() {
            return alert;
        }

        public String getMessageTime() {
            return messageTime;
        }
    }

    public class WarningMsgStock implements Serializable {
        @SerializedName("alert")
        private String alert;
        /**
         * Public and without a getter, unlike its private siblings, so callers read overrunCnt
         * directly.
         */
        @SerializedName("overrun_cnt")
        public String overrunCnt;
        @SerializedName("from_overrun_cnt")
        private String fromOverrunCnt;
        @SerializedName("to_overrun_cnt")
        private String toOverrunCnt;
        @SerializedName("message_time")
        private String messageTime;

        public String getAlert() {
            return alert;
        }

        public String getFromOverrunCnt() {
            return fromOverrunCnt;
        }

        public String getToOverrunCnt() {
            return toOverrunCnt;
        }

        public String getMessageTime() {
            return messageTime;
        }
    }

    public class WarningMsgLoad implements Serializable {
        @SerializedName("alert")
        private String alert;
        /**
         * Both the actual and threshold load rates are text; this class never compares them.
         */
        @SerializedName("load_rate")
        private String loadRate;
        @SerializedName("warn_load_rate")
        private String warnLoadRate;
        @SerializedName("carrecord_id")
        private String carrecordId;
        @SerializedName("driver")
        private String driver;
        @SerializedName("from_city")
        private String fromCity;
        @SerializedName("to_city")
        private String toCity;
        @SerializedName("message_time")
        private String messageTime;

        public String getAlert() {
            return alert;
        }

        public String getLoadRate() {
            return loadRate;
        }

        public String getWarnLoadRate() {
            return warnLoadRate;
        }

        public String getCarrecordId() {
            return carrecordId;
        }

        public String getDriver() {
            return driver;
        }

        public String getFromCity() {
            return fromCity;
        }

        public String getToCity() {
            return toCity;
        }

        public String getMessageTime() {
            return messageTime;
        }
    }

    public class WarningMsgGrossProfit implements Serializable {
        @SerializedName("alert")
        private String alert;
        /**
         * As in WarningMsgLoad, the threshold and actual profit rates are kept as text and never
         * compared here.
         */
        @SerializedName("warn_profit_rate")
        private String warnProfitRate;
        @SerializedName("profit_rate")
        private String profitRate;
        @SerializedName("carrecord_id")
        private String carrecordId;
        @SerializedName("driver")
        private String driver;
        @SerializedName("from_city")
        private String fromCity;
        @SerializedName("to_city")
        private String toCity;
        @SerializedName("message_time")
        private String messageTime;

        public String getAlert() {
            return alert;
        }

        public String getWarnProfitRate() {
            return warnProfitRate;
        }

        public String getProfitRate() {
            return profitRate;
        }

        public String getCarrecordId() {
            return carrecordId;
        }

        public String getDriver() {
            return driver;
        }

        public String getFromCity() {
            return fromCity;
        }

        public String getToCity() {
            return toCity;
        }

        public String getMessageTime() {
            return messageTime;
        }
    }


    /**
     * 运单修改消息
     */
    public class WaybillMsgModify implements Serializable {

        @SerializedName("order_id")
        private String orderId;
        @SerializedName("order_num")
        private String orderNum;
        @SerializedName("order_status")
        private String orderStatus;
        @SerializedName("fact_user")
        private String factUser;
        private String applicant;
        @SerializedName("operate_user")
        private String operateUser;
        @SerializedName("operate_time")
        private String operateTime;
        private ContentEntity content;

        /**
         * TextUtils.isEmpty maps null or empty to "", so these getters never return null.
         * getOrderStatus and getContent skip this check and can return null.
         */
        public String getOrderId() {
            return TextUtils.isEmpty(orderId)?"":orderId;
        }

        public String getOrderNum() {
            return TextUtils.isEmpty(orderNum)?"":orderNum;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getFactUser() {
            return TextUtils.isEmpty(factUser)?"":factUser;
        }

        public String getApplicant() {
            return TextUtils.isEmpty(applicant)?"":applicant;
        }

        public String getOperateUser() {
            return TextUtils.isEmpty(operateUser)?"":operateUser;
        }

        public String getOperateTime() {
            return TextUtils.isEmpty(operateTime)?"":operateTime;
        }

        /**
         * Returns the parsed ContentEntity as is; it is null when the payload has no content
         * object.
         */
        public ContentEntity getContent() {
            return content;
        }



        public class ContentEntity implements Serializable {
            @SerializedName("modify_reason")
            private String modifyReason;
            /**
             * diff_item becomes a List of DiffItem, built by Gson; a missing key leaves null
             * rather than an empty list.
             */
            @SerializedName("diff_item")
            private List<DiffItem> diffItem;

            public String getModifyReason() {
                return modifyReason;
            }

            public List<DiffItem> getDiffItem() {
                return diffItem;
            }
        }

        public class DiffItem implements Serializable {
            private String item;
            private String text;
            private String old;
            @SerializedName("new")
            private String newText;

            public String getItem() {
                return item;
            }

            public String getText() {
                return text;
            }

            public String getOld() {
                return old;
            }

            public String getNewText() {
                return newText;
            }
        }



    }

    /**
     * 运单删除消息
     */
    public class WaybillMsgDelete implements Serializable {
        @SerializedName("alert")
        private String alert;
        @SerializedName("order_id")
        private String orderId;
        @SerializedName("order_num")
        private String orderNum;
        @SerializedName("order_status")
        private String orderStatus;
        @SerializedName("fact_user")
        private String factUser;
        @SerializedName("manage_user")
        private String manageUser;
        @SerializedName("operate_user")
        private String operateUser;
        @SerializedName("operate_time")
        private String operateTime;

        public String getAlert() {
            return alert;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        /**
         * Only getFactUser turns null or empty into ""; the other getters here return raw values
         * that can be null.
         */
        public String getFactUser() {
            return TextUtils.isEmpty(factUser)?"":factUser;
        }

        public String getManageUser() {
            return manageUser;
        }

        public String getOperateUser() {
            return operateUser;
        }

        public String getOperateTime() {
            return operateTime;
        }
    }

    /**
     * 运单重复打印提醒
     */
    public class WaybillMsgPrintRepeat implements Serializable {
        /**
         * Reads the camel-case key orderId, unlike the order_id key used by the other waybill
         * payloads.
         */
        @SerializedName("orderId")
        private String orderId;
        @SerializedName("order_num")
        private String orderNum;
        @SerializedName("fact_user")
        private String factUser;
        @SerializedName("print_count")
        private String printCount;
        @SerializedName("print_time")
        private String printTime;
        @SerializedName("last_fact_user")
        private String lastFactUser;
        @SerializedName("last_print_time")
        private String lastPrintTime;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getFactUser() {
            return factUser;
        }

        public String getPrintCount() {
            return printCount;
        }

        public String getPrintTime() {
            return printTime;
        }

        public String getLastFactUser() {
            return lastFactUser;
        }

        public String getLastPrintTime() {
            return lastPrintTime;
        }
    }

    /**
     * 未返单预警
     */
    public class WarningMsgBackOrder implements Serializable{
        @SerializedName("alert")
        public String alert;
        @SerializedName("pid")
        public String pid;
        @SerializedName("message_time")
        public String messageTime;
    }

    /**
     * 垫付款未收预警
     */
    public class WarningMsgGoodsMoney implements Serializable{
        /**
         * Has exactly the keys of WarningMsgBackOrder, so either class parses the other's content
         * in full; only the chosen getter tells them apart.
         */
        @SerializedName("alert")
        public String alert;
        @SerializedName("pid")
        public String pid;
        @SerializedName("message_time")
        public String messageTime;
    }


    public class WarningMsgBalance implements Serializable{
        /**
         * Adds balance, kept as text, to the pid, alert and time keys shared with the two warnings
         * above.
         */
        @SerializedName("pid")
        public String pid;
        @SerializedName("balance")
        public String balance;
        @SerializedName("alert")
        public String alert;
        @SerializedName("message_time")
        public String messageTime;
    }

    public String getClientId() {
        return clientId;
    }

    public String getMessageTime() {
        return messageTime;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getContent() {
        return content;
    }

    public String getPushFlag() {
        return pushFlag;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Replacing content changes what every typed getter parses next, since none of them keeps a
     * parsed result.
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Parses content as a NoticeMsg on each call. A null content makes Gson return null, and text
     * that is not valid JSON for this shape throws JsonSyntaxException.
     */
    public NoticeMsg getNoticeMsg() {
        return GsonProvider.getGson().fromJson(content, NoticeMsg.class);
    }

    /**
     * Same pattern as getNoticeMsg. Nothing checks messageType first, so content of another kind
     * still parses, with unmatched keys ignored and unmatched fields left null.
     */
    public DriverNewsMsg getDriverNewsMsg() {
        return GsonProvider.getGson().fromJson(content, DriverNewsMsg.class);
    }
    public DriverPickOrDeliver getDriverPickOrDeliver() {
        return GsonProvider.getGson().fromJson(content,DriverPickOrDeliver.class);
    }
    public NetOrderMsg getNetOrderMsg() {
        return GsonProvider.getGson().fromJson(content,NetOrderMsg.class);
    }
    /**
     * Parsed fresh on every call, so two calls yield two separate OperationMsg objects.
     */
    public OperationMsg getOperationMsg() {
        return GsonProvider.getGson().fromJson(content, OperationMsg.class);
    }

    public WarningMsgReport getWarningMsgReport() {
        return GsonProvider.getGson().fromJson(content, WarningMsgReport.class);
    }

    public WarningMsgStock getWarningMsgStock() {
        return GsonProvider.getGson().fromJson(content, WarningMsgStock.class);
    }

    public WarningMsgOnTheWay getWarningMsgOnTheWay() {
        return GsonProvider.getGson().fromJson(content, WarningMsgOnTheWay.class);
    }

    public WarningMsgLoad getWarningMsgLoad() {
        return GsonProvider.getGson().fromJson(content, WarningMsgLoad.class);
    }

    public WarningMsgGrossProfit getWarningMsgGrossProfit() {
        return GsonProvider.getGson().fromJson(content, WarningMsgGrossProfit.class);
    }

    /**
     * One call parses the whole modify payload, including its content object and diff_item list.
     */
    public WaybillMsgModify getWaybillMsgModify() {
        return GsonProvider.getGson().fromJson(content, WaybillMsgModify.class);
    }

    public WaybillMsgDelete getWaybillMsgDelete() {
        return GsonProvider.getGson().fromJson(content, WaybillMsgDelete.class);
    }

    /**
     * Depends on content using the orderId key; content with order_id parses but leaves orderId
     * null.
     */
    public WaybillMsgPrintRepeat getWaybillMsgPrintRepeat() {
        return GsonProvider.getGson().fromJson(content, WaybillMsgPrintRepeat.class);
    }

    public WarningMsgBackOrder getWarningMsgBackOrder() {
        return GsonProvider.getGson().fromJson(content, WarningMsgBackOrder.class);
    }

    public WarningMsgGoodsMoney getWarningMsgGoodsMoney() {
        return GsonProvider.getGson().fromJson(content,WarningMsgGoodsMoney.class);
    }

    public WarningMsgBalance getWarningMsgBalance() {
        return GsonProvider.getGson().fromJson(content,WarningMsgBalance.class);
    }

    /**
     * Fills the same ReimburseMsg fields from either payload shape thanks to the alternate keys.
     */
    public ReimburseMsg getReimburseMsg() {
        return GsonProvider.getGson().fromJson(content,ReimburseMsg.class);
    }

    @Override
    public String toString() {
        // Prints content as raw JSON text rather than a parsed payload; url is left out.
        return "MsgChatListDetailItemBean{" +
                "pushFlag='" + pushFlag + '\'' +
                ", clientId='" + clientId + '\'' +
                ", messageTime='" + messageTime + '\'' +
                ", messageType=" + messageType +
                ", messageId='" + messageId + '\'' +
                ", content='" + content + '\'' +
                ", compayName='" + compayName + '\'' +
                '}';
    }

    public static MsgChatListDetailItemBean objectFromData(String str) {
        // Builds only the envelope from raw JSON; content stays unparsed until a typed getter is
        // called. A null str yields null.
        return GsonProvider.getGson().fromJson(str,MsgChatListDetailItemBean.class);
    }

    /**
     * Pulls only apply_title and alert out of content.
     */
    public AbnormalMsg getAbnormallMsg(){
        return GsonProvider.getGson().fromJson(content, AbnormalMsg.class);
    }

    public LoanRepaymentJournalMsg getLoanRepaymentJournalMsg() {
        return GsonProvider.getGson().fromJson(content, LoanRepaymentJournalMsg.class);
    }

    /**
     * Reads amount_left, so content from the journal or press messages leaves amountLeft null.
     */
    public LoanBillAlarmMsg getLoanBillAlarmMsg() {
        return GsonProvider.getGson().fromJson(content, LoanBillAlarmMsg.class);
    }

    public LoanPressMsg getLoanPressMsg() {
        return GsonProvider.getGson().fromJson(content, LoanPressMsg.class);
    }

    public LoanPassMsg getLoanPassMsg() {
        return GsonProvider.getGson().fromJson(content, LoanPassMsg.class);
    }

    public LoanRefuseMsg getLoanRefuseMsg() {
        return GsonProvider.getGson().fromJson(content, LoanRefuseMsg.class);
    }

    public AccountMsg getAccountMsg() {
        return GsonProvider.getGson().fromJson(content, AccountMsg.class);
    }

    public ChangeOrderApply getChangeOrderApply() {
        // Parses two levels at once: the outer ChangeOrderApply and its content object into
        // Content, whose getStatus then labels audit_st.
        return GsonProvider.getGson().fromJson(content, ChangeOrderApply.class);
    }
}
