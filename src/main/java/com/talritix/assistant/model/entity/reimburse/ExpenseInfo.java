/*
 * Expense suggestion with an id and a name. arrayExpenseInfoFromData parses a JSON array with
 * GsonProvider's Gson, and toString returns name so string conversions show it.
 */
package com.talritix.assistant.model.entity.reimburse;

import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.model.entity.common.BaseSugModel;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ExpenseInfo extends BaseSugModel {

    /**
     * Both fields start empty, so toString gives non-null text on a freshly constructed instance.
     */
    @SerializedName("id")
    public String id = "";
    @SerializedName("name")
    public String name = "";

    public static ArrayList<ExpenseInfo> arrayExpenseInfoFromData(String str) {

        Type listType = new TypeToken<ArrayList<ExpenseInfo>>() {
        }.getType();

        return GsonProvider.getGson().fromJson(str, listType);
    }

    @Override
    public String toString() {
        return name;
    }
}
