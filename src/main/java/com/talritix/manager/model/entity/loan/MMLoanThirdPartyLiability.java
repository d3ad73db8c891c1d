/*
 * Parses a JSON string of debt records into a list of items whose values are all strings;
 * objectFromData builds the object and getData returns the list.
 */
package com.talritix.manager.model.entity.loan;

import assistant.common.util.gson.GsonProvider;

import java.util.ArrayList;

public class MMLoanThirdPartyLiability {

    private ArrayList<MMLoanThirdPartyLiabilityItem> debtList = new ArrayList<>();

    public static MMLoanThirdPartyLiability objectFromData(String str){
        return GsonProvider.getGson().fromJson(str, MMLoanThirdPartyLiability.class);
    }

    /**
     * Returns the held list itself, so changes the caller makes also change this object.
     */
    public ArrayList<MMLoanThirdPartyLiabilityItem> getData() {
        return debtList;
    }

    public class MMLoanThirdPartyLiabilityItem{

        public String amountDebtDesc;
        public String date;
        public String tradeType;
        public String dateDesc;
        public String recordId;
        public String tradeTypeDesc;
        public String amount;
        public String amountDebt;
    }
}
