/*
 * Holds one string per payment option, read from JSON by objectFromData through the shared Gson
 * instance; the public field names are the JSON keys.
 */
package com.talritix.manager.model.entity.pay;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.base.MMModel;

public class MMPayTypeShow extends MMModel {

    public String aliPay;
    public String wxPay;
    public String loanPay;
    public String cardPay;
    public String cashPay;
    public String balancePay;

    public static MMPayTypeShow objectFromData(String str) {

        return GsonProvider.get().fromJson(str, MMPayTypeShow.class);
    }

}
