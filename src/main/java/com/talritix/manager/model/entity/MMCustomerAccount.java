/*
 * Groups a customer with two MMAccount objects, income and pay. fromJson hands each nested JSON
 * section to the matching part's own fromJson.
 */
package com.talritix.manager.model.entity;

import android.util.Log;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

public class MMCustomerAccount extends MMModel {

    public MMAccount income;
    public MMAccount pay;
    public MMCustomer customer;

    /**
     * All three parts are created here, so the getters return objects rather than null until a
     * setter replaces income or pay.
     */
    public MMCustomerAccount() {
        this.income = new MMAccount();
        this.pay = new MMAccount();
        this.customer = new MMCustomer();
    }

    /**
     * "charge" feeds income, "pay" feeds pay and "contacts" feeds customer. A missing section
     * skips that part and leaves its earlier contents in place. The local pay shadows the field,
     * which is why the field is written as this.pay below.
     */
    public void fromJson(JSONObject json) {
        try {
            JSONObject charge = json.optJSONObject("charge");
            JSONObject pay = json.optJSONObject("pay");
            JSONObject contacts = json.optJSONObject("contacts");
            if (charge != null) this.income.fromJson(charge);
            if (pay != null) this.pay.fromJson(pay);
            if (contacts != null) this.customer.fromJson(contacts);
        }
        catch (Exception e) {
            Log.e("MMCustomerAccount" , "Json parse error, mmCustomerAccount info incorrect.");
            e.printStackTrace();
        }
    }

    public MMCustomer getCustomer() {
        return customer;
    }

    public MMAccount getIncome() {
        return income;
    }

    public MMAccount getPay() {
        return pay;
    }

    public void setIncome(MMAccount income) {
        this.income = income;
    }

    public void setPay(MMAccount pay) {
        this.pay = pay;
    }

}
