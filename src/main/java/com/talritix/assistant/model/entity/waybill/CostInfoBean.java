/*
 * Parses a cost breakdown whose info is a list of rows, each row a list of name/value entries such
 * as a receipt fee of "2.00".
 */
package com.talritix.assistant.model.entity.waybill;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CostInfoBean {

    @SerializedName("info")
    public List<List<InfoBean>> info;

    public static CostInfoBean objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, CostInfoBean.class);
    }

    public static class InfoBean {
        /**
         * name : 回单费
         * value : 2.00
         */

        @SerializedName("name")
        public String name;
        /**
         * Amounts stay strings, so callers format or parse them themselves.
         */
        @SerializedName("value")
        public String value;

        public static InfoBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, InfoBean.class);
        }
    }
}
