/*
 * Gson-mapped permission profile for the current account: identity and auth status, admin and
 * module flags, payment password state, and two groups of per-feature permissions. Each feature
 * entry pairs a permission value with alert text. Numeric flags are primitive ints, so absent keys
 * read as 0, and openLineSettle is a boolean. The same concept is a String in AccountTransInfo.
 * Each nested bean and the outer class parse through GsonProvider via their own objectFromData.
 */
package com.talritix.assistant.model.entity.account;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

public class AccountPermission {

    @SerializedName("id_num")
    public String idNum;
    /**
     * A primitive int, so an absent key reads as 0.
     */
    @SerializedName("auth_status")
    public int authStatus;
    /**
     * Unlike the other keys, this one is camelCase in the JSON and must match it exactly.
     */
    @SerializedName("isAdmin")
    public int isAdmin;
    @SerializedName("cmm_permission")
    public CmmPermissionBean cmmPermission;
    @SerializedName("vr_permission")
    public VrPermissionBean vrPermission;
    @SerializedName("open_accountant_module")
    public int openAccountantModule;
    @SerializedName("name")
    public String name;
    /**
     * A String here, while the neighbouring flags are ints or booleans, so comparisons must use
     * string values.
     */
    @SerializedName("is_dist")
    public String isDist;
    @SerializedName("isset_pay_pwd_emp")
    public int issetPayPwdEmp;
    /**
     * A boolean here, whereas AccountTransInfo maps open_line_settle to a String.
     */
    @SerializedName("open_line_settle")
    public boolean openLineSettle;
    @SerializedName("set_pay_pwd")
    public int setPayPwd;

    @SerializedName("ebill_perm")
    public EbillPerm ebillPerm;

    /**
     * Two int flags for e-bill review rights; both read as 0 when the ebill_perm object or a key
     * is absent.
     */
    public static class EbillPerm {
        @SerializedName("review_consignor_ac")
        public int reviewConsignorAc;

        @SerializedName("review_consignee_ac")
        public int reviewConsigneeAc;
    }

    /**
     * Each member is null when its key is absent, so callers check for null before reading
     * permission or alert.
     */
    public static class CmmPermissionBean {

        @SerializedName("withdraw")
        public Permission withdraw;
        @SerializedName("balance")
        public Permission balance;
        @SerializedName("wallet")
        public Permission wallet;
        @SerializedName("trade_rec")
        public Permission tradeRec;
        @SerializedName("add_bank_card")
        public Permission addBankCard;
        @SerializedName("set_pay_pwd")
        public Permission setPayPwd;
        @SerializedName("income_statement")
        public Permission incomeStatement;
        @SerializedName("money_code")
        public Permission moneyCode;

        /**
         * Same shape as VrPermissionBean.Permission but a separate type, so one cannot be assigned
         * to the other.
         */
        public static class Permission {
            @SerializedName("permission")
            public String permission;
            @SerializedName("alert")
            public String alert;
        }

        public static CmmPermissionBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, CmmPermissionBean.class);
        }
    }

    /**
     * Permission group parsed from vr_permission. Some keys match CmmPermissionBean's, but values
     * still map into this class's own Permission type.
     */
    public static class VrPermissionBean {

        @SerializedName("wallet")
        public Permission wallet;
        @SerializedName("emp_acc")
        public Permission empAcc;
        @SerializedName("bank_acc_recharge_emp")
        public Permission bankAccRechargeEmp;
        @SerializedName("bank_acc_recharge_point")
        public Permission bankAccRechargePoint;
        @SerializedName("withdraw")
        public Permission withdraw;
        @SerializedName("trade_rec")
        public Permission tradeRec;
        @SerializedName("add_bank_card")
        public Permission addBankCard;
        @SerializedName("set_pay_pwd")
        public Permission setPayPwd;

        /**
         * Same shape as CmmPermissionBean.Permission but a separate type.
         */
        public static class Permission {
            @SerializedName("permission")
            public String permission;
            @SerializedName("alert")
            public String alert;
        }

        public static VrPermissionBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, VrPermissionBean.class);
        }
    }

    public static AccountPermission objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, AccountPermission.class);
    }
}
