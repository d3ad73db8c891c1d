/*
 * Unwraps a JSON object's "list" array of payment type strings.
 */
package com.talritix.assistant.model.entity.vehicle;

import assistant.common.util.gson.GsonProvider;

import java.util.ArrayList;

public class PayTypeListInfo {
    public ArrayList<String> list;

    /**
     * A null parse result, such as from null input, makes obj.list throw a NullPointerException.
     * JSON without a list key returns null.
     */
    public static ArrayList<String> dataToObject(String str) {
        PayTypeListInfo obj = GsonProvider.getGson().fromJson(str, PayTypeListInfo.class);
        return obj.list;
    }
}
