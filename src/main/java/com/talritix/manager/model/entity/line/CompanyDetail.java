/*
 * Models a company's detail record parsed from JSON through the shared Gson instance. It carries
 * audit state, contact data, image references as ImageBean, share info and the company's lines.
 * The lines reuse LineDetail.LineInfoBean, and getArea reads their area strings to build one
 * display string. The class and its nested types are Serializable, so the whole object can be
 * written with Java serialization; any new field must be of a serializable type or be marked
 * transient.
 */
package com.talritix.manager.model.entity.line;

import android.text.TextUtils;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CompanyDetail implements Serializable {

    @SerializedName("companyId")
    public String companyId;
    @SerializedName("isInCheck")
    public String isInCheck;
    @SerializedName("checkTip")
    public String checkTip;
    @SerializedName("userDealStatus")
    public String userDealStatus;
    @SerializedName("auditType")
    public String auditType;
    @SerializedName("verifyReason")
    public List<String> verifyReason;

    @SerializedName("companyName")
    public String companyName;
    @SerializedName("lineNum")
    public String lineNum;
    @SerializedName("registrationDate")
    public String registrationDate;
    @SerializedName("contacts")
    public String contacts;
    @SerializedName("companyTelephone")
    public ArrayList<String> companyTelephone;
    @SerializedName("companyPhone")
    public ArrayList<String> companyPhone;
    @SerializedName("companyAddress")
    public String companyAddress;
    @SerializedName("remark")
    public String remark;
    /**
     * The JSON key is is_driver, so the annotation is what lets Gson fill the camel-case field;
     * starRating is bound to star_rating the same way.
     */
    @SerializedName("is_driver")
    public String isDriver;
    @SerializedName("delPermission")
    public String delPermission;
    @SerializedName("authState")
    public String authState;
    @SerializedName("friendId")
    public int friendId;
    @SerializedName("companyIcon")
    public String companyIcon;
    @SerializedName("companyImg")
    public ArrayList<String> companyImg;
    @SerializedName("companyIntro")
    public String companyIntro;
    @SerializedName("tag")
    public HashMap<String, String> tag;
    @SerializedName("star_rating")
    public int starRating;
    @SerializedName("companyLng")
    public String companyLng;
    @SerializedName("companyLat")
    public String companyLat;
    @SerializedName("departureCity")
    public String departureCity;
    @SerializedName("arrivalCity")
    public String arrivalCity;
    @SerializedName("share")
    public ShareBean share;
    @SerializedName("companyIconPath")
    public ImageBean companyIconPath;
    @SerializedName("companyImgPath")
    public List<ImageBean> companyImgPath;
    @SerializedName("licensePath")
    public ImageBean licensePath;
    @SerializedName("lineInfo")
    public LineInfo lineInfo;

    public static CompanyDetail objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, CompanyDetail.class);
    }

    // 汇总所有线路的区域，去重后以两个空格分隔
    public String getArea() {

        // This list records the areas already written, so each name appears once, in the order it
        // is first met across all lines; contains is a linear scan for every area.
        ArrayList<String> areas = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        // A missing lineInfo or lineList gives an empty string rather than an exception.
        if (null != lineInfo && null != lineInfo.lineList) {

            for (LineDetail.LineInfoBean bean : lineInfo.lineList) {
                if (!TextUtils.isEmpty(bean.area)) {

                    // One area string may hold several names separated by the ideographic comma.
                    // For lines with areas "A、B" and "B、C" the result is "A  B  C  ": every name
                    // is followed by two spaces, including the last.
                    String[] areaTemp = bean.area.split("、");
                    for (String area : areaTemp){
                        if (!areas.contains(area)) {
                            areas.add(area);
                            sb.append(area + "  ");
                        }
                    }

                }
            }
        }

        return sb.toString();
    }


    public static class ShareBean implements Serializable {

        @SerializedName("title")
        public String title;
        @SerializedName("desc")
        public String desc;
        @SerializedName("icon")
        public String icon;
        @SerializedName("url")
        public String url;

        public static ShareBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, ShareBean.class);
        }
    }

    public static class LineInfo implements Serializable {

        /**
         * Named linNum in Java but bound to the lineNum key by the annotation.
         */
        @SerializedName("lineNum")
        public String linNum;
        @SerializedName("lineList")
        public ArrayList<LineDetail.LineInfoBean> lineList;

    }

}
