/*
 * Maps a JSON response that lists batches onto public fields through Gson, and every parse goes
 * through the shared instance from GsonProvider. The top level holds a count under total_info,
 * entry lists for four coded fields under enum, and the rows under data. DataBean describes a
 * detailed record, with per-company fee entries in BscExtFeeBean and route stops in BRouteBean.
 * Each class has its own objectFromData, so a JSON fragment for that level can be parsed on its
 * own. Apart from parsing, the only behaviour is EnumInfo.toString. A key missing from the JSON
 * leaves an int field at 0 and a string, object or list field at null, so readers must check for
 * null.
 */
package com.talritix.assistant.model.entity.pda;

import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.model.entity.common.BaseSugModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewBatchInfo {

    /**
     * When reading, either "total_info" or "total" fills this field, and if a response carries
     * both keys the one parsed last wins. When Gson writes the object back out, it uses
     * "total_info".
     */
    @SerializedName(value = "total_info", alternate = "total")
    public TotalInfoBean totalInfo;

    /**
     * The field cannot be called enum because that is a Java keyword, so the annotation binds the
     * JSON key "enum" to enumX. It stays null when the response has no enum object.
     */
    @SerializedName("enum")
    public EnumBean enumX;

    /**
     * Each element is parsed as BatchInfo, in array order. An absent "data" key leaves this null
     * rather than an empty list, so a loop over it needs a null guard.
     */
    @SerializedName("data")
    public ArrayList<BatchInfo> data;

    /**
     * Nothing here catches parse errors, so text that Gson cannot parse raises its exception
     * straight to the caller.
     */
    public static NewBatchInfo objectFromData(String str) {
        return GsonProvider.getGson().fromJson(str, NewBatchInfo.class);
    }

    public static class TotalInfoBean {
        /**
         * Because this is an int, a missing count reads as 0 and cannot be told apart from a real
         * count of zero.
         */
        @SerializedName("count")
        public int count;
    }

    /**
     * Each list holds the entries for one coded key. blk_flag, batch_st and bsc_flag also appear
     * in DataBean, where each arrives as a single int code. pre_company_id has no DataBean
     * counterpart.
     */
    public static class EnumBean {
        @SerializedName("blk_flag")
        public ArrayList<EnumInfo> blkFlag;
        @SerializedName("batch_st")
        public ArrayList<EnumInfo> batchSt;
        @SerializedName("bsc_flag")
        public ArrayList<EnumInfo> bscFlag;
        @SerializedName("pre_company_id")
        public ArrayList<EnumInfo> preCompanyId;

        /**
         * Parses only the enum object, for when that fragment is handled apart from the full
         * response.
         */
        public static EnumBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, EnumBean.class);
        }

        /**
         * Beyond appTypeName and display, an entry carries whatever it inherits from BaseSugModel.
         * Being Serializable, it can be passed where Java serialization is required.
         */
        public static class EnumInfo extends BaseSugModel implements Serializable {
                @SerializedName("app_type_name")
                public String appTypeName;
                @SerializedName("display")
                public String display;

                /**
                 * Any code that turns an entry into text shows the display value. An entry whose
                 * JSON has no display gives null here.
                 */
                @Override
                public String toString() {
                    return display;
                }
        }
    }

    /**
     * Unlike BscExtFeeBean, this class declares its *_f_total and *_s values as int. BscExtFeeBean
     * keeps its per-company b_*_f values as strings, so combining the two needs explicit parsing.
     */
    public static class DataBean {
        /**
         * b_basic_id and id are separate keys, and each defaults to 0 when absent.
         */
        @SerializedName("b_basic_id")
        public int bBasicId;
        @SerializedName("id")
        public int id;

        @SerializedName("batch_point_id")
        public String batchPointId;//配载终点

        @SerializedName("batch_point_id_disp")
        public String batchPointIdDisp;//配载终点

        @SerializedName("batch_st_disp")
        public String batchStDisp;//批次状态

        /**
         * This holds the raw int code. blk_flag_disp and blk_flag_text further down carry text
         * forms of it, and EnumBean.blkFlag lists the entries for the same key.
         */
        @SerializedName("blk_flag")
        public int blkFlag;
        @SerializedName("b_tr_order_count")
        public int bTrOrderCount;//运单数量


        @SerializedName("create_time")
        public String createTime;//时间

        @SerializedName("car_batch")
        public String carBatch;//编号

        @SerializedName("dst_city")
        public String dstCity;//目的城市

        /**
         * Null when the key is absent. Otherwise there is one BscExtFeeBean per array element, in
         * JSON order.
         */
        @SerializedName("bsc_ext_fee")
        public List<BscExtFeeBean> bscExtFee;


        /**
         * Follows the same pattern as blk_flag: bsc_flag_disp and bsc_flag_text carry text forms,
         * and EnumBean.bscFlag holds the entries.
         */
        @SerializedName("bsc_flag")
        public int bscFlag;//绑定状态

        @SerializedName("truck_t")
        public String truckT;
        @SerializedName("tr_type")
        public String trType;//配载类型
        @SerializedName("tr_length")
        public String trLength;//车长

        /**
         * The int code; its text form arrives separately in batch_st_disp.
         */
        @SerializedName("batch_st")
        public int batchSt;
        @SerializedName("bsc_type")
        public int bscType;
        @SerializedName("bsc_status")
        public int bscStatus;
        @SerializedName("bsc_flag_text")
        public String bscFlagText;

        /**
         * Null when absent; otherwise one BRouteBean per element, in the order the JSON array
         * gives.
         */
        @SerializedName("b_route")
        public List<BRouteBean> bRoute;



        @SerializedName("load_flag")
        public int loadFlag;

        /**
         * The fields from here on mirror response keys one to one. Gson skips JSON keys that have
         * no matching field, so removing a field only stops that value from being read, and adding
         * a key needs just a new annotated field.
         */
        @SerializedName("b_arr_f_total")
        public int bArrFTotal;
        @SerializedName("b_billing_f_total")
        public int bBillingFTotal;
        @SerializedName("b_cont_tr_load_n_s")
        public int bContTrLoadNS;
        @SerializedName("b_cont_tr_load_v_s")
        public int bContTrLoadVS;
        @SerializedName("b_cont_tr_load_w_s")
        public int bContTrLoadWS;
        @SerializedName("b_dr_id")
        public int bDrId;
        @SerializedName("b_dr_info_id")
        public int bDrInfoId;
        /**
         * Driver name and phone are kept as strings, exactly as sent.
         */
        @SerializedName("b_dr_name")
        public String bDrName;
        @SerializedName("b_dr_phone")
        public String bDrPhone;
        @SerializedName("b_fuel_card_f_total")
        public int bFuelCardFTotal;
        @SerializedName("b_info_f_total")
        public int bInfoFTotal;
        @SerializedName("b_insur_f_total")
        public int bInsurFTotal;
        @SerializedName("b_link_id")
        public int bLinkId;
        @SerializedName("b_loc_misc_f_total")
        public int bLocMiscFTotal;
        @SerializedName("b_loc_tr_f_total")
        public int bLocTrFTotal;
        @SerializedName("b_receipt_f_total")
        public int bReceiptFTotal;
        @SerializedName("b_remark")
        public String bRemark;
        @SerializedName("b_rmt_landing_f_total")
        public int bRmtLandingFTotal;
        @SerializedName("b_rmt_misc_f_total")
        public int bRmtMiscFTotal;
        @SerializedName("b_rmt_unload_f_total")
        public int bRmtUnloadFTotal;
        @SerializedName("b_shuttle_f_total")
        public int bShuttleFTotal;
        @SerializedName("b_tr_actual_price_s")
        public int bTrActualPriceS;
        @SerializedName("b_tr_cashreturn_s")
        public int bTrCashreturnS;
        @SerializedName("b_tr_co_delivery_adv_s")
        public int bTrCoDeliveryAdvS;
        @SerializedName("b_tr_co_delivery_f_s")
        public int bTrCoDeliveryFS;
        @SerializedName("b_tr_co_delivery_fee_s")
        public int bTrCoDeliveryFeeS;
        @SerializedName("b_tr_co_freight_f_s")
        public int bTrCoFreightFS;
        @SerializedName("b_tr_co_handling_f_s")
        public int bTrCoHandlingFS;
        @SerializedName("b_tr_co_in_wh_f_s")
        public int bTrCoInWhFS;
        @SerializedName("b_tr_co_install_f_s")
        public int bTrCoInstallFS;
        @SerializedName("b_tr_co_insurance_s")
        public int bTrCoInsuranceS;
        @SerializedName("b_tr_co_misc_f_s")
        public int bTrCoMiscFS;
        @SerializedName("b_tr_co_pay_adv_s")
        public int bTrCoPayAdvS;
        @SerializedName("b_tr_co_pickup_f_s")
        public int bTrCoPickupFS;
        @SerializedName("b_tr_co_pkg_f_s")
        public int bTrCoPkgFS;
        @SerializedName("b_tr_co_storage_f_s")
        public int bTrCoStorageFS;
        @SerializedName("b_tr_co_trans_f_s")
        public int bTrCoTransFS;
        @SerializedName("b_tr_co_upstairs_f_s")
        public int bTrCoUpstairsFS;
        @SerializedName("b_tr_cost_co_delivery_f_s")
        public int bTrCostCoDeliveryFS;
        @SerializedName("b_tr_cost_operate_f_s")
        public int bTrCostOperateFS;
        @SerializedName("b_tr_cost_trans_f_s")
        public int bTrCostTransFS;
        @SerializedName("b_tr_decrease_f_s")
        public int bTrDecreaseFS;
        @SerializedName("b_tr_discount_s")
        public int bTrDiscountS;
        /**
         * b_tr_id is an int, but b_tr_num below is a string, unlike most of the b_tr_ values
         * around it.
         */
        @SerializedName("b_tr_id")
        public int bTrId;
        @SerializedName("b_tr_in_wh_f_s")
        public int bTrInWhFS;
        @SerializedName("b_tr_increase_f_s")
        public int bTrIncreaseFS;
        @SerializedName("b_tr_link_id")
        public int bTrLinkId;
        @SerializedName("b_tr_load_n_s")
        public int bTrLoadNS;
        @SerializedName("b_tr_load_v_s")
        public int bTrLoadVS;
        @SerializedName("b_tr_load_w_s")
        public int bTrLoadWS;
        @SerializedName("b_tr_loc_trans_p_s")
        public int bTrLocTransPS;
        @SerializedName("b_tr_num")
        public String bTrNum;
        @SerializedName("b_tr_number_s")
        public int bTrNumberS;
        @SerializedName("b_tr_pay_arrival_s")
        public int bTrPayArrivalS;
        @SerializedName("b_tr_pay_billing_s")
        public int bTrPayBillingS;
        @SerializedName("b_tr_pay_co_delivery_s")
        public int bTrPayCoDeliveryS;
        @SerializedName("b_tr_pay_credit_s")
        public int bTrPayCreditS;
        @SerializedName("b_tr_pay_monthly_s")
        public int bTrPayMonthlyS;
        @SerializedName("b_tr_pay_owed_s")
        public int bTrPayOwedS;
        @SerializedName("b_tr_pay_receipt_s")
        public int bTrPayReceiptS;
        @SerializedName("b_tr_pickup_f_s")
        public int bTrPickupFS;
        @SerializedName("b_tr_rebate_s")
        public int bTrRebateS;
        @SerializedName("b_tr_std_delivery_f_s")
        public int bTrStdDeliveryFS;
        @SerializedName("b_tr_std_mn_f_s")
        public int bTrStdMnFS;
        @SerializedName("b_tr_std_trans_f_s")
        public int bTrStdTransFS;
        @SerializedName("b_tr_std_uld_f_s")
        public int bTrStdUldFS;
        @SerializedName("b_tr_tax_s")
        public int bTrTaxS;
        @SerializedName("b_tr_total_price_s")
        public int bTrTotalPriceS;
        @SerializedName("b_tr_trans_delivery_f_s")
        public int bTrTransDeliveryFS;
        /**
         * b_tr_trans_f and b_tr_trans_f_s are distinct keys, and each is read into its own int.
         */
        @SerializedName("b_tr_trans_f")
        public int bTrTransF;
        @SerializedName("b_tr_trans_f_s")
        public int bTrTransFS;
        @SerializedName("b_tr_trans_handling_f_s")
        public int bTrTransHandlingFS;
        @SerializedName("b_tr_trans_in_wh_f_s")
        public int bTrTransInWhFS;
        @SerializedName("b_tr_trans_insurance_s")
        public int bTrTransInsuranceS;
        @SerializedName("b_tr_trans_misc_f_s")
        public int bTrTransMiscFS;
        @SerializedName("b_tr_trans_pay_arrival_s")
        public int bTrTransPayArrivalS;
        @SerializedName("b_tr_trans_pay_billing_s")
        public int bTrTransPayBillingS;
        @SerializedName("b_tr_trans_pay_co_delivery_s")
        public int bTrTransPayCoDeliveryS;
        @SerializedName("b_tr_trans_pay_credit_s")
        public int bTrTransPayCreditS;
        @SerializedName("b_tr_trans_pay_monthly_s")
        public int bTrTransPayMonthlyS;
        @SerializedName("b_tr_trans_pay_owed_s")
        public int bTrTransPayOwedS;
        @SerializedName("b_tr_trans_pay_receipt_s")
        public int bTrTransPayReceiptS;
        @SerializedName("b_tr_trans_pickup_f_s")
        public int bTrTransPickupFS;
        @SerializedName("b_tr_trans_pkg_f_s")
        public int bTrTransPkgFS;
        @SerializedName("b_tr_trans_storage_f_s")
        public int bTrTransStorageFS;
        @SerializedName("b_tr_trans_upstairs_f_s")
        public int bTrTransUpstairsFS;
        @SerializedName("b_tr_unload_n_s")
        public int bTrUnloadNS;
        @SerializedName("blk_flag_disp")
        public String blkFlagDisp;
        @SerializedName("blk_flag_text")
        public String blkFlagText;
        @SerializedName("blk_status")
        public int blkStatus;
        /**
         * The int id and its _disp string come in as separate keys and are not checked against
         * each other.
         */
        @SerializedName("bsc_company_id")
        public int bscCompanyId;
        @SerializedName("bsc_company_id_disp")
        public String bscCompanyIdDisp;
        @SerializedName("bsc_flag_disp")
        public String bscFlagDisp;
        /**
         * company_id is an int here. ScanVehicleData.NetPointInfo reads a key of the same name as
         * a String.
         */
        @SerializedName("company_id")
        public int companyId;
        @SerializedName("company_id_disp")
        public String companyIdDisp;
        @SerializedName("create_by")
        public int createBy;
        @SerializedName("create_by_dep")
        public int createByDep;
        @SerializedName("group_id")
        public int groupId;
        @SerializedName("head_b_link_id")
        public int headBLinkId;
        @SerializedName("src_city")
        public String srcCity;
        /**
         * The plain key "type" is read into an int, and it is 0 when missing.
         */
        @SerializedName("type")
        public int type;

        /**
         * Parses a single record from the text of its JSON object.
         */
        public static DataBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, DataBean.class);
        }

        /**
         * Fee values are kept as the strings sent, so "12.50" keeps its text and an empty string
         * stays empty; callers must parse them before doing arithmetic.
         * ScanVehicleData.NetPointInfo reads a subset of these same keys, but with company_id as a
         * String.
         */
        public static class BscExtFeeBean {
            @SerializedName("company_id")
            public int companyId;
            @SerializedName("plan_arr_t")
            public String planArrT;
            @SerializedName("b_arr_f")
            public String bArrF;
            @SerializedName("b_receipt_f")
            public String bReceiptF;
            @SerializedName("b_rmt_unload_f")
            public String bRmtUnloadF;
            @SerializedName("b_rmt_misc_f")
            public String bRmtMiscF;
            @SerializedName("b_rmt_landing_f")
            public String bRmtLandingF;
            @SerializedName("b_loc_tr_f")
            public String bLocTrF;
            @SerializedName("b_loc_misc_f")
            public String bLocMiscF;
            @SerializedName("b_fuel_card_f")
            public String bFuelCardF;
            @SerializedName("b_billing_f")
            public String bBillingF;
            @SerializedName("b_insur_f")
            public String bInsurF;
            @SerializedName("company_name")
            public String companyName;
            /**
             * b_info_f is a string like the other fee values in this class.
             */
            @SerializedName("b_info_f")
            public String bInfoF;

            /**
             * Parses one fee entry from the text of its JSON object.
             */
            public static BscExtFeeBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, BscExtFeeBean.class);
            }
        }

        /**
         * An entry holds only a company name and an int id. The list order taken from the JSON is
         * the only record of sequence.
         */
        public static class BRouteBean {
            @SerializedName("company_name")
            public String companyName;
            @SerializedName("company_id")
            public int companyId;

            /**
             * Parses one route entry from the text of its JSON object.
             */
            public static BRouteBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, BRouteBean.class);
            }
        }
    }
}
