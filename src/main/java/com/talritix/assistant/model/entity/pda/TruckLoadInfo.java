/*
 * Gson model of a truck loading record. objectFromData parses a JSON string into the top-level
 * object. Its nested InfoBean, BscExtInfoBean and BankListBean hold the trip details, extra basic
 * info and bank choices, while showFields reuses ShowFieldsBean to say which form fields are
 * visible. Everything is public mutable fields, with no validation after parsing.
 */
package com.talritix.assistant.model.entity.pda;

import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.model.entity.common.KeyName;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TruckLoadInfo {

    @SerializedName("info")
    public InfoBean info;
    @SerializedName("mgr_id")
    public String mgrId;
    @SerializedName("b_link_id")
    public String bLinkId;
    @SerializedName("can_switch_line")
    public boolean canSwitchLine;
    @SerializedName("company_id")
    public String companyId;
    @SerializedName("mgr_name")
    public String mgrName;
    /**
     * ShowFieldsBean.getShowFeeList needs every b_..._f entry and plan_arr_t present, so a
     * response lacking any of them makes that call throw.
     */
    @SerializedName("show_fields")
    public ShowFieldsBean showFields;
    @SerializedName("has_car_mgr")
    public boolean hasCarMgr;
    @SerializedName("is_check")
    public boolean isCheck;
    @SerializedName("batch_check_set")
    public boolean batchCheckSet;
    @SerializedName("expense_setting")
    public ExpenseSettingBean expenseSetting;
    @SerializedName("is_check_all")
    public boolean isCheckAll;
    @SerializedName("load_od_link_ids")
    public List<String> loadOdLinkIds;
    @SerializedName("bank_list")
    public List<BankListBean> bankList;

    /**
     * Uses the shared Gson instance from GsonProvider. A null input yields null, and malformed
     * JSON raises Gson's unchecked syntax exception instead of returning an object.
     */
    public static TruckLoadInfo objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, TruckLoadInfo.class);
    }

    public static class InfoBean {

        /**
         * The three id strings start as empty strings rather than null, so a freshly constructed
         * instance can be read without null checks on them; the other strings and all lists start
         * null.
         */
        @SerializedName("b_tr_id")
        public String bTrId = "";
        @SerializedName("plan_truck_t")
        public String planTruckT;
        @SerializedName("shuttle_type")
        public String shuttleType;
        @SerializedName("next_allocating_center_checked")
        public boolean nextAllocatingCenterChecked;
        @SerializedName("truck_t")
        public String truckT;
        @SerializedName("weight_rate")
        public String weightRate;
        @SerializedName("volume_rate")
        public String volumeRate;
        @SerializedName("b_link_id")
        public String bLinkId = "";
        @SerializedName("fee_ave_type")
        public String feeAveType;
        @SerializedName("bsc_ext_info")
        public BscExtInfoBean bscExtInfo;
        /**
         * The field name differs from the JSON key curr_od_link_ids; Gson matches on the JSON key.
         */
        @SerializedName("curr_od_link_ids")
        public ArrayList<String> curentOdLinkId;
        @SerializedName("route")
        public ArrayList<RouteBean> route;
        @SerializedName("fee_ave_keys")
        public ArrayList<KeyName> feeAveKeys;
        /**
         * point uses RouteBean, the same element type as route, and nextAllocatingCenter below is
         * a single RouteBean.
         */
        @SerializedName("point")
        public ArrayList<RouteBean> point;
        @SerializedName("bsc_fee_info")
        public ArrayList<BscFeeInfoBean> bscFeeInfo;
        @SerializedName("b_basic_id")
        public String bBasicId = "";
        @SerializedName("car_batch")
        public String carBatch;
        @SerializedName("next_allocating_center")
        public RouteBean nextAllocatingCenter;
        @SerializedName("left_data_match_route_checked")
        public boolean leftDataMatchRouteChecked;//是否选中匹配线路

        @SerializedName("line_type")
        public String lineType;




    }

    /**
     * Free-text trip details kept beside InfoBean. The JSON key truck_t is stored in truckTime
     * here, whereas InfoBean keeps the same key in truckT.
     */
    public static class BscExtInfoBean {
        /**
         * truck_t :
         * tr_num :
         * dr_name :
         * dr_phone :
         * tr_num_ext :
         * remark :
         */

        @SerializedName("truck_t")
        public String truckTime;
        @SerializedName("tr_num")
        public String trNum;
        @SerializedName("dr_name")
        public String drName;
        @SerializedName("dr_phone")
        public String drPhone;
        @SerializedName("tr_num_ext")
        public String trNumExt;
        @SerializedName("remark")
        public String remark;
        @SerializedName("fee_ave_type")
        public String feeAveType;

    }

    /**
     * One selectable bank entry from bank_list; all values are strings, including bankNum.
     */
    public static class BankListBean {

        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("addr")
        public String addr;
        @SerializedName("desc")
        public String desc;
        @SerializedName("bank_num")
        public String bankNum;
    }


}
