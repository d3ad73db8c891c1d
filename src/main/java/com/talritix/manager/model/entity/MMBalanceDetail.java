/*
 * Holds account balance and credit-loan figures as strings read from one JSON object.
 */
package com.talritix.manager.model.entity;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

public class MMBalanceDetail extends MMModel {
    private String total_balance = "0";// 余额账户余额
    private String withdrawable_balance = "0";// 可提现余额
    private String normal_balance = "0";// 普通余额
    private String insurance_balance = "0";// 保险金余额
    private String credit_loan = "0";// 信用贷款
    private String credit_loan_line = "0";// 信用贷款额度
    private String is_sign_loan_contract = "0";// 是否签署信用贷款合同0：未签/1：已签

    /**
     * The "" fallbacks overwrite the "0" defaults, so a key missing from the response reads back
     * as "" rather than "0". Nothing is caught here, so a null json throws to the caller.
     */
    public void fromJson(JSONObject json) {
        this.total_balance = json.optString("total_balance", "");
        this.withdrawable_balance = json.optString("withdrawable_balance", "");
        this.normal_balance = json.optString("normal_balance", "");
        this.insurance_balance = json.optString("insurance_balance", "");
        this.credit_loan = json.optString("credit_loan", "");
        this.credit_loan_line = json.optString("credit_loan_line", "");
        this.is_sign_loan_contract = json.optString("is_sign_loan_contract", "");
    }

    public String getCredit_loan() {
        return credit_loan;
    }

    public String getIs_sign_loan_contract() {
        return is_sign_loan_contract;
    }

    public String getNormal_balance() {
        return normal_balance;
    }
}
