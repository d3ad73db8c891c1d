/*
 * Holds one page of a line search result parsed from JSON with the shared Gson instance. It
 * carries a status and message pair, the paging values, the sort type and a list of lines. Each
 * LinesInfoBean flattens a line and its company into one record: departure and arrival address,
 * company contact, icon reference, auth state, tag map, rating and distance.
 */
package com.talritix.manager.model.entity.line;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class LineListInfo {

    @SerializedName("result")
    public ResultBean result;
    /**
     * Unlike pageIndex and pageSize, total is a string, so it must be parsed before any
     * arithmetic.
     */
    @SerializedName("total")
    public String total;
    @SerializedName("pageIndex")
    public int pageIndex;
    @SerializedName("pageSize")
    public int pageSize;
    @SerializedName("sortType")
    public String sortType;
    @SerializedName("linesInfo")
    public ArrayList<LinesInfoBean> linesInfo;

    public static LineListInfo objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, LineListInfo.class);
    }

    public static class ResultBean {

        @SerializedName("msg")
        public String msg;
        @SerializedName("status")
        public String status;

        public static ResultBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, ResultBean.class);
        }
    }

    public static class LinesInfoBean {

        @SerializedName("lineId")
        public String lineId;
        @SerializedName("lineNum")
        public String lineNum;
        @SerializedName("departureAddress")
        public String departureAddress;
        /**
         * A single string here, whereas CompanyDetail holds the company phones as a list.
         */
        @SerializedName("companyPhone")
        public String companyPhone;
        @SerializedName("companyIconPath")
        public ImageBean companyIconPath;
        @SerializedName("companyIcon")
        public String companyIcon;
        @SerializedName("companyName")
        public String companyName;
        @SerializedName("companyId")
        public String companyId;
        @SerializedName("authState")
        public String authState;
        @SerializedName("arrivalAddress")
        public String arrivalAddress;
        @SerializedName("companyAddress")
        public String companyAddress;
        @SerializedName("tag")
        public HashMap<String, String> tag;
        /**
         * Bound to the star_rating key; when that key is absent, the field keeps the int default
         * of zero.
         */
        @SerializedName("star_rating")
        public int starRating;
        @SerializedName("distance")
        public String distance;

        public static LinesInfoBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, LinesInfoBean.class);
        }
    }
}
