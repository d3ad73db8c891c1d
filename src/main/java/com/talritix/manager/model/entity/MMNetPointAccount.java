/*
 * Groups a network point's income account, pay account and customer, and fills each one from the
 * nested "charge", "pay" and "contacts" objects of a single JSON response.
 */
package com.talritix.manager.model.entity;

import android.util.Log;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

public class MMNetPointAccount extends MMModel {

    /**
     * Created eagerly, so on a fresh instance the getters return objects even before fromJson has
     * run.
     */
    private MMAccount income = new MMAccount(); // 收入账户
    private MMAccount pay = new MMAccount(); // 支出账户
    private MMCustomer customer = new MMCustomer(); // 网点客户账户

    public void fromJson(JSONObject json) {
        try {
            JSONObject in = json.optJSONObject("charge");
            JSONObject out = json.optJSONObject("pay");
            JSONObject cus = json.optJSONObject("contacts");

            // Parsed in the order income, pay, customer. If one call throws, the earlier ones keep
            // their data and the later ones are skipped; the exception is only logged. An absent
            // nested object is passed on as null.
            income.fromJson(in);
            pay.fromJson(out);
            customer.fromJson(cus);
        } catch (Exception e) {
            Log.e("MMNetPointAccount", "Json parse error, mmNetPointAccount info incorrect.");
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

    /**
     * There is no matching setter for customer, so that object is only ever filled through
     * fromJson.
     */
    public void setIncome(MMAccount income) {
        this.income = income;
    }

    public void setPay(MMAccount pay) {
        this.pay = pay;
    }

}
