/*
 * Collects the values entered for a new waybill and turns them into two outputs: a readable
 * summary of optional services from getAddedServiceText, and a JSON request body from getReq. Both
 * read the same public fields, so they use whatever was written into them before the call. Most
 * fields start as empty strings. The summary skips those, and the request sends them as empty
 * values instead of dropping the key.
 */
package com.talritix.assistant.model.entity.shipper;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;

public class CreateWaybillInfo implements Serializable {
    public String consignerName = "";
    public String consignerTel = "";
    public String consignerAddress = "";
    public String consignerLng = "";
    public String consignerLat = "";
    public String consignerAddressDetail = "";
    public String consignerAddressCode = "";
    public String consignerCity = "";
    public String consignerDistrict = "";
    public String consignerProvince = "";

    public String consigneeName = "";
    public String consigneeTel = "";
    public String consigneeAddress = "";
    public String consigneeLng = "";
    public String consigneeLat = "";
    public String consigneeAddressDetail = "";
    public String consigneeAddressCode = "";
    public String consigneeCity = "";
    public String consigneeDistrict = "";
    public String consigneeProvince = "";

    public String companyId = "";
    public String companyName = "";


    /**
     * Service amounts stay as the user's text. Neither method parses them as numbers; both pass
     * them through unchanged.
     */
    public String coDelivery = "";
    public String slipNum = "";
    //保价
    public String supportValue = "";
    //提货
    public boolean isNeedPickUp = false;
    //送货
    public boolean isNeedDeliver = false;
    //上门提货时间
    public String time = "";
    //上门提货开始时间
    public String coPickupStartTime = "";
    //上门提货结束时间
    public String coPickupEndTime = "";
    //备注
    public String remark = "";

    //货物
    public String goodsName = "";
    public String weight = "";
    public String volume = "";
    public String number = "";
    //支付方式
    public String payWay = "";
    /**
     * Read only when getReq is called with isReserve true.
     */
    public String id = "";
    public String reservationNum = "";

    public boolean isFireproof;
    public boolean isFragile;
    public boolean isMoisture;
    public boolean isLightlyPut;

    /**
     * Builds a comma-joined list with one entry per service that is set, in a fixed order:
     * collected amount, receipts, declared value, pickup, delivery, pickup time, remark.
     * TextUtils.isEmpty treats null and "" alike, so either one skips its entry; with nothing set
     * the result is "". Example: coDelivery "100", slipNum "2", isNeedPickUp true and the rest
     * empty give "代收货款：100元,回单：2张,上门提货". Only time is shown; coPickupStartTime and coPickupEndTime
     * never appear here.
     */
    public String getAddedServiceText(){
        ArrayList<String> strings = new ArrayList<>();
        if(!TextUtils.isEmpty(coDelivery)) {
            strings.add(String.format("代收货款：%s元" , coDelivery));
        }
        if(!TextUtils.isEmpty(slipNum)) {
            strings.add(String.format("回单：%s张" , slipNum));
        }
        if(!TextUtils.isEmpty(supportValue)) {
            strings.add(String.format("保价：%s元" , supportValue));
        }
        if (isNeedPickUp){
            strings.add("上门提货");
        }
        if (isNeedDeliver){
            strings.add("送货上门");
        }
        if(!TextUtils.isEmpty(time)) {
            strings.add(String.format("提货时间：%s" , time));
        }
        if(!TextUtils.isEmpty(getRemark())) {
            strings.add(String.format("备注：%s" , getRemark()));
        }

        return TextUtils.join(",",strings);
    }

    /**
     * Serialises the fields into a JSON string. With isReserve true the id and reservation_num
     * keys are added; otherwise they are absent. String fields go out as JSON strings even when
     * empty, and a field set to null is written as JSON null.
     */
    public String getReq(boolean isReserve){
        JsonObject req = new JsonObject();
        if(isReserve){
            req.addProperty("id",id);
            req.addProperty("reservation_num",reservationNum);
        }
        req.addProperty("cor_name",consignerName);
        req.addProperty("cor_mobile",consignerTel);
        JsonObject cor_addr_info = new JsonObject();
        cor_addr_info.addProperty("adcode",consignerAddressCode);
        cor_addr_info.addProperty("city",consignerCity);
        cor_addr_info.addProperty("district",consignerDistrict);
        // poi is a two-element array ordered longitude, latitude, both as strings; the consignee
        // block below uses the same order.
        JsonArray poi = new JsonArray();
        poi.add(consignerLng);
        poi.add(consignerLat);
        cor_addr_info.add("poi",poi);
        cor_addr_info.addProperty("province",consignerProvince);
        cor_addr_info.addProperty("show_val",consignerAddress);
        // The detailed address line sits at the top level as cor_addr_remark, not inside
        // cor_addr_info.
        req.addProperty("cor_addr_remark",consignerAddressDetail);
        req.add("cor_addr_info",cor_addr_info);
        req.addProperty("cee_name",consigneeName);
        req.addProperty("cee_mobile",consigneeTel);
        JsonObject cee_addr_info = new JsonObject();
        cee_addr_info.addProperty("adcode",consigneeAddressCode);
        cee_addr_info.addProperty("city",consigneeCity);
        cee_addr_info.addProperty("district",consigneeDistrict);
        JsonArray pois = new JsonArray();
        pois.add(consigneeLng);
        pois.add(consigneeLat);
        cee_addr_info.add("poi",pois);
        cee_addr_info.addProperty("province",consigneeProvince);
        cee_addr_info.addProperty("show_val",consigneeAddress);
        req.addProperty("cee_addr_remark",consigneeAddressDetail);
        req.add("cee_addr_info",cee_addr_info);

        // The goods array always holds exactly one entry; model, pkg, spec and unit_p are sent as
        // empty strings.
        JsonArray goodsArr = new JsonArray();
        JsonObject goods = new JsonObject();
        goods.addProperty("model","");
        goods.addProperty("name",goodsName);
        goods.addProperty("num",number);
        goods.addProperty("pkg","");
        goods.addProperty("spec","");
        goods.addProperty("unit_p","");
        goods.addProperty("volume",volume);
        goods.addProperty("weight",weight);

        goodsArr.add(goods);
        req.add("goods", goodsArr);
        req.addProperty("co_delivery",coDelivery);
        req.addProperty("receipt_n",slipNum);
        req.addProperty("co_freight_f","");
        req.addProperty("declared_value",supportValue);
        req.addProperty("pay_mode",payWay);
        req.addProperty("trsp_mode","");
        req.addProperty("remark",getRemark());
        req.addProperty("type","WD");
        req.addProperty("urgency","normal");
        req.addProperty("start_point_id",companyId);
        req.addProperty("start_point_name",companyName);
        // Pickup is sent as the number 1 or 0, while delivery is sent as the string delivery_door
        // or an empty string.
        req.addProperty("co_pickup",isNeedPickUp?1:0);
        req.addProperty("delivery_mode",isNeedDeliver?"delivery_door":"");
        req.addProperty("co_pickup_date",time);
        req.addProperty("co_pickup_start_time",coPickupStartTime);
        req.addProperty("co_pickup_end_time",coPickupEndTime);

        return req.toString();
    }

    public String getRemark() {
        return remark;
    }
}
