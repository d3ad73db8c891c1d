/*
 * Holds two flags for a waybill field, show and required, parsed from JSON through the shared Gson
 * instance.
 */
package com.talritix.assistant.model.entity.waybill;

import assistant.common.util.gson.GsonProvider;

public class CoVisibleBean {

    /**
     * show : false  展示
     * required : false  必填
     */

    public boolean show;
    public boolean required;

    public static CoVisibleBean objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, CoVisibleBean.class);
    }
}
