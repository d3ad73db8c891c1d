/*
 * Gson models of an instalment quote: the amount due after splitting, the maximum amount that can
 * be split, options for each cycle, and rate tips. Each class has its own objectFromData, which
 * parses JSON through the shared Gson from GsonProvider, so a nested fragment can be parsed on its
 * own. @SerializedName maps the snake_case keys to camelCase fields. Every amount is a String, so
 * callers must parse it before doing arithmetic.
 */
package com.talritix.assistant.model.entity.loan;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LoanInstalmentInfo implements Serializable {

    @SerializedName("amount_after_instalment") public String amountAfterInstalment; //	分期后待还款,
    @SerializedName("amount") public String amount;
    /**
     * One entry per choosable cycle, each with its own repayment amount and fee.
     */
    @SerializedName("instalment_list") public List<InstalmentListBean> instalmentList;
    @SerializedName("min_need_pay") public String minNeedPay;   //	最低需还款额
    @SerializedName("max_instalment_amount") public String maxInstalmentAmount;    //	最大可分期金额
    /**
     * Display text for the user: a title, a description and per-cycle rate lines.
     */
    @SerializedName("tips") public TipsBean tips;

    public static LoanInstalmentInfo objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, LoanInstalmentInfo.class);
    }

    public static class InstalmentListBean implements Serializable {
        @SerializedName("cycle") public String cycle;   //	分期期限
        @SerializedName("repay_amount") public String repayAmount;  //	(分期)需还款
        @SerializedName("fee") public String fee;  //	商户手续费

        public static InstalmentListBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, InstalmentListBean.class);
        }
    }

    public static class TipsBean implements Serializable {
        @SerializedName("detail") public List<DetailBean> detail;
        @SerializedName("desc") public String desc;
        @SerializedName("title") public String title;

        public static TipsBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, TipsBean.class);
        }

        public static class DetailBean implements Serializable {
            /**
             * rate : 月费率0.86%
             * cycle : 分1期
             */

            @SerializedName("rate") public String rate;
            @SerializedName("cycle") public String cycle;

            public static DetailBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, DetailBean.class);
            }
        }
    }
}
