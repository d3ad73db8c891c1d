/*
 * Set of permission entries, each pairing a permission value with an alert text, with snake-case
 * JSON keys mapped onto camel-case fields. Every entry starts as an empty PermissionItem, so
 * getters return objects rather than null unless something sets a field to null.
 */
package com.talritix.manager.model.entity.common;

import com.google.gson.annotations.SerializedName;

public class MMPermission {

    /**
     * Private fields with getters; only balance has a setter among them.
     */
    private PermissionItem balance = new PermissionItem();
    private PermissionItem recharge = new PermissionItem();
    private PermissionItem withdraw = new PermissionItem();
    @SerializedName("add_member")
    private PermissionItem addMember = new PermissionItem();
    @SerializedName("trade_record")
    private PermissionItem tradeRecord = new PermissionItem();
    @SerializedName("set_pay_password")
    private PermissionItem setPayPassword = new PermissionItem();
    /**
     * addBankCard and onlinePay are public and have no getters.
     */
    @SerializedName("add_bank_card")
    public PermissionItem addBankCard = new PermissionItem();
    public PermissionItem onlinePay = new PermissionItem();

    public PermissionItem getAddMember() {
        return addMember;
    }

    public PermissionItem getBalance() {
        return balance;
    }

    public PermissionItem getRecharge() {
        return recharge;
    }

    public PermissionItem getSetPayPassword() {
        return setPayPassword;
    }

    public PermissionItem getTradeRecord() {
        return tradeRecord;
    }

    public PermissionItem getWithdraw() {
        return withdraw;
    }

    public void setBalance(PermissionItem balance) {
        this.balance = balance;
    }

    /**
     * Both strings default to empty, so callers can test them without null checks.
     */
    public static class PermissionItem {
        private String alert = "";
        private String permission = "";


        public String getAlert() {
            return alert;
        }

        public String getPermission() {
            return permission;
        }

        public void setAlert(String alert) {
            this.alert = alert;
        }

        public void setPermission(String permission) {
            this.permission = permission;
        }
    }
}
