/*
 * Carries the editable company profile and its lines, parsed from JSON through the shared Gson
 * instance. Images appear twice: as plain strings (avatar, imgList) and as ImageBean lists with
 * type and path (avatarPath, imgListPath, licensePath). EditLineInfo is the editable form of a
 * line. detailToEdit builds one from a LineDetail.LineInfoBean, so an existing line can be loaded
 * into that form.
 */
package com.talritix.manager.model.entity.line;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.point.NetPoint;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CompanyInfoEdit {

    public List<EditLineInfo> line;
    @SerializedName("companyName")
    public String companyName;
    @SerializedName("contacts")
    public String contacts;
    @SerializedName("licenseDate")
    public String licenseDate;
    @SerializedName("remark")
    public String remark;
    @SerializedName("companyId")
    public String companyId;
    @SerializedName("phone")
    public List<String> phone;
    @SerializedName("telephone")
    public List<String> telephone;
    @SerializedName("imgList")
    public List<String> imgList;
    @SerializedName("address")
    public String address;
    @SerializedName("intro")
    public String intro;
    @SerializedName("avatar")
    public String avatar;

    @SerializedName("avatarPath")
    public List<ImageBean> avatarPath;
    @SerializedName("imgListPath")
    public List<ImageBean> imgListPath;
    @SerializedName("licensePath")
    public List<ImageBean> licensePath;

    public static CompanyInfoEdit objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, CompanyInfoEdit.class);
    }

    public static class EditLineInfo implements Serializable{

        /**
         * Both points start as empty NetPoint objects, so a line created with new can be filled in
         * without null checks. detailToEdit replaces them with the bean's own references, which
         * may be null.
         */
        public NetPoint startPoint = new NetPoint(); //出发地点
        public NetPoint endPoint = new NetPoint(); //到达地点
        @SerializedName("heavyPrice")
        public String heavyPrice; //重货运价
        @SerializedName("lightPrice")
        public String lightPrice; //轻货运价
        @SerializedName("minPrice")
        public String minPrice; //起运费
        public String remark; //备注
        @SerializedName("timeliness")
        public String timeliness; //运输时效
        public String lineId; //线路id

        /**
         * This is a single string here, unlike the list in LineDetail.LineInfoBean; detailToEdit
         * fills it by joining that list with spaces.
         */
        public String departureTime;

        /**
         * Copies references, not contents: the start and end NetPoint objects are shared with the
         * bean, so changing them on either side changes both. The bean's address, contact, phone,
         * city, coordinate, point id and area fields are not carried over. For example,
         * departureTime ["08:00", "14:00"] becomes "08:00 14:00 ".
         */
        public static EditLineInfo detailToEdit(LineDetail.LineInfoBean bean){
            EditLineInfo editLineInfo = new EditLineInfo();

            editLineInfo.startPoint = bean.startPoint;
            editLineInfo.endPoint = bean.endPoint;
            editLineInfo.heavyPrice = bean.heavyPrice;
            editLineInfo.lightPrice = bean.lightPrice;
            editLineInfo.minPrice = bean.minPrice;
            editLineInfo.lineId = bean.lineId;
            editLineInfo.timeliness = bean.timeliness;
            editLineInfo.departureTime = bean.getDepartureTime();

            editLineInfo.remark = bean.remark;


            return editLineInfo;
        }
    }

    public static class ImgListPathBean {

        @SerializedName("type")
        public String type;
        @SerializedName("path")
        public String path;

        public static ImgListPathBean objectFromData(String str){

            return GsonProvider.getGson().fromJson(str, ImgListPathBean.class);
        }
    }

    public static class LicensePathBean {

        @SerializedName("type")
        public String type;
        @SerializedName("path")
        public String path;

        public static LicensePathBean objectFromData(String str){

            return GsonProvider.getGson().fromJson(str, LicensePathBean.class);
        }
    }

    public static class AvatarPathBean {

        @SerializedName("type")
        public String type;
        @SerializedName("path")
        public String path;

        public static AvatarPathBean objectFromData(String str){

            return GsonProvider.getGson().fromJson(str, AvatarPathBean.class);
        }
    }
}
