/*
 * Gson mapping of a batch fee record. Fee amounts are kept as strings, and eight of them have a
 * matching int *_paid field. b_rmt_landing_f, b_arr_f and b_receipt_f have no paid counterpart.
 * disable carries a list of strings from the response that this class itself never reads.
 */
package com.talritix.assistant.model.entity.pda;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BscFeeInfoBean implements Serializable {

    @SerializedName("b_rmt_landing_f")
    public String bRmtLandingF;
    /**
     * The *_paid fields are plain ints, so any of them missing from the response stays 0 rather
     * than null.
     */
    @SerializedName("b_rmt_misc_f_paid")
    public int bRmtMiscFPaid;
    @SerializedName("b_info_f_paid")
    public int bInfoFPaid;
    @SerializedName("b_arr_f")
    public String bArrF;
    @SerializedName("b_loc_tr_f")
    public String bLocTrF;
    @SerializedName("company_name")
    public String companyName;
    @SerializedName("b_loc_misc_f_paid")
    public int bLocMiscFPaid;
    @SerializedName("b_rmt_unload_f")
    public String bRmtUnloadF;
    @SerializedName("company_id")
    public String companyId;
    @SerializedName("b_insur_f")
    public String bInsurF;
    @SerializedName("b_fuel_card_f_paid")
    public int bFuelCardFPaid;
    @SerializedName("b_rmt_unload_f_paid")
    public int bRmtUnloadFPaid;
    @SerializedName("b_billing_f_paid")
    public int bBillingFPaid;
    @SerializedName("b_insur_f_paid")
    public int bInsurFPaid;
    @SerializedName("b_loc_misc_f")
    public String bLocMiscF;
    @SerializedName("b_receipt_f")
    public String bReceiptF;
    @SerializedName("b_billing_f")
    public String bBillingF;
    @SerializedName("b_info_f")
    public String bInfoF;
    @SerializedName("b_loc_tr_f_paid")
    public int bLocTrFPaid;
    @SerializedName("b_rmt_misc_f")
    public String bRmtMiscF;
    @SerializedName("plan_arr_t")
    public String planArrT;
    @SerializedName("b_fuel_card_f")
    public String bFuelCardF;
    @SerializedName("disable")
    public List<String> disable;
}
