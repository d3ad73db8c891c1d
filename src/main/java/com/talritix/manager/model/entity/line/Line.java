/*
 * Holds a paged list of lines that belong to one company, parsed from JSON by the shared Gson
 * instance. The top level carries the paging counters and the company's id and name. Each
 * LineInfoBean gives a line id with the departure and arrival province, city and coordinates. Each
 * nested type also has its own objectFromData for parsing a fragment.
 */
package com.talritix.manager.model.entity.line;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Line {

    @SerializedName("total")
    public int total;
    @SerializedName("pageSize")
    public int pageSize;
    @SerializedName("pageIndex")
    public int pageIndex;
    @SerializedName("companyInfo")
    public CompanyInfoBean companyInfo;
    @SerializedName("lineInfo")
    public ArrayList<LineInfoBean> lineInfo;

    public static Line objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, Line.class);
    }

    public static class CompanyInfoBean {

        @SerializedName("companyId")
        public String companyId;
        @SerializedName("companyName")
        public String companyName;

        public static CompanyInfoBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, CompanyInfoBean.class);
        }
    }

    public static class LineInfoBean {

        @SerializedName("lineId")
        public String lineId;
        @SerializedName("departureProvince")
        public String departureProvince;
        @SerializedName("departureCity")
        public String departureCity;
        @SerializedName("arrivalProvince")
        public String arrivalProvince;
        @SerializedName("arrivalCity")
        public String arrivalCity;
        /**
         * Coordinates are kept as strings, so any numeric use needs a parse, which can fail on
         * empty or non-numeric text.
         */
        @SerializedName("departureLng")
        public String departureLng;
        @SerializedName("departureLat")
        public String departureLat;
        @SerializedName("arrivalLng")
        public String arrivalLng;
        @SerializedName("arrivalLat")
        public String arrivalLat;

        public static LineInfoBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, LineInfoBean.class);
        }
    }
}
