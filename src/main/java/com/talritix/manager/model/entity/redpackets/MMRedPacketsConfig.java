/*
 * Holds four payment-option values parsed from JSON, each kept as a String; fromJSON overwrites
 * all four and returns the same instance.
 */
package com.talritix.manager.model.entity.redpackets;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

public class MMRedPacketsConfig extends MMModel {
    private String payBy3Cost;
    private String payByCash;
    private String payByBalance;
    private String payByCredit;


    public MMRedPacketsConfig() {
        payBy3Cost = "1" ;
        payByCash = "1";
        payByBalance = "1";
        payByCredit = "1";
    }

    public MMRedPacketsConfig fromJSON(JSONObject json){
        // The fallback "1" matches the constructor default, so a key missing from the JSON leaves
        // the same value a freshly built instance would have.
        payBy3Cost = json.optString("payBy3Cost", "1") ;
        payByCash = json.optString("payByCash", "1");
        payByBalance = json.optString("payByBalance", "1");
        payByCredit = json.optString("payByCredit", "1");

        return this;
    }

    public String getPayBy3Cost() {
        return payBy3Cost;
    }

    public String getPayByBalance() {
        return payByBalance;
    }

    public String getPayByCash() {
        return payByCash;
    }

    public String getPayByCredit() {
        return payByCredit;
    }
}
