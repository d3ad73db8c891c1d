/*
 * Maps a JSON object whose nine payment-mode keys each hold a PayCostTypeBean with two settle
 * amounts, built through the shared Gson from GsonProvider.
 */
package com.talritix.assistant.model.entity.waybill;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

/**
 *  运单财务显示模式bean
 */

public class WaybillFinanceDispMode {

    /**
     * A key missing from the JSON leaves its field null, so each mode must be null-checked before
     * its amounts are read.
     */
    @SerializedName("pay_multi")
    public PayCostTypeBean payMulti;
    @SerializedName("pay_free")
    public PayCostTypeBean payFree;
    @SerializedName("pay_receipt")
    public PayCostTypeBean payReceipt;
    @SerializedName("pay_arrival")
    public PayCostTypeBean payArrival;
    @SerializedName("pay_monthly")
    public PayCostTypeBean payMonthly;
    @SerializedName("pay_credit")
    public PayCostTypeBean payCredit;
    @SerializedName("pay_owed")
    public PayCostTypeBean payOwed;
    @SerializedName("pay_co_delivery")
    public PayCostTypeBean payCoDelivery;
    @SerializedName("pay_billing")
    public PayCostTypeBean payBilling;

    public static WaybillFinanceDispMode objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, WaybillFinanceDispMode.class);
    }

    public static class PayCostTypeBean {
        /**
         * These are primitive doubles, so an absent settle_am_d or settle_am_t reads as 0.0 and
         * cannot be told apart from a real zero.
         */
        @SerializedName("settle_am_d")
        public double settleAmD;
        @SerializedName("settle_am_t")
        public double settleAmT;

        public static PayCostTypeBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, PayCostTypeBean.class);
        }
    }
}
