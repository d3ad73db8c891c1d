/*
 * Wraps the list of bills found under the all_bill key and parses it from a JSON string.
 */
package com.talritix.manager.model.entity.loan;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.base.MMModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MMAccountList extends MMModel {
    /**
     * Returns null for a null or empty string and throws on malformed JSON, as Gson's fromJson
     * does.
     */
    public static MMAccountList objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, MMAccountList.class);
    }

    @SerializedName("all_bill")
    public ArrayList<MMAccount> allBill;
}
