/*
 * Holds one finance account entry as text: name, billing date, send time and account id, each
 * starting empty; only name and billingDate have setters.
 */
package com.talritix.manager.model.entity.finance;

import com.talritix.manager.model.entity.base.MMModel;

public class MMFinanceAccount extends MMModel {
    String name = "";
    String billingDate = "";
    String sendTime = "";
    String accountId = "";

    public String getAccountId() {
        return accountId;
    }

    public String getBillingDate() {
        return billingDate;
    }

    public String getName() {
        return name;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setBillingDate(String billingDate) {
        this.billingDate = billingDate;
    }

    public void setName(String name) {
        this.name = name;
    }
}
