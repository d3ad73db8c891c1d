/*
 * Holds per-field display settings for a truck loading form, one ShowFieldTypeBean per JSON key
 * named in the SerializedName annotations. getShowFeeList turns the visible subset of those
 * settings into an ordered list of key and label pairs. The outer class and its nested type are
 * Serializable, so a parsed instance can be passed whole between components.
 */
package com.talritix.assistant.model.entity.pda;

import com.talritix.assistant.model.entity.common.KeyName;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ShowFieldsBean implements Serializable {

    /**
     * The eleven b_..._f entries and plan_arr_t are the only settings read by getShowFeeList; the
     * tr_payee_*, dr_info, fee_ave_type, tr_num, tr_num_ext and remark entries are carried but not
     * read in this file.
     */
    @SerializedName("b_loc_tr_f")
    public ShowFieldTypeBean bLocTrF;
    @SerializedName("b_loc_misc_f")
    public ShowFieldTypeBean bLocMiscF;
    @SerializedName("b_rmt_unload_f")
    public ShowFieldTypeBean bRmtUnloadF;
    @SerializedName("b_info_f")
    public ShowFieldTypeBean bInfoF;
    @SerializedName("b_insur_f")
    public ShowFieldTypeBean bInsurF;
    @SerializedName("b_arr_f")
    public ShowFieldTypeBean bArrF;
    @SerializedName("b_billing_f")
    public ShowFieldTypeBean bBillingF;
    @SerializedName("b_rmt_misc_f")
    public ShowFieldTypeBean bRmtMiscF;
    @SerializedName("b_receipt_f")
    public ShowFieldTypeBean bReceiptF;
    @SerializedName("b_rmt_landing_f")
    public ShowFieldTypeBean bRmtLandingF;
    @SerializedName("b_fuel_card_f")
    public ShowFieldTypeBean bFuelCardF;

    @SerializedName("tr_payee_name")
    public ShowFieldTypeBean trPayeeName;

    @SerializedName("tr_payee_id_card")
    public ShowFieldTypeBean trPayeeIdCard;

    @SerializedName("tr_payee_open_bank")
    public ShowFieldTypeBean trPayeeOpenBank;

    @SerializedName("tr_payee_open_phone")
    public ShowFieldTypeBean trPayeeOpenPhone;

    @SerializedName("tr_payee_bank_card_num")
    public ShowFieldTypeBean trPayeeBankCardNum;

    @SerializedName("dr_info")
    public ShowFieldTypeBean drInfo;

    @SerializedName("fee_ave_type")
    public ShowFieldTypeBean feeAveType;

    @SerializedName("tr_num")
    public ShowFieldTypeBean trNum;

    @SerializedName("tr_num_ext")
    public ShowFieldTypeBean trNumExt;

    @SerializedName("remark")
    public ShowFieldTypeBean remark;

    @SerializedName("plan_arr_t")
    public ShowFieldTypeBean planArrT;

    /**
     * Adds one KeyName, built from key and label, for each setting whose show flag is true. The
     * order is fixed as bBillingF, bFuelCardF, bReceiptF, bArrF, bInfoF, bInsurF, bLocTrF,
     * bLocMiscF, bRmtUnloadF, bRmtMiscF, bRmtLandingF, then planArrT, which differs from the
     * declaration order. All twelve of these must be non-null, since each is dereferenced without
     * a check. If none is shown, the result is empty. For example, if only bBillingF and planArrT
     * are shown, the list has two entries with billing first.
     */
    public ArrayList<KeyName> getShowFeeList() {
        ArrayList<KeyName> list = new ArrayList();
        if (bBillingF.show) {
            list.add(new KeyName(bBillingF.key, bBillingF.label));
        }
        if (bFuelCardF.show) {
            list.add(new KeyName(bFuelCardF.key, bFuelCardF.label));
        }
        if (bReceiptF.show) {
            list.add(new KeyName(bReceiptF.key, bReceiptF.label));
        }
        if (bArrF.show) {
            list.add(new KeyName(bArrF.key, bArrF.label));
        }
        if (bInfoF.show) {
            list.add(new KeyName(bInfoF.key, bInfoF.label));
        }
        if (bInsurF.show) {
            list.add(new KeyName(bInsurF.key, bInsurF.label));
        }
        if (bLocTrF.show) {
            list.add(new KeyName(bLocTrF.key, bLocTrF.label));
        }
        if (bLocMiscF.show) {
            list.add(new KeyName(bLocMiscF.key, bLocMiscF.label));
        }
        if (bRmtUnloadF.show) {
            list.add(new KeyName(bRmtUnloadF.key, bRmtUnloadF.label));
        }
        if (bRmtMiscF.show) {
            list.add(new KeyName(bRmtMiscF.key, bRmtMiscF.label));
        }
        if (bRmtLandingF.show) {
            list.add(new KeyName(bRmtLandingF.key, bRmtLandingF.label));
        }
        if (planArrT.show) {
            list.add(new KeyName(planArrT.key, planArrT.label));
        }
        return list;
    }

    /**
     * One field's settings: show drives getShowFeeList, while required and feeField are carried
     * for callers and are not read in this file.
     */
    public static class ShowFieldTypeBean implements Serializable {

        @SerializedName("show")
        public boolean show;
        @SerializedName("required")
        public boolean required;
        @SerializedName("fee_field")
        public boolean feeField;
        @SerializedName("key")
        public String key;
        @SerializedName("label")
        public String label;
    }
}
