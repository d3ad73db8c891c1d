/*
 * Maps a waybill's goods details for a goods-related suggestion, with most goods attributes as
 * string lists and gName as a single string. getPkgService turns the packaging-service list into a
 * boolean through CreateOrderUtil.firstOrEmpty.
 */
package com.talritix.assistant.model.entity.waybill;

import android.text.TextUtils;

import com.talritix.assistant.view.activity.order.util.CreateOrderUtil;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WaybillInfoForGoodRelateSug {

    @SerializedName("order_num")
    public String orderNum;                                 //单号
    @SerializedName("g_name")
    public String gName;                      //货物名称
    @SerializedName("g_n")
    public ArrayList<String> gN;                        // 货物件数
    @SerializedName("g_weight")
    public ArrayList<String> gWeight;                    // 货物重量
    @SerializedName("g_pkg")
    public ArrayList<String> gPkg;                       // 包装
    /**
     * Private, and read only through getPkgService.
     */
    @SerializedName("g_pkg_service")
    private ArrayList<String> gPkgService;
    @SerializedName("g_volume")
    public ArrayList<String> gVolume;                    // 体积
    @SerializedName("g_weight_per_num")
    public ArrayList<String > gWeighPerNum;
    /**
     * Each entry pairs a price with its unit code, under the same unit_p and unit_p_unit keys that
     * WaybillGoodsBean reads.
     */
    @SerializedName("g_unit_price_disp")
    public ArrayList<UnitPriceUnit> gUnitPriceDisp;
    @SerializedName("g_subtotal_price")
    public ArrayList<String> gSubtotalPrice;
    //新增
    @SerializedName("g_cat")
    public ArrayList<String> gCat;
    @SerializedName("g_spec")
    public ArrayList<String> gSpec;
    @SerializedName("g_model")
    public ArrayList<String> gModel;
    @SerializedName("g_special")
    public ArrayList<String> gSpecial;

    public static class UnitPriceUnit {

       @SerializedName("unit_p")
       public String unitP;
       @SerializedName("unit_p_unit")
       public String unitPUnit;
    }

    /**
     * Returns true only when the value from CreateOrderUtil.firstOrEmpty is exactly "true", so
     * "TRUE", "1" or an empty value give false.
     */
    public boolean getPkgService() {
        return TextUtils.equals("true", CreateOrderUtil.firstOrEmpty(gPkgService));
    }
}
