/*
 * Holds one customer's id, name, phone, pinyin initial, company and three amount strings (paid, to
 * pay, discount). fromJson fills them from snake-case JSON keys. The amounts are kept as strings,
 * so any arithmetic needs parsing first.
 */
package com.talritix.manager.model.entity;

import android.util.Log;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

public class MMCustomer extends MMModel {

    private int customerId;
    /**
     * Every string starts empty, so before fromJson the getters return "" rather than null.
     */
    private String customerName = new String(), telephone = new String(), pinyinFirstLatter = new String(),
            companyName = new String(), paid = new String(), toPay = new String(), discount = new String();

    /**
     * Keys map from prefixed names, for example customer_telephone to telephone and to_pay to
     * toPay. optInt gives 0 for a missing customer_id. A null json makes the first call throw; the
     * catch logs the error and prints the stack trace, and every field keeps its value.
     */
    public void fromJson(JSONObject json) {
        try {
            this.customerId = json.optInt("customer_id");
            this.customerName = json.optString("customer_name");
            this.telephone = json.optString("customer_telephone");
            this.pinyinFirstLatter = json.optString("pinyin_first_latter");
            this.companyName = json.optString("customer_company_name");
            this.paid = json.optString("paid");
            this.toPay = json.optString("to_pay");
            this.discount = json.optString("discount");
        }
        catch (Exception e) {
            Log.e("MMCustomer" , "Json parse error, mmCustomer info incorrect.");
            e.printStackTrace();
        }
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDiscount() {
        return discount;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getToPay() {
        return toPay;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setToPay(String toPay) {
        this.toPay = toPay;
    }
}
