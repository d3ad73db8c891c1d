/*
 * Holds one goods line of a waybill: name, packaging, counts, weight, volume, prices and
 * descriptive attributes, all as strings keyed by SerializedName. The no-arg constructor sets
 * every field to an empty string. calUnitPUnit turns a price figure into display text by appending
 * a unit suffix chosen from unitPUnit. It converts the figure when weight pricing is shown per
 * tonne.
 */
package com.talritix.assistant.model.entity.waybill;

import android.text.TextUtils;

import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.util.NumberUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 货物的数据类
 */

public class WaybillGoodsBean implements Serializable{

    @SerializedName("name")
    public String name;                                         //货物的名称
    @SerializedName("pkg")
    public String pkg;                                          //货物的包装方式
    @SerializedName("pkg_service")
    public String pkgService;                                   //货物的包装服务
    @SerializedName("num")
    public String num;                                          //货物的件数
    @SerializedName("tray_count")
    public String trayCount;                                    //货物的捆数
    @SerializedName("weight")
    public String weight;                                       //货物的总重量
    @SerializedName("weight_per_num")
    public String weightPerNum;                                 //货物的单件重量
    @SerializedName("weight_unit_price")
    public String weightUnitPrice;                              //按重量计价的单价(单位已固定为元/吨)
    @SerializedName("volume")
    public String volume;                                       //货物的总体积
    @SerializedName("volume_unit_price")
    public String volumeUnitPrice;                              //按体积计价的单价(单位已固定为元/立)
    @SerializedName("unit_price")
    public String unitPrice;                                    //运费
    @SerializedName("unit_price_unit")
    public String unitPriceUnit;                                //运费的单位
    @SerializedName("unit_p")
    public String unitP;                                        //保价费
    @SerializedName("unit_p_unit")
    public String unitPUnit;                                    //保价费额单位
    @SerializedName("subtotal_price")
    public String subtotalPrice;                                //小计合计
    @SerializedName("cat")
    public String cat;                                          //货物的类别
    @SerializedName("spec")
    public String spec;                                         //货物的规格
    @SerializedName("model")
    public String model;                                        //货物的型号
    @SerializedName("shaped")
    public String shaped;
    @SerializedName("special")
    public String special;                                      //货物的特殊要求

    /**
     * Gson uses this no-arg constructor when one exists, so any key absent from the JSON leaves
     * its field as "" rather than null.
     */
    public WaybillGoodsBean() {

        name = "";
        pkg = "";
        pkgService = "";
        num = "";
        trayCount = "";
        weight = "";
        weightPerNum = "";
        weightUnitPrice = "";
        volume = "";
        volumeUnitPrice = "";
        unitPrice = "";
        unitPriceUnit = "";
        unitP = "";
        unitPUnit = "";
        subtotalPrice = "";
        cat = "";
        spec = "";
        model = "";
        shaped = "";
        special = "";
    }

    /**
     * dispNum is the figure to display and weightUnit the waybill's weight unit. Only the per_w
     * branch changes the figure. A unitPUnit matching none of the three codes returns dispNum with
     * no suffix, so "12" stays "12".
     */
    public String calUnitPUnit(String dispNum, String weightUnit) {

        String letter = "";
        if(TextUtils.equals(unitPUnit, "per_num")) {
            letter = "元/件";
        } else if(TextUtils.equals(unitPUnit, "per_v")) {
            letter = "元/方";
        } else if(TextUtils.equals(unitPUnit, "per_w")) {
            // With a tonne unit, the figure is treated as a per-kilogram price and multiplied by
            // 1000. So dispNum "0.5" with weightUnit "t" gives 500 followed by 元/吨, and the exact
            // number text depends on what NumberFormatUtil.roundTo returns.
            if (TextUtils.equals("T", weightUnit) || TextUtils.equals("t", weightUnit) || TextUtils.equals("吨", weightUnit)) {
                letter = "元/吨";
                dispNum = String.valueOf(NumberFormatUtil.roundTo(NumberUtils.toDouble(dispNum) * 1000, 3));
            } else {
                letter = "元/千克";
            }
        }
        return dispNum + letter;
    }
}
