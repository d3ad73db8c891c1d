/*
 * Builds a car-batch detail from a JSON response with three sections: the batch's own values
 * (b_info), unit strings (ext_info) and button data (buttons). objectFromData pulls each section
 * out as a string with org.json, then parses it on its own with the shared Gson instance into
 * BInfo, ExtInfo or BatchInfo.ButtonInfo. BInfo carries the batch's fee, load, payee and driver
 * values as strings, along with a list of RouteDetail stops. It also turns its fee allocation code
 * into a display label through getFeeAveTypeShow.
 */
package com.talritix.assistant.model.entity.waybill;

import android.text.TextUtils;

import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.model.entity.pda.BatchInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the three parsed sections. Any of them may be null when objectFromData could not read it,
 * so callers check each one before use.
 */
public class CarBatchDetail {

    public BInfo bInfo;
    public ExtInfo extInfo;
    public BatchInfo.ButtonInfo buttons;

    /**
     * Reads the sections in the fixed order b_info, ext_info, buttons inside one try block.
     * getString throws JSONException when a key is absent, as does the JSONObject constructor on
     * text that is not a JSON object. So a missing b_info leaves all three fields null, while a
     * missing buttons still keeps the first two parsed. An object is returned in every case.
     */
    public static CarBatchDetail objectFromData(String str) {
        BInfo batchInfo = null;
        ExtInfo extInfo = null;
        BatchInfo.ButtonInfo buttonsInfo = null;
        try {
            JSONObject jsonObject = new JSONObject(str);
            String bInfoStr = jsonObject.getString("b_info");
            batchInfo = GsonProvider.gson().fromJson(bInfoStr, BInfo.class);

            String extInfoStr = jsonObject.getString("ext_info");
            extInfo = GsonProvider.gson().fromJson(extInfoStr, ExtInfo.class);

            String buttonsStr = jsonObject.getString("buttons");
            buttonsInfo = GsonProvider.gson().fromJson(buttonsStr, BatchInfo.ButtonInfo.class);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Assembled after the try so that sections parsed before a failure still reach the caller.
        CarBatchDetail carBatchDetail = new CarBatchDetail();
        carBatchDetail.bInfo = batchInfo;
        carBatchDetail.extInfo = extInfo;
        carBatchDetail.buttons = buttonsInfo;
        return carBatchDetail;
    }


    /**
     * Maps the b_info section. Every value, numeric or not, is a String. The fields given an
     * empty-string initializer start out empty rather than null.
     */
    public static class BInfo {

        @SerializedName("b_tr_f_total")
        public String bTrFTotal = "";
        @SerializedName("b_arr_f_total")
        public String arrFTotal;

        @SerializedName("b_tr_order_count")
        public String orderCount;
        @SerializedName("car_batch")
        public String carBatch;
        @SerializedName("tr_length")
        public String trLength;
        @SerializedName("tr_type")
        public String trType;
        @SerializedName("truck_t")
        public String truckT;
        @SerializedName("fee_ave_type")
        public String feeAveType;

        /**
         * Maps feeAveType to the label shown for how the batch fee is split, with one label each
         * for order, num, weight, volume, custom and settle_weight. For example, "num" gives the
         * split-by-piece-count label. TextUtils.equals accepts a null feeAveType, and a null or
         * unrecognised code yields an empty string.
         */
        public String getFeeAveTypeShow() {
            String typeName = "";

            if (TextUtils.equals("order", feeAveType)) {
                typeName = "按单数分摊";
            } else if (TextUtils.equals("num", feeAveType)) {
                typeName = "按件数分摊";
            } else if (TextUtils.equals("weight", feeAveType)) {
                typeName = "按重量分摊";
            } else if (TextUtils.equals("volume", feeAveType)) {
                typeName = "按体积分摊";
            } else if (TextUtils.equals("custom", feeAveType)) {
                typeName = "按公式分摊";
            } else if (TextUtils.equals("settle_weight", feeAveType)) {
                typeName = "按结算重量分摊";
            }

            return typeName;
        }

        @SerializedName("b_tr_load_n_s")
        public String loadNs;
        @SerializedName("b_tr_load_v_s")
        public String loadVs;
        @SerializedName("b_tr_load_w_s")
        public String loadWs;

        @SerializedName("b_tr_num")
        public String trNum;
        @SerializedName("b_tr_num_ext")
        public String trNumExt;
        @SerializedName("bsc_flag")
        public String bscflag;
        @SerializedName("bsc_flag_text")
        public String bscflagText;
        @SerializedName("blk_flag")
        public String blkflag;
        @SerializedName("blk_flag_text")
        public String blkflagText;

        @SerializedName("b_info_f")
        public String bInfof;
        @SerializedName("b_billing_f")
        public String billingF;
        @SerializedName("b_receipt_f")
        public String receiptF;
        @SerializedName("b_tr_trans_f")
        public String trTransF;
        @SerializedName("b_fuel_card_f")
        public String fuelCardF;
        @SerializedName("b_insur_f")
        public String insurF;
        @SerializedName("b_loc_misc_f")
        public String locMiscF;
        @SerializedName("b_loc_tr_f")
        public String locTrF;


        @SerializedName("b_tr_payee_open_bank")
        public String bTrPayeeOpenBank;
        @SerializedName("b_tr_payee_open_phone")
        public String bTrPayeeOpenPhone;
        @SerializedName("b_tr_payee_id_card")
        public String bTrPayeeIdCard;
        @SerializedName("b_tr_payee_bank_card_num")
        public String bTrPayeeBankCardNum;
        @SerializedName("b_tr_payee_name")
        public String bTrPayeeName;


        @SerializedName("b_tr_total_price_s")
        public String totalPriceS;
        @SerializedName("b_tr_cashreturn_s")
        public String bTrCashReturnS = "";
        @SerializedName("b_tr_discount_s")
        public String bTrDiscountS = "";
        @SerializedName("b_tr_rebate_s")
        public String bTrRebateS = "";
        @SerializedName("b_tr_loc_delivery_p_s")
        public String bTrLocDeliveryPS = "";
        @SerializedName("b_tr_od_delivery_s")
        public String bTrOdDeliveryS = "";
        @SerializedName("b_tr_co_delivery_s")
        public String coDeliveryS;
        @SerializedName("b_tr_trans_f_s")
        public String bTrTransFS = "";
        @SerializedName("b_profit")
        public String bProfit = "";
        @SerializedName("b_dr_name")
        public String drName;
        @SerializedName("b_dr_phone")
        public String drPhone;

        @SerializedName("b_remark")
        public String remark;

        /**
         * Stops of the batch's route, one RouteDetail each. This stays null when route_detail is
         * absent, since it has no initializer.
         */
        @SerializedName("route_detail")
        public ArrayList<RouteDetail> routeDetails;


        /**
         * One route stop with its times, fees and company name. It is Serializable so it can be
         * written whole with Java serialization.
         */
        public static class RouteDetail implements Serializable{
            @SerializedName("arr_t")
            public String arrT;
            @SerializedName("truck_t")
            public String truckT;
            @SerializedName("b_arr_f")
            public String arrFee;
            @SerializedName("b_rmt_misc_f")
            public String miscFee;
            @SerializedName("b_rmt_landing_f")
            public String landingFee;
            @SerializedName("b_rmt_unload_f")
            public String unloadFee;
            @SerializedName("company_name")
            public String companyName;

            /**
             * Parses a single stop by itself with the shared Gson instance, separately from the
             * b_info parse that fills routeDetails.
             */
            public static RouteDetail objectFromData(String str) {
                return GsonProvider.gson().fromJson(str, RouteDetail.class);
            }
        }

    }


    /**
     * Holds the unit strings from ext_info. Despite their names, number, volume and weight carry
     * the g_n_unit, g_v_unit and g_w_unit values, not quantities.
     */
    public static class ExtInfo {
        @SerializedName("g_n_unit")
        public String number;
        @SerializedName("g_v_unit")
        public String volume;
        @SerializedName("g_w_unit")
        public String weight;
    }

}
