/*
 * Gson-mapped balance reply: a total balance string plus a list of balance items, each with
 * description, amount, title and withdrawable strings. The @SerializedName annotations bind the
 * JSON keys to the camelCase fields, so renaming a Java field leaves the wire format unchanged
 * while editing an annotation changes which key is read. The balances list is null when the JSON
 * has no balances key.
 */
package com.talritix.manager.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountBalanceResponse {

    @SerializedName("total_balance")
    private String totalBalance;

    @SerializedName("balances")
    private List<AccountBalanceItem> balances;

    public List<AccountBalanceItem> getBalances() {
        return balances;
    }

    public String getTotalBalance() {
        return totalBalance;
    }

    /**
     * Inner, non-static item class; amount, description and title have setters, but withdrawable
     * has only a getter, so no method here writes it and it is filled only through field-level
     * JSON binding.
     */
    public class AccountBalanceItem {
        @SerializedName("desc")
        private String desc;
        @SerializedName("amount")
        private String amount;
        @SerializedName("title")
        private String title;
        @SerializedName("withdrawable")
        private String withdrawable;

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAmount() {
            return amount;
        }

        public String getDesc() {
            return desc;
        }

        public String getTitle() {
            return title;
        }

        public String getWithdrawable() {
            return withdrawable;
        }
    }
}
