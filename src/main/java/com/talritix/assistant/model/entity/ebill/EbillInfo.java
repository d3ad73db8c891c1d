/*
 * Models an electronic bill as decoded from JSON: header and share text (basic), totals
 * (totalInfo), amounts per payment category (graph) and the list of orders it covers. Every type
 * implements Serializable and has its own objectFromData that hands the string to the shared Gson
 * instance, so a part can be decoded alone as well as within the whole bill. Money and quantity
 * fields are primitive floats, so a key missing from the JSON leaves 0 rather than null.
 * GraphBean.getCorData turns the graph amounts into labelled pairs for display, dropping each zero
 * or negative category.
 */
package com.talritix.assistant.model.entity.ebill;

import android.util.Pair;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EbillInfo implements Serializable {

    @SerializedName("basic")
    public BasicBean basic;
    @SerializedName("total_info")
    public TotalInfoBean totalInfo;
    @SerializedName("graph")
    public GraphBean graph;
    @SerializedName("order_list")
    public List<OrderListBean> orderList;

    /**
     * Returns null for null or empty input. basic, totalInfo, graph and orderList have no
     * initialisers and stay null when their key is absent, so callers must check both the result
     * and each part.
     */
    public static EbillInfo objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, EbillInfo.class);
    }


    /**
     * Totals for the bill. corCoDeliveryPay and ceeCoDeliveryPay read the same keys as
     * GraphBean.coDeliveryPaid and GraphBean.coDeliveryReceipt and as the like-named fields in
     * BasicBean, so the same figure can arrive in several parts of the response.
     */
    public static class TotalInfoBean implements Serializable {

        @SerializedName("g_weight")
        public float gWeight;
        @SerializedName("g_n")
        public float gN;
        @SerializedName("total_price")
        public float totalPrice;
        @SerializedName("consignor_total_todo")
        public float consignorTotalTodo;
        @SerializedName("consignee_total_todo")
        public float consigneeTotalTodo;
        @SerializedName("finance_disp.co_delivery_paid.settle_am_t")
        public float corCoDeliveryPay;
        @SerializedName("finance_disp.co_delivery_receipt.settle_am_t")
        public float ceeCoDeliveryPay;

        public static TotalInfoBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, TotalInfoBean.class);
        }
    }

    /**
     * Amounts per payment category, grouped under the existing headings into shipping-side,
     * receiving-side and shared move categories; all but other are read from a settle_am_t key
     * under finance_disp.
     */
    public static class GraphBean implements Serializable {

        /*** 发货*/
        @SerializedName("finance_disp.pay_billing.settle_am_t")
        public float payBilling;
        @SerializedName("finance_disp.pay_receipt.settle_am_t")
        public float payReceipt;
        @SerializedName("finance_disp.pay_monthly.settle_am_t")
        public float payMonthly;
        @SerializedName("finance_disp.pay_co_delivery.settle_am_t")
        public float payCodelivery;
        @SerializedName("finance_disp.pay_credit.settle_am_t")
        public float payCredit;
        @SerializedName("finance_disp.pay_owed.settle_am_t")
        public float payOwed;
        @SerializedName("finance_disp.cashreturn.settle_am_t")
        public float cashReturn;
        @SerializedName("finance_disp.discount.settle_am_t")
        public float discount;
        @SerializedName("finance_disp.rebate.settle_am_t")
        public float rebate;
        @SerializedName("finance_disp.co_agency_paid.settle_am_t")
        public float coAgencyPaid;
        @SerializedName("finance_disp.co_delivery_paid.settle_am_t")
        public float coDeliveryPaid;
        @SerializedName("finance_disp.co_pay_paid.settle_am_t")
        public float coPayPaid;
        @SerializedName("other")
        public float other;
        @SerializedName("finance_disp.co_delivery_fee.settle_am_t")
        public float coDeliveryFee;


        /*** 收货*/
        @SerializedName("finance_disp.co_delivery_receipt.settle_am_t")
        public float coDeliveryReceipt;
        @SerializedName("finance_disp.co_agency_receipt.settle_am_t")
        public float coAgencyReceipt;
        @SerializedName("finance_disp.co_pay_receipt.settle_am_t")
        public float coPayReceipt;

        /*** 收发共有*/
        @SerializedName("finance_disp.move_pay_billing.settle_am_t")
        public float movePayBilling;
        @SerializedName("finance_disp.move_pay_owed.settle_am_t")
        public float movePayOwed;
        @SerializedName("finance_disp.move_pay_monthly.settle_am_t")
        public float movePayMothly;
        @SerializedName("finance_disp.move_pay_receipt.settle_am_t")
        public float movePayReceipt;
        @SerializedName("finance_disp.move_pay_co_delivery.settle_am_t")
        public float movePayCoDelivery;
        @SerializedName("finance_disp.move_pay_credit.settle_am_t")
        public float movePayCredit;
        @SerializedName("finance_disp.move_cashreturn.settle_am_t")
        public float moveCashReturn;
        @SerializedName("finance_disp.move_discount.settle_am_t")
        public float moveDiscount;
        @SerializedName("finance_disp.move_rebate.settle_am_t")
        public float moveRebate;

        public static GraphBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, GraphBean.class);
        }

        /**
         * Builds the list in a fixed order: the shipping-side categories first (payCredit comes
         * before payMonthly, unlike the field order), then the move categories, then other. A
         * category is added only when its amount is strictly positive, so zero, negative and
         * missing amounts are dropped, and an all-zero graph yields an empty list.
         * coDeliveryReceipt, coAgencyReceipt and coPayReceipt are not read here. Example:
         * payBilling 120, payReceipt 0, rebate 8, other 5 gives [("现付", 120), ("回扣", 8), ("其他",
         * 5)].
         */
        public  ArrayList<Pair<String, Float>> getCorData() {
            ArrayList<Pair<String, Float>> dataList = new ArrayList<>();
            if (payBilling > 0) {
                dataList.add(new Pair<>("现付", payBilling));
            }
            if (payReceipt > 0) {
                dataList.add(new Pair<>("回付", payReceipt));
            }
            if (payCredit > 0) {
                dataList.add(new Pair<>("货到打卡", payCredit));
            }
            if (payMonthly > 0) {
                dataList.add(new Pair<>("月结", payMonthly));
            }
            if (payCodelivery > 0) {
                dataList.add(new Pair<>("货款扣", payCodelivery));
            }
            if (payOwed > 0) {
                dataList.add(new Pair<>("欠付", payOwed));
            }
            if (cashReturn > 0) {
                dataList.add(new Pair<>("现返", cashReturn));
            }
            if (discount > 0) {
                dataList.add(new Pair<>("欠返", discount));
            }
            if (rebate > 0) {
                dataList.add(new Pair<>("回扣", rebate));
            }
            if (coAgencyPaid > 0) {
                dataList.add(new Pair<>("代收运费", coAgencyPaid));
            }
            if (coDeliveryPaid > 0) {
                dataList.add(new Pair<>("代收货款", coDeliveryPaid));
            }
            if (coPayPaid > 0) {
                dataList.add(new Pair<>("垫付费", coPayPaid));
            }
            if (coDeliveryFee > 0) {
                dataList.add(new Pair<>("货款手续费", coDeliveryFee));
            }

            // 异动
            if (movePayBilling > 0) {
                dataList.add(new Pair<>("现付异动", movePayBilling));
            }
            if (movePayOwed > 0) {
                dataList.add(new Pair<>("欠付异动", movePayOwed));
            }
            if (movePayMothly > 0) {
                dataList.add(new Pair<>("月结异动", movePayMothly));
            }
            if (movePayReceipt > 0) {
                dataList.add(new Pair<>("回付异动", movePayReceipt));
            }
            if (movePayCoDelivery > 0) {
                dataList.add(new Pair<>("货款扣异动", movePayCoDelivery));
            }
            if (movePayCredit > 0) {
                dataList.add(new Pair<>("货到打卡异动", movePayCredit));
            }
            if (moveCashReturn > 0) {
                dataList.add(new Pair<>("现返异动", moveCashReturn));
            }
            if (moveDiscount > 0) {
                dataList.add(new Pair<>("欠返异动", moveDiscount));
            }
            if (moveRebate > 0) {
                dataList.add(new Pair<>("回扣异动", moveRebate));
            }
            // other is appended after all move categories, even though it is declared among the
            // shipping-side fields.
            if (other > 0) {
                dataList.add(new Pair<>("其他", other));
            }
            return dataList;
        }
    }

    public static class BasicBean implements Serializable {
        @SerializedName("title")
        public String title;
        @SerializedName("alert")
        public String alert;
        @SerializedName("create_date")
        public String createDate;
        @SerializedName("desc")
        public String desc;
        @SerializedName("share_title")
        public String shareTitle;
        @SerializedName("share_desc")
        public String shareDesc;
        @SerializedName("share_url")
        public String shareUrl;
        @SerializedName("type")
        public String type;

        @SerializedName("company_name")
        public String companyName;
        @SerializedName("finance_disp.co_delivery_receipt.settle_am_t")
        public float ceeCoDeliveryPay;
        @SerializedName("finance_disp.co_delivery_paid.settle_am_t")
        public float corCoDeliveryPay;

        @SerializedName("consignor_total_todo")
        public float consignorTotalTodo;
        @SerializedName("consignee_total_todo")
        public float consigneeTotalTodo;

        public static BasicBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, BasicBean.class);
        }
    }

    public static class OrderListBean implements Serializable {

        @SerializedName("order_num")
        public String orderNum;
        @SerializedName("billing_date")
        public String billingDate;
        @SerializedName("start")
        public String start;
        @SerializedName("arr")
        public String arr;
        @SerializedName("pay_mode_disp")
        public String payModeDisp;
        @SerializedName("cor_name")
        public String corName;
        @SerializedName("cee_name")
        public String ceeName;
        /**
         * Amounts here are floats, unlike the string amounts in the CRM and driver models, so they
         * decode straight to numbers and default to 0.
         */
        @SerializedName("total_price")
        public float totalPrice;
        @SerializedName("co_delivery")
        public float coDelivery;
        @SerializedName("finance_disp")
        public FinanceDispBean financeDisp;
        @SerializedName("consignor_total_todo")
        public float consignorTotalTodo;
        @SerializedName("consignee_total_todo")
        public float consigneeTotalTodo;
        @SerializedName("co_delivery_fee")
        public float coDeliveryFee;
        /**
         * The three goods lists start empty through the implicit no-arg constructor, so a missing
         * key leaves an empty list rather than null.
         */
        @SerializedName("g_name")
        public List<String> gName = new ArrayList<>();
        @SerializedName("g_n")
        public List<Float> gN = new ArrayList<>();
        @SerializedName("g_weight")
        public List<Float> gWeight = new ArrayList<>();

        public static OrderListBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, OrderListBean.class);
        }

        public static class FinanceDispBean implements Serializable {

            /**
             * Either co_delivery_paid or co_delivery_receipt decodes into this one field through
             * Gson's alternate name; if both keys appear in the same object, the later one wins.
             */
            @SerializedName(value = "co_delivery_paid", alternate = "co_delivery_receipt")
            public CoDeliveryPaidBean coDeliveryPaid;

            public static FinanceDispBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, FinanceDispBean.class);
            }

            public static class CoDeliveryPaidBean implements Serializable {
                @SerializedName("settle_am_t")
                public float settleAmT;//代收货款

                public static CoDeliveryPaidBean objectFromData(String str) {

                    return GsonProvider.getGson().fromJson(str, CoDeliveryPaidBean.class);
                }
            }
        }
    }
}
