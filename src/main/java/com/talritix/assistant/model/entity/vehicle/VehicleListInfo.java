/*
 * Parses a paged vehicle list: a total count plus rows of full vehicle records. Each row is
 * Parcelable, so it can travel in an Android Intent or Bundle. Its Parcel constructor reads fields
 * in exactly the order writeToParcel writes them. Inside this class, the name VehicleInfo means
 * the nested class, not the top-level vehicle.VehicleInfo in the same package.
 */
package com.talritix.assistant.model.entity.vehicle;

import android.os.Parcel;
import android.os.Parcelable;

import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.model.entity.common.ImageBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VehicleListInfo {


    /**
     * Accepts either "total_info" or "total". Gson fills the field from whichever key it meets,
     * and if both appear, the one read last wins.
     */
    @SerializedName(value = "total_info", alternate = "total")
    public TotalInfoBean totalInfo;
    /**
     * Elements are the nested VehicleListInfo.VehicleInfo, because the nested name shadows the
     * package-level class.
     */
    @SerializedName("data")
    public ArrayList<VehicleInfo> data;

    /**
     * No error handling: malformed JSON throws, and null input returns null.
     */
    public static VehicleListInfo objectFromData(String str) {
        return GsonProvider.getGson().fromJson(str, VehicleListInfo.class);
    }

    /**
     * Full vehicle record, covering registration, dimensions, documents, insurance, owner, driver,
     * audit fields, display texts and three image lists.
     */
    public static class VehicleInfo implements Parcelable {

        /**
         * Declaring the Parcel constructor removes Java's implicit default constructor. This
         * explicit one keeps new VehicleInfo() available to code and to Gson.
         */
        public VehicleInfo() {
        }

        /**
         * Reads values in the exact order writeToParcel writes them. Moving or adding a field in
         * only one of the two methods shifts every later value into the wrong field.
         */
        protected VehicleInfo(Parcel in) {
            id = in.readString();
            groupId = in.readString();
            companyId = in.readString();
            trNum = in.readString();
            source = in.readString();
            isPayMonth = in.readString();
            isTrHeader = in.readString();
            drComId = in.readString();
            trType = in.readString();
            brand = in.readString();
            colour = in.readString();
            weight = in.readString();
            volume = in.readString();
            length = in.readString();
            width = in.readString();
            height = in.readString();
            purchaseDate = in.readString();
            frameNum = in.readString();
            engineNum = in.readString();
            operNum = in.readString();
            mtNum = in.readString();
            insurNum = in.readString();
            insurCorp = in.readString();
            insurEt = in.readString();
            examEt = in.readString();
            corpName = in.readString();
            corpTel = in.readString();
            corpAddr = in.readString();
            ownerName = in.readString();
            ownerTel = in.readString();
            ownerIdNum = in.readString();
            // createTypedArrayList returns null when writeTypedList wrote a null list, so null
            // image lists stay null after a round trip.
            licenseImg = in.createTypedArrayList(ImageBean.CREATOR);
            operImg = in.createTypedArrayList(ImageBean.CREATOR);
            status = in.readString();
            createBy = in.readString();
            createByCid = in.readString();
            updateBy = in.readString();
            updateByCid = in.readString();
            createTime = in.readString();
            updateTime = in.readString();
            drName = in.readString();
            drTel = in.readString();
            drIdNum = in.readString();
            routes = in.readString();
            sourceDisp = in.readString();
            isPayMonthDisp = in.readString();
            isTrHeaderDisp = in.readString();
            companyIdDisp = in.readString();
            createByCidDisp = in.readString();
            updateByCidDisp = in.readString();
            createByDisp = in.readString();
            updateByDisp = in.readString();
            payModeDisp = in.readString();
            trImg = in.createTypedArrayList(ImageBean.CREATOR);
        }

        /**
         * Parcelable requires this static field, named exactly CREATOR, to rebuild instances.
         * newArray lets Android build typed arrays of them.
         */
        public static final Creator<VehicleInfo> CREATOR = new Creator<VehicleInfo>() {
            @Override
            public VehicleInfo createFromParcel(Parcel in) {
                return new VehicleInfo(in);
            }

            @Override
            public VehicleInfo[] newArray(int size) {
                return new VehicleInfo[size];
            }
        };

        /**
         * The fields below mirror the server's JSON keys and are all optional. Any one left unset
         * stays null.
         */
        @SerializedName("id")
        public String id;
        @SerializedName("group_id")
        public String groupId;
        @SerializedName("company_id")
        public String companyId;
        @SerializedName("tr_num")
        public String trNum;
        @SerializedName("source")
        public String source;
        @SerializedName("is_pay_month")
        public String isPayMonth;
        @SerializedName("is_tr_header")
        public String isTrHeader;
        @SerializedName("dr_com_id")
        public String drComId;
        @SerializedName("tr_type")
        public String trType;
        @SerializedName("brand")
        public String brand;
        @SerializedName("colour")
        public String colour;
        @SerializedName("weight")
        public String weight;
        @SerializedName("volume")
        public String volume;
        @SerializedName("length")
        public String length;
        @SerializedName("width")
        public String width;
        @SerializedName("height")
        public String height;
        @SerializedName("purchase_date")
        public String purchaseDate;
        @SerializedName("frame_num")
        public String frameNum;
        @SerializedName("engine_num")
        public String engineNum;
        @SerializedName("oper_num")
        public String operNum;
        @SerializedName("mt_num")
        public String mtNum;
        @SerializedName("insur_num")
        public String insurNum;
        @SerializedName("insur_corp")
        public String insurCorp;
        @SerializedName("insur_et")
        public String insurEt;
        @SerializedName("exam_et")
        public String examEt;
        @SerializedName("corp_name")
        public String corpName;
        @SerializedName("corp_tel")
        public String corpTel;
        /**
         * Typed String, so corp_addr must arrive as a JSON string or null for Gson to parse it.
         */
        @SerializedName("corp_addr")
        public String corpAddr;
        @SerializedName("owner_name")
        public String ownerName;
        @SerializedName("owner_tel")
        public String ownerTel;
        @SerializedName("owner_id_num")
        public String ownerIdNum;
        @SerializedName("license_img")
        public ArrayList<ImageBean> licenseImg;
        @SerializedName("oper_img")
        public ArrayList<ImageBean> operImg;
        @SerializedName("status")
        public String status;
        @SerializedName("create_by")
        public String createBy;
        @SerializedName("create_by_cid")
        public String createByCid;
        @SerializedName("update_by")
        public String updateBy;
        @SerializedName("update_by_cid")
        public String updateByCid;
        @SerializedName("create_time")
        public String createTime;
        @SerializedName("update_time")
        public String updateTime;
        @SerializedName("dr_name")
        public String drName;
        @SerializedName("dr_tel")
        public String drTel;
        @SerializedName("dr_id_num")
        public String drIdNum;
        @SerializedName("routes")
        public String routes;
        /**
         * Each _disp key is stored alongside the raw field with the same stem and parceled as a
         * plain string.
         */
        @SerializedName("source_disp")
        public String sourceDisp;
        @SerializedName("is_pay_month_disp")
        public String isPayMonthDisp;
        @SerializedName("is_tr_header_disp")
        public String isTrHeaderDisp;
        @SerializedName("company_id_disp")
        public String companyIdDisp;
        @SerializedName("create_by_cid_disp")
        public String createByCidDisp;
        @SerializedName("update_by_cid_disp")
        public String updateByCidDisp;
        @SerializedName("create_by_disp")
        public String createByDisp;
        @SerializedName("update_by_disp")
        public String updateByDisp;
        @SerializedName("pay_mode_disp")
        public String payModeDisp;

        /**
         * Declared after the _disp fields and parceled last in both directions.
         */
        @SerializedName("tr_img")
        public ArrayList<ImageBean> trImg;

        /**
         * Zero means the parcel carries no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Flags are not used. writeString accepts null, so null strings come back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(groupId);
            dest.writeString(companyId);
            dest.writeString(trNum);
            dest.writeString(source);
            dest.writeString(isPayMonth);
            dest.writeString(isTrHeader);
            dest.writeString(drComId);
            dest.writeString(trType);
            dest.writeString(brand);
            dest.writeString(colour);
            dest.writeString(weight);
            dest.writeString(volume);
            dest.writeString(length);
            dest.writeString(width);
            dest.writeString(height);
            dest.writeString(purchaseDate);
            dest.writeString(frameNum);
            dest.writeString(engineNum);
            dest.writeString(operNum);
            dest.writeString(mtNum);
            dest.writeString(insurNum);
            dest.writeString(insurCorp);
            dest.writeString(insurEt);
            dest.writeString(examEt);
            dest.writeString(corpName);
            dest.writeString(corpTel);
            dest.writeString(corpAddr);
            dest.writeString(ownerName);
            dest.writeString(ownerTel);
            dest.writeString(ownerIdNum);
            // writeTypedList calls writeToParcel on each ImageBean. The reader must use
            // ImageBean.CREATOR at the same position.
            dest.writeTypedList(licenseImg);
            dest.writeTypedList(operImg);
            dest.writeString(status);
            dest.writeString(createBy);
            dest.writeString(createByCid);
            dest.writeString(updateBy);
            dest.writeString(updateByCid);
            dest.writeString(createTime);
            dest.writeString(updateTime);
            dest.writeString(drName);
            dest.writeString(drTel);
            dest.writeString(drIdNum);
            dest.writeString(routes);
            dest.writeString(sourceDisp);
            dest.writeString(isPayMonthDisp);
            dest.writeString(isTrHeaderDisp);
            dest.writeString(companyIdDisp);
            dest.writeString(createByCidDisp);
            dest.writeString(updateByCidDisp);
            dest.writeString(createByDisp);
            dest.writeString(updateByDisp);
            dest.writeString(payModeDisp);
            dest.writeTypedList(trImg);
        }

    }


    /**
     * Wrapper for the list's total count.
     */
    public static class TotalInfoBean {
        /**
         * A primitive int, so it is 0 when the count key is absent. totalInfo itself is null when
         * neither total key appears.
         */
        @SerializedName("count")
        public int count;


    }
}
