/*
 * Holds the default settings for creating and merging orders, filled from one JSON object by
 * fromJson and then read through getters. fromJson reads most scalar settings with optString, so a
 * missing key leaves an empty string unless a fallback is given. It copies array and object
 * entries into lists and maps that this instance owns. Some fields are filled only under a
 * condition: the delivery-fee rate's shape depends on fee_rate, and the numbering and suggestion
 * fields need their nested objects. MMCoInfo fills its instance by passing the default_config
 * object to fromJson.
 */
package com.talritix.manager.model.entity;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 合单/开单配置信息
 */
public class MMCoConfig extends MMModel {

    /**
     * Each call overwrites every scalar field it reads, but only appends to the lists and puts
     * into the maps. Calling it twice on one instance therefore doubles the list entries, while
     * repeated map keys are simply replaced.
     */
    public void fromJson(JSONObject object) {
        startCity = object.optString("startCity");
        paymentMode = object.optString("payment_mode");//缺省付款方式
        ceeMode = object.optString("cee_mode");//缺省代收方式
        receiptNum = object.optString("receipt_num");//签单返回缺省联数
        default_goods_num = object.optString("default_goods_num");//缺省件数
        valuation = object.optString("valuation");//计费方式：按重量、按件、按用户规则
        default_goods_name = object.optString("default_goods_name");  //    "默认货物名字"
        default_package_mode = object.optString("default_package_mode");  //    "默认包装方式"

        // Turns one spelling of the valuation value into the other: "per_number" becomes
        // "per_num", so callers see a single spelling. Any other value, including "", passes
        // through unchanged.
        if(valuation.equals("per_number")){
            valuation = "per_num";
        }
        weightUnit = object.optString("weight_unit");//重量单位 KG或T

        JSONArray remarkArray = object.optJSONArray("remark");//remark信息
        if (remarkArray != null) {
            // optString(i) stores each element in its string form, so a numeric element such as 5
            // is kept as "5".
            for (int i = 0; i < remarkArray.length(); i++) {
                remarkList.add(remarkArray.optString(i));
            }
        }

        JSONArray goodsNameArray = object.optJSONArray("goodsName");//goodsName信息
        if (goodsNameArray != null) {
            // An exception inside the loop is caught and printed, which ends the copy with only
            // the entries added before the failure.
            try{
                for (int i = 0; i < goodsNameArray.length(); i++) {
                    goodsNameList.add(goodsNameArray.optString(i));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        JSONArray transportModeArray = object.optJSONArray("transport_mode");   //运输方式
        if (transportModeArray != null) {
            try {
                for (int i = 0; i < transportModeArray.length(); i++) {
                    // Keeps only the modes whose "check" equals "1" and stores their "text". For
                    // example, [{"text":"A","check":"1"},{"text":"B","check":"0"}] yields ["A"].
                    // An element that is not an object makes optJSONObject return null, and the
                    // call on it throws; the catch below then stops the loop with the entries
                    // gathered so far.
                    if (transportModeArray.optJSONObject(i).optString("check").equals("1")) {
                        transportModeList.add(transportModeArray.optJSONObject(i).optString("text"));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        JSONObject paymentSeleted = object.optJSONObject("common_payment_mode");//运营商支持的付款方式列表
        if (paymentSeleted != null) {
            // Copies every pair as strings into paymentSeletedList. An absent or non-object value
            // leaves the map as it was.
            Iterator<String> iterator = paymentSeleted.keys();
            while (iterator.hasNext()) {
                String itemKey = iterator.next();
                paymentSeletedList.put(itemKey, paymentSeleted.optString(itemKey));
            }
        }

        JSONObject total9ValueMap = object.optJSONObject("total9Value");//是否显示九联单，1显示，0不显示，并且key索引为九联号，1.托运人存根   2提货联  3.装卸联    4.行李联   5.运输联   6.到货联  7.托收（劳务费）  8.托收（理赔凭证）  9返回（客户签收回执）
        if (total9ValueMap != null) {
            // Each flag is stored in its string form, so a numeric 1 becomes "1" and callers
            // compare strings.
            Iterator<String> iterator = total9ValueMap.keys();
            while (iterator.hasNext()) {
                String itemKey = iterator.next();
                total9Value.put(itemKey, total9ValueMap.optString(itemKey));
            }
        }

        toGoodsName = object.optString("toGoodsName", "0");//是否显示货物一列，0不显示1显示

        insuranceFee = object.optString("insurance_fee");//固定保险费
        insuranceFeeRate = object.optString("insurance_fee_rate");//按费率计算保险费率值
        insuranceFeeRateType = object.optString("insurance_fee_rate_type");//保险费率计算方式status 1:总保费固定值，2:按保费比例支持小数点后两位,3:按保价比例支持小数点后两位
        insuranceLowFeeRate = object.optString("insurance_low_fee_rate");//保险最小费用

        feeRate = object.optString("fee_rate", "");//送货费计算方式enum<int>
        // Which delivery-fee field is filled depends on fee_rate. "1" stores co_delivery_fee_rate
        // as one string in coDeliveryFeeRate, and "3" reads the same key as an object and copies
        // its pairs into coDeliveryFeeRateNetPoint. Any other value, including a missing key,
        // fills neither, so both keep what they held before.
        if (feeRate.equals("1")) {
            coDeliveryFeeRate = object.optString("co_delivery_fee_rate");//paas  "1"  网点里为字符串    cms板块网点为整型数字  0代表未设置
        } else if (feeRate.equals("3")) {
            //送货费计算方式status 0:无   1:固定送货费  2:按重量计算  3:按值计算
            JSONObject netpoint = object.optJSONObject("co_delivery_fee_rate");
            // If fee_rate is "3" but co_delivery_fee_rate is a plain value rather than an object,
            // optJSONObject returns null and the map stays unchanged.
            if (netpoint != null) {
                Iterator<String> iterator = netpoint.keys();
                while (iterator.hasNext()) {
                    String itemKey = iterator.next();
                    coDeliveryFeeRateNetPoint.put(itemKey, netpoint.optString(itemKey));
                }
            }
        }

        lowFeeRate = object.optString("low_fee_rate");  //最小送货费
        feeRateType = object.optString("fee_rate_type"); //  送货费计算方式status 0:无   1:首位值  2:末位值  3:四舍五入

        cee_mode_change = object.optString("cee_mode_change");     //代收款可否修改，默认为0不可以修改 1为可修改
        goods_serial_num_enable = object.optString("goods_serial_num_enable");        //货物流水记录
        goods_value = object.optString("goods_value");//声明价值
        toCityPos = object.optString("toCityPos");//目的城市弹窗配置

        JSONObject orderNum = object.optJSONObject("order_num");

        // Numbering type and prefix are read only from the nested order_num object. Without it,
        // both keep their previous values, which is "" on a new instance.
        if (orderNum != null) {
            order_num_type = orderNum.optString("type");   //运单编号规则
            prefix = orderNum.optString("prefix");  //运单编号前缀/分区
        }

        goods_num_switch = object.optString("goods_num_switch");

        //货号    不生成不存在
        JSONObject goods_serial_no = object.optJSONObject("goods_serial_no");
        // Without a goods_serial_no object the type keeps its previous value, "" on a new
        // instance, which is not the "0" code listed for no serial number.
        if (goods_serial_no != null)
            goods_serial_no_type = goods_serial_no.optString("type", ""); //  0:货号不生成  1:系统生成   2:手动输入（货号生成规则）

        //运单货物联想记录    不生成不存在
        JSONObject goods_sug = object.optJSONObject("goods_sug");
        // The three suggestion flags are read together from goods_sug, each falling back to ""
        // when its own key is missing. Without goods_sug, all three keep their previous values.
        if (goods_sug != null) {
            goods_sug_consignorId = goods_sug.optString("ConsignorId", "");  //运单货物联想记录status
            goods_sug_consigneeId = goods_sug.optString("ConsigneeId", "");  //运单货物联想记录status
            goods_sug_city = goods_sug.optString("city", "");  //运单货物联想记录status
        }
    }

    private String startCity = "";//开单地
    private String paymentMode = "";//缺省付款方式
    private String ceeMode = "";//缺省代收方式
    private String cee_mode_change = "";   //代收款可否修改，默认为0不可以修改 1为可修改
    private String receiptNum = "";   //签单返回缺省联数
    private String default_goods_num = "";  //缺省件数
    private String valuation = "";//计费方式：按重量、按件、按用户规则
    private String weightUnit = "";//重量单位 KG 或 T
    private String default_goods_name = "";  //    "默认货物名字"
    private String default_package_mode = "";  //    "默认包装方式"


    /**
     * The lists and maps start empty and are filled only by fromJson. Getters hand out these same
     * instances, so a change made by one caller is seen by every other reader.
     */
    private List<String> remarkList = new ArrayList<>();//开单remark信息
    private List<String> goodsNameList = new ArrayList<>();//开单goodsName信息
    private List<String> transportModeList = new ArrayList<>();//开单transportMode信息
    private Map<String, String> paymentSeletedList = new HashMap<>();//运营商支持的付款方式列表
    private Map<String, String> total9Value = new HashMap<>();//是否显示九联单，1显示，0不显示，并且key索引为九联号，1.托运人存根   2提货联  3.装卸联    4.行李联   5.运输联   6.到货联  7.托收（劳务费）  8.托收（理赔凭证）  9返回（客户签收回执）
    /**
     * Public and filled only when fee_rate is "3"; keys and values are the strings from the
     * co_delivery_fee_rate object.
     */
    public Map<String, String> coDeliveryFeeRateNetPoint = new HashMap<>();//按值计算时各项的送货费费率

    /**
     * Public and set only when fee_rate is "1"; otherwise it keeps "" or its earlier value.
     */
    public String coDeliveryFeeRate = "";//送货费费率
    /**
     * Defaults to "0" rather than "", so the column stays hidden when the key is missing from
     * fromJson input. optString is given "0" as its fallback on absence.
     */
    private String toGoodsName = "0";//是否显示货物一列

    private String insuranceFee = "";//固定保险费
    private String insuranceFeeRate = "";//按费率计算保险费率值
    private String insuranceFeeRateType = "";//保险费率计算方式status
    private String insuranceLowFeeRate = ""; //保险最小费用

    private String feeRate = "";//送货费计算方式 status: 0.无   1.固定送货费     2.按重量计算 3.按值计算

    private String lowFeeRate = "";  //最低送货费
    private String feeRateType = ""; //送货费计算方式status

    //其它直接展示文本框内容
    private String order_num_type = ""; //运单编号规则
    private String prefix = "";  //运单编号前缀/分区
    private String goods_sug_consignorId = "";   //运单货物联想记录status
    private String goods_sug_consigneeId = "";   //运单货物联想记录status
    private String goods_sug_city = "";   //运单货物联想记录status

    private String goods_value = "";     //声明价值
    /**
     * These two start at "0", but fromJson reads them with optString and no fallback. Once it
     * runs, a missing key leaves "" in them instead of "0".
     */
    private String toCityPos = "0";     //目的城市弹窗配置：0日期前 1日期后
    private String goods_serial_num_enable = "0";     //货物流水记录status 1为有该项
    private String goods_serial_no_type = ""; //  0:货号不生成  1:系统生成   2:手动输入（自动生成规则）
    private String goods_num_switch = "";   //件数规则 0:即开即录为0   1:即录即开为1

    public String getStartCity() {
        return startCity;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getCeeMode() {
        return ceeMode;
    }

    public String getDefault_goods_num() {
        return default_goods_num;
    }

    public String getReceiptNum() {
        return receiptNum;
    }

    public String getValuation() {
        return valuation;
    }

    public List<String> getRemarkList() {
        return remarkList;
    }

    public List<String> getGoodsNameList() {
        return goodsNameList;
    }


    public List<String> getTransportModeList() {
        return transportModeList;
    }

    public Map<String, String> getPaymentSeletedList() {
        return paymentSeletedList;
    }

    public Map<String, String> getTotal9Value() {
        return total9Value;
    }

    public String getToGoodsName() {
        return toGoodsName;
    }

    public String getInsuranceFee() {
        return insuranceFee;
    }

    public String getInsuranceFeeRate() {
        return insuranceFeeRate;
    }

    public String getInsuranceFeeRateType() {
        return insuranceFeeRateType;
    }

    public String getInsuranceLowFeeRate() {
        return insuranceLowFeeRate;
    }

    public String getFeeRate() {
        return feeRate;
    }

    public String getLowFeeRate() {
        return lowFeeRate;
    }

    public String getFeeRateType() {
        return feeRateType;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getOrder_num_type() {
        return order_num_type;
    }

    public String getGoods_serial_no_type() {
        return goods_serial_no_type;
    }

    /**
     * Replaces only the prefix read from order_num; order_num_type is left as it is.
     */
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getGoods_sug_consignorId() {
        return goods_sug_consignorId;
    }

    public String getGoods_sug_consigneeId() {
        return goods_sug_consigneeId;
    }

    public String getGoods_sug_city() {
        return goods_sug_city;
    }

    public String getGoods_value() {
        return goods_value;
    }

    public String getToCityPos() {
        return toCityPos;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public String getCee_mode_change() {
        return cee_mode_change;
    }

    public String getDefault_goods_name() {
        return default_goods_name;
    }

    public String getDefault_package_mode() {
        return default_package_mode;
    }

    public String getGoods_serial_num_enable() {
        return goods_serial_num_enable;
    }

    public String getGoods_num_switch() {
        return goods_num_switch;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setReceiptNum(String receiptNum) {
        this.receiptNum = receiptNum;
    }

    public void setDefault_goods_name(String default_goods_name) {
        this.default_goods_name = default_goods_name;
    }

    /**
     * Changes only the recorded calculation mode. coDeliveryFeeRate and coDeliveryFeeRateNetPoint
     * keep whatever fromJson stored for the earlier mode.
     */
    public void setFeeRate(String feeRate) {
        this.feeRate = feeRate;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public void setGoods_value(String goods_value) {
        this.goods_value = goods_value;
    }


}
