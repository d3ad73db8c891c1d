/*
 * Carries report data made of four lists: organizations, per-date counts with start and end,
 * counts per type under cor_type, and entries under cor_list. All four lists start empty and every
 * string starts as "", so missing keys leave empty values rather than null when Gson builds
 * through the no-arg constructors. BIReceiptPaymentBean reuses SimpleOrg and SimpleDateTable for
 * its own org_list and org_info.
 */
package com.talritix.assistant.model.entity.report;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BICrmInfo {

    @SerializedName("org_list")
    public List<SimpleOrg> orgList = new ArrayList<>();
    @SerializedName("org_info")
    public List<SimpleDateTable> orgInfo = new ArrayList<>();
    @SerializedName("cor_type")
    public List<SimpleTypeTable> corType = new ArrayList<>();
    @SerializedName("cor_list")
    public List<SimpleCorInfo> corList = new ArrayList<>();

    public static BICrmInfo objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, BICrmInfo.class);
    }

    public static class SimpleOrg {
        @SerializedName("id")
        public String id = "";

        /**
         * The field is named display but reads the JSON key name.
         */
        @SerializedName("name")
        public String display = "";
    }

    /**
     * date, count, start and end are all kept as text; no date or number parsing happens in this
     * class.
     */
    public static class SimpleDateTable {
        @SerializedName("date")
        public String date = "";

        @SerializedName("count")
        public String count = "";

        @SerializedName("start")
        public String start = "";

        @SerializedName("end")
        public String end = "";
    }

    public static class SimpleTypeTable {
        @SerializedName("type")
        public String type = "";

        @SerializedName("count")
        public String count = "";
    }

    public static class SimpleCorInfo {

        @SerializedName("cor_id")
        public String corId = "";

        @SerializedName("name")
        public String name = "";

        @SerializedName("telephone")
        public String telephone = "";

        @SerializedName("type")
        public String type = "";

        /**
         * Counts and money values stay as the strings sent, and freight_unit is held in its own
         * field apart from the amount.
         */
        @SerializedName("m_count")
        public String mCount = "";

        @SerializedName("m_freight")
        public String mFreight = "";

        @SerializedName("freight_unit")
        public String mFreightUnit = "";

        @SerializedName("undelivery_day")
        public String unDeliveryDay = "";

        @SerializedName("org_name")
        public String orgName = "";

        @SerializedName("create_time")
        public String createTime = "";

        @SerializedName("company_id")
        public String companyId = "";

        /**
         * Parses a single entry from its own JSON text, without an enclosing BICrmInfo.
         */
        public static SimpleCorInfo objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, SimpleCorInfo.class);
        }


    }

}
