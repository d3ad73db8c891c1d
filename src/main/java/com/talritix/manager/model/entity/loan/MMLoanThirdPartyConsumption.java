/*
 * Parses a JSON string of consumption records into a list of items whose values are all strings;
 * objectFromData builds the object and getData returns the list.
 */
package com.talritix.manager.model.entity.loan;

import assistant.common.util.gson.GsonProvider;

import java.util.ArrayList;

public class MMLoanThirdPartyConsumption {

    private ArrayList<MMLoanThirdPartyConsumptionItem> consumeList = new ArrayList<>();

    public static MMLoanThirdPartyConsumption objectFromData(String str){
        return GsonProvider.getGson().fromJson(str, MMLoanThirdPartyConsumption.class);
    }

    /**
     * Returns the held list itself, so changes the caller makes also change this object.
     */
    public ArrayList<MMLoanThirdPartyConsumptionItem> getData() {
        return consumeList;
    }

    public class MMLoanThirdPartyConsumptionItem{

        public String date;
        public String dateDesc;
        public String recordId;
        public String tradeTypeDesc;
        public String amountLeft;
        public String amount;
        public String amountLeftDesc;
        public String tradeType;

    }
}
