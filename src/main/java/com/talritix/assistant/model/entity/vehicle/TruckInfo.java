/*
 * Gson model of a truck detail response. The truck record sits under truck_info, and option lists
 * for some of its fields sit under enum. Each option is a key and display pair whose string form
 * is the display text. TruckInfoBean can also be parsed on its own from a bare record.
 */
package com.talritix.assistant.model.entity.vehicle;

import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.model.entity.common.BaseSugModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TruckInfo {

    /**
     * Null when the response has no truck_info key.
     */
    @SerializedName("truck_info")
    public TruckInfoBean truckInfo;
    /**
     * The JSON key "enum" is a Java keyword, so the field needs another name and SerializedName
     * maps it back.
     */
    @SerializedName("enum")
    public EnumBean enumX;

    /**
     * No error handling: malformed JSON throws, and null input returns null.
     */
    public static TruckInfo objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, TruckInfo.class);
    }

    /**
     * Flat truck record with ids, dimensions, documents, insurance, owner, driver and audit
     * fields. Almost all are strings. The four fields typed Object accept any JSON shape.
     */
    public static class TruckInfoBean {

        @SerializedName("is_tr_header")
        public String isTrHeader;
        public String source;
        @SerializedName("group_id")
        public String groupId;
        @SerializedName("update_by")
        public String updateBy;
        @SerializedName("dr_name")
        public String drName;
        @SerializedName("tr_num")
        public String trNum;
        @SerializedName("create_by")
        public String createBy;
        @SerializedName("create_by_cid")
        public String createByCid;
        /**
         * Typed Object, so Gson fills it with whatever the JSON holds: a String, a Double, an
         * ArrayList or a LinkedTreeMap. Callers must check the runtime type before using it.
         */
        @SerializedName("oper_img")
        public Object operImg;
        @SerializedName("exam_et")
        public String examEt;
        public String id;
        @SerializedName("dr_id_num")
        public String drIdNum;
        public String status;
        /**
         * Measurements such as weight and the dimensions below are kept as strings exactly as
         * sent.
         */
        public String weight;
        @SerializedName("corp_name")
        public String corpName;
        @SerializedName("purchase_date")
        public String purchaseDate;
        @SerializedName("tr_type")
        public String trType;
        public String colour;
        @SerializedName("insur_et")
        public String insurEt;
        @SerializedName("is_pay_month")
        public String isPayMonth;
        @SerializedName("engine_num")
        public String engineNum;
        @SerializedName("mt_num")
        public String mtNum;
        @SerializedName("update_by_cid")
        public String updateByCid;
        @SerializedName("company_id")
        public String companyId;
        public String brand;
        public String width;
        @SerializedName("create_time")
        public String createTime;
        @SerializedName("dr_com_id")
        public String drComId;
        @SerializedName("update_time")
        public String updateTime;
        @SerializedName("owner_id_num")
        public String ownerIdNum;
        @SerializedName("corp_tel")
        public String corpTel;
        @SerializedName("owner_name")
        public String ownerName;
        @SerializedName("dr_tel")
        public String drTel;
        public String volume;
        @SerializedName("insur_corp")
        public String insurCorp;
        @SerializedName("tr_img")
        public Object trImg;
        /**
         * Declared as Object here, while VehicleListInfo.VehicleInfo types corp_addr as String.
         * Only this model accepts a JSON object for that key.
         */
        @SerializedName("corp_addr")
        public Object corpAddr;
        @SerializedName("license_img")
        public Object licenseImg;
        public String remark;
        @SerializedName("insur_num")
        public String insurNum;
        @SerializedName("owner_tel")
        public String ownerTel;
        @SerializedName("frame_num")
        public String frameNum;
        public String length;
        @SerializedName("oper_num")
        public String operNum;
        public String height;

        /**
         * Parses a bare truck record that lacks the outer truck_info wrapper.
         */
        public static TruckInfoBean objectFromData(String str) {
            return GsonProvider.getGson().fromJson(str, TruckInfoBean.class);
        }
    }

    /**
     * Holds option lists whose keys match TruckInfoBean fields: company_id, source, tr_type and
     * length.
     */
    public static class EnumBean {
        /**
         * One selectable option. The key holds the stored value, and display holds the text shown.
         */
        public static class EnumMode extends BaseSugModel {

            @SerializedName("key")
            public String key;
            @SerializedName("display")
            public String display;

            @Override
            public String toString() {
                // Returns display, so string conversion of an option yields its text, or null if
                // display was absent.
                return display;
            }
        }

        /**
         * Any of these lists is null when its key is missing from enum.
         */
        @SerializedName("company_id")
        public ArrayList<EnumMode> companyId;

        @SerializedName("source")
        public ArrayList<EnumMode> source;

        @SerializedName("tr_type")
        public ArrayList<EnumMode> trType;
        @SerializedName("length")
        public ArrayList<EnumMode> length;

    }
}
