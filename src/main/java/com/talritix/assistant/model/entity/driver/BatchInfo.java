/*
 * Models one vehicle dispatch batch as decoded from JSON. It is passed around through
 * Serializable, which is why every nested type also implements it. A batch carries its type and
 * bscFlag, the orders it contains, the companies involved with their fee fields, goods totals and
 * display text such as route and remark. getStatus joins type and bscFlag into a code that can
 * equal one of the six string constants, so callers can test a batch's state with a single equals.
 */
package com.talritix.assistant.model.entity.driver;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BatchInfo implements Serializable {
    /* 提货发车 */
    public static final String PICK_UP_CREATE = "7-0";
    public static final String PICK_UP_ING = "7-10";
    public static final String PICK_UP_RECEIPT = "7-1";
    /* 送货发车 */
    public static final String DELIVERY_CREATE = "5-0";
    public static final String DELIVERY_ING = "5-10";
    public static final String DELIVERY_RECEIPT = "5-1";

    @SerializedName("car_batch")
    public String carBatch;
    //7表示提货发车,5表示送货发车
    public String type;
    @SerializedName("b_basic_id")
    public String bBasicId;

    @SerializedName("open_dr_sign")
    public String openDrSign;
    @SerializedName("b_link_id")
    public String bLinkId;
    @SerializedName("b_remark")
    public String bRemark;
    @SerializedName("total_price")
    public String totalPrice;
    @SerializedName("route_text")
    public String routeText;
    @SerializedName("bsc_flag")
    public String bscFlag;
    @SerializedName("create_time")
    public String createTime;

    /**
     * Initialised here so the list is empty, not null, when the JSON has no order_info; Gson keeps
     * field initialisers because the class has an implicit no-arg constructor.
     */
    @SerializedName("order_info")
    public ArrayList<OrderInfo> orderInfos = new ArrayList<>();

    public ArrayList<CompanyInfo> companys = new ArrayList<>();
    public ArrayList<String> addrs = new ArrayList<>();
    @SerializedName("goods_info")
    public GoodsInfo goodsInfo;

    @SerializedName("company_name")
    public String companyName;

    public String getCarBatch() {
        return carBatch;
    }

    /**
     * Example: type "5" and bscFlag "10" give "5-10", which equals DELIVERY_ING. Java renders a
     * null part as the text "null", so an unset type yields "null-..." and matches no constant.
     */
    public String getStatus() {
        return type + "-" + bscFlag;
    }

    public String getType() {

        return type;
    }

    public String getbBasicId() {
        return bBasicId;
    }

    public void setCarBatch(String carBatch) {
        this.carBatch = carBatch;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setbBasicId(String bBasicId) {
        this.bBasicId = bBasicId;
    }

    /**
     * Goods totals for the whole batch, all kept as strings.
     */
    public static class GoodsInfo implements Serializable {
        public String count;
        @SerializedName("g_weight")
        public String gWeight;
        @SerializedName("g_volume")
        public String gVolume;
        public String remark;
    }

    /**
     * One company in the batch; the four b_*_f strings sit beside financeDisp, which holds one
     * settle_am_d string per fee under the same four keys.
     */
    public static class CompanyInfo implements Serializable {
        @SerializedName("company_name")
        public String companyName;
        @SerializedName("telephone")
        public String telephone;
        @SerializedName("b_arr_f")
        public String bArrF;
        @SerializedName("b_receipt_f")
        public String bReceiptF;
        @SerializedName("b_billing_f")
        public String bBillingF;
        @SerializedName("b_fuel_card_f")
        public String bFuelCardF;
        @SerializedName("finance_disp")
        public FinanceDispBean financeDisp;
    }

    /**
     * Maps each of the four fee keys to its own FinanceDispInfo object rather than to a plain
     * value.
     */
    public static class FinanceDispBean implements Serializable {

        @SerializedName("b_arr_f")
        public FinanceDispInfo bArrF;
        @SerializedName("b_receipt_f")
        public FinanceDispInfo bReceiptF;
        @SerializedName("b_billing_f")
        public FinanceDispInfo bBillingF;
        @SerializedName("b_fuel_card_f")
        public FinanceDispInfo bFuelCardF;

        public static FinanceDispBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, FinanceDispBean.class);
        }

        public static class FinanceDispInfo implements Serializable {
            @SerializedName("settle_am_d")
            public String settleAmD;

            public static FinanceDispInfo objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, FinanceDispInfo.class);
            }
        }
    }
}
