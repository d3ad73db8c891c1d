/*
 * Models the detail of one line parsed from JSON by the shared Gson instance. It holds the line's
 * audit state, a summary of the owning company with icon and image references, the line itself and
 * share data. LineInfoBean is also reused by CompanyDetail for its line list and by
 * CompanyInfoEdit.EditLineInfo.detailToEdit, which copies its prices, points, remark and times
 * into an editable form. Changes to its fields therefore reach both of those users.
 */
package com.talritix.manager.model.entity.line;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.point.NetPoint;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LineDetail {
    @SerializedName("isInCheck")
    public String isInCheck;
    @SerializedName("checkTip")
    public String checkTip;
    @SerializedName("userDealStatus")
    public String userDealStatus;
    @SerializedName("auditType")
    public String auditType;
    @SerializedName("verifyReason")
    public ArrayList<String> verifyReason;

    @SerializedName("companyInfo")
    public CompanyInfoBean companyInfo;
    @SerializedName("lineInfo")
    public LineInfoBean lineInfo;
    @SerializedName("remark")
    public String remark;
    /**
     * The share key is read into ShareInfoBean, whose fields carry a share prefix in Java but are
     * bound to the title, desc, icon and url keys.
     */
    @SerializedName("share")
    public ShareInfoBean shareInfo;

    public static LineDetail objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, LineDetail.class);
    }

    public static class CompanyInfoBean {

        @SerializedName("companyId")
        public String companyId;
        @SerializedName("companyName")
        public String companyName;
        @SerializedName("companyIcon")
        public String companyIcon;
        @SerializedName("linesNum")
        public String linesNum;
        @SerializedName("imgNum")
        public String imgNum;
        @SerializedName("companyIntro")
        public String companyIntro;
        @SerializedName("companyIconPath")
        public ImageBean companyIconPath;
        /**
         * Images arrive both as a list of URL strings and as ImageBean type and path pairs.
         */
        @SerializedName("imgUrl")
        public ArrayList<String> imgUrl;
        @SerializedName("imgPath")
        public ArrayList<ImageBean> imgPath;

        public static CompanyInfoBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, CompanyInfoBean.class);
        }
    }

    /**
     * Serializable because CompanyDetail, which is itself Serializable, holds a list of these.
     */
    public static class LineInfoBean implements Serializable{

        @SerializedName("lineId")
        public String lineId;
        /**
         * This is a list here; getDepartureTime flattens it into the single string that the edit
         * form stores.
         */
        @SerializedName("departureTime")
        public ArrayList<String> departureTime;
        @SerializedName("departureAddress")
        public String departureAddress;
        @SerializedName("departureContacts")
        public String departureContacts;
        @SerializedName("departureCity")
        public String departureCity;
        @SerializedName("departureLng")
        public String departureLng;
        @SerializedName("departureLat")
        public String departureLat;
        @SerializedName("departurePhone")
        public List<String> departurePhone;

        @SerializedName("arrivalAddress")
        public String arrivalAddress;
        @SerializedName("arrivalContacts")
        public String arrivalContacts;
        @SerializedName("arrivalCity")
        public String arrivalCity;
        @SerializedName("arrivalLng")
        public String arrivalLng;
        @SerializedName("arrivalLat")
        public String arrivalLat;
        @SerializedName("arrivalPhone")
        public List<String> arrivalPhone;

        @SerializedName("heavyPrice")
        public String heavyPrice; //重货运价
        @SerializedName("lightPrice")
        public String lightPrice; //轻货运价
        @SerializedName("minPrice")
        public String minPrice; //起运费
        public String remark; //备注
        @SerializedName("timeliness")
        public String timeliness; //运输时效

        @SerializedName("departurePointId")
        public String departurePointId;
        @SerializedName("arrivalPointId")
        public String arrivalPointId;

        /**
         * Read by CompanyDetail.getArea, which splits it on the ideographic comma into separate
         * area names.
         */
        public String area;

        /**
         * startPoint and endPoint have no JSON key annotation, and detailToEdit copies them by
         * reference into EditLineInfo.
         */
        public NetPoint startPoint;
        public NetPoint endPoint;

        public static LineInfoBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, LineInfoBean.class);
        }

        // 发车时间以空格拼接
        public String getDepartureTime(){

            // Every entry is followed by one space, including the last, so ["08:00", "14:00"]
            // gives "08:00 14:00 ". A null list gives an empty string, and a null entry is
            // appended as the text null.
            StringBuilder time = new StringBuilder();
            if (null != departureTime) {

                for (int i = 0; i < departureTime.size(); i++) {
                    time.append(departureTime.get(i));
                    time.append(" ");
                }
            }

            return time.toString();
        }

    }

    public static class ShareInfoBean {

        @SerializedName("title")
        public String shareTitle;
        @SerializedName("desc")
        public String shareDesc;
        @SerializedName("icon")
        public String shareIcon;
        @SerializedName("url")
        public String shareUrl;
    }




}
