/*
 * Builds an order-form settings snapshot from one JSON document and exposes, for each choice, the
 * selected key and a lookup that resolves that key against its list of options. objectFromData is
 * the only entry point. It constructs the instance, which also sets the shared Gson, and reads
 * default values from setting.co_def_val. It then builds option codes from
 * ext.optional_delivery_mode and setting.optional_payment, reads option lists from ext, and
 * finally installs two fixed lists. Each getX method scans its list for the entry whose key equals
 * the matching string field, and returns null when the list is null or nothing matches.
 */
package com.talritix.assistant.view.activity.order.data;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class SettingData {
    /**
     * Shared by all the static parsers and assigned only in the constructor, so objectFromData
     * must create its instance before any parsing call uses it. Each new SettingData replaces the
     * shared instance.
     */
    private static  Gson mGson;
    /**
     * Filled only when co_def_val.start.__meta.value is a JSON object; otherwise it stays null.
     */
    public EditAddressInfo startAddressInfo;
    /**
     * Selected delivery key, matched against the keys in deliveryMode. It stays empty when the
     * JSON lacks the entry, so the lookup can then match only an option whose key is empty.
     */
    public String deliveryWay = "";
    public ArrayList<KeyValue> deliveryMode ;
    /**
     * Linear search with TextUtils.equals, which also treats two nulls as equal. Example: with
     * deliveryMode built from options ["self_pick","pure_delivery"] and deliveryWay
     * "pure_delivery", the second entry is returned; deliveryWay "door" returns null. The getters
     * below follow the same pattern, each with its own list and key field.
     */
    public KeyValue getDeliveryWay(){
        if (deliveryMode != null){
            for (KeyValue item :
                    deliveryMode) {
                if (TextUtils.equals(item.key,deliveryWay)){
                    return item;
                }
            }
        }
        return null;
    }
    public String receiptType = "";
    public ArrayList<KeyValue> receiptTypeList ;
    /**
     * Resolves receiptType against receiptTypeList, which comes from ext.receipt_type_list;
     * returns null if that list was never filled.
     */
    public KeyValue getReceiptType(){
        if (receiptTypeList != null){
            for (KeyValue item :
                    receiptTypeList) {
                if (TextUtils.equals(item.key,receiptType)){
                    return item;
                }
            }
        }
        return null;
    }
    public String unitPrice = "";
    /**
     * Never touched by the JSON parsers: initLocationData sets it to a fixed three-entry list
     * after parsing.
     */
    public ArrayList<KeyValue> priceUniteList ;
    /**
     * Example: unitPrice "per_w" read from co_def_val.unit_price resolves to the third fixed
     * entry; any key other than per_num, per_v or per_w yields null.
     */
    public KeyValue getUnitPrice(){
        if (priceUniteList != null){
            for (KeyValue item : priceUniteList) {
                if (TextUtils.equals(item.key,unitPrice)){
                    return item;
                }
            }
        }
        return null;
    }
    public String payMode = "";
    /**
     * Built from setting.optional_payment. An options array with no recognised codes leaves an
     * empty list rather than null.
     */
    public ArrayList<KeyValue> payModeList ;
    /**
     * payMode stays empty when co_def_val.payment holds a non-primitive value, and this lookup
     * then finds no entry unless one has an empty key.
     */
    public KeyValue getPayMode(){
        if (payModeList != null){
            for (KeyValue item :
                    payModeList) {
                if (TextUtils.equals(item.key,payMode)){
                    return item;
                }
            }
        }
        return null;
    }
    public String serviceType = "";
    /**
     * Filled from ext.service_type_data, a plain array rather than the __meta.selc_value wrapper
     * used by most other ext lists.
     */
    public ArrayList<KeyValue> serviceModeList ;
    public KeyValue getServiceType(){
        if (serviceModeList != null){
            for (KeyValue item :
                    serviceModeList) {
                if (TextUtils.equals(item.key,serviceType)){
                    return item;
                }
            }
        }
        return null;
    }

    public String transportType = "";
    /**
     * Filled from ext.transport_mode_list.__meta.selc_value only when that member exists and is an
     * array.
     */
    public ArrayList<KeyValue> transportModeList;
    public KeyValue getTransportType(){
        if (transportModeList != null){
            for (KeyValue item :
                    transportModeList) {
                if (TextUtils.equals(item.key,transportType)){
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Filled only when co_def_val.dest_point.__meta.value is a JSON object.
     */
    public SettingPointInfo pointInfo;
    public String gNameDef = "";
    /**
     * Options from ext.goods_name, searched by gNameDef, which is read from co_def_val.g_name_def.
     */
    public ArrayList<KeyValue> goodsNameList;
    public KeyValue getGoodsName(){
        if (goodsNameList != null){
            for (KeyValue item :
                    goodsNameList) {
                if (TextUtils.equals(item.key,gNameDef)){
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Copied with getAsString, so a numeric JSON value such as 3 is stored as "3". receiptNum,
     * uPrice and declareValue are read the same way.
     */
    public String goodsNum = "";
    public String pkgNameDef = "";
    /**
     * Options from ext.pkg_name, searched by pkgNameDef, which is read from co_def_val.g_pkg_def.
     */
    public ArrayList<KeyValue> pkgNameList;
    public KeyValue getPkgName(){
        if (pkgNameList != null){
            for (KeyValue item :
                    pkgNameList) {
                if (TextUtils.equals(item.key,pkgNameDef)){
                    return item;
                }
            }
        }
        return null;
    }
    public String receiptNum = "";
    public String uPrice = "";
    public String vipDelivery = "";
    /**
     * Options from ext.vip_delivery_data, a plain array like service_type_data, searched by
     * vipDelivery.
     */
    public ArrayList<KeyValue> vipDeliveryData;
    public KeyValue getDelivery(){
        if (vipDeliveryData != null){
            for (KeyValue item: vipDeliveryData){
                if (TextUtils.equals(item.key , vipDelivery)){
                    return item;
                }
            }
        }
        return null;
    }
    public String declareValue = "";
    /**
     * True only when co_def_val.cor_cee_upon_last.__meta.checked reads as the string "true". A
     * JSON boolean true also qualifies, because getAsString renders it as "true".
     */
    public boolean corCeeUponLast;
    public String transMode = "";
    /**
     * Set to a fixed list in initLocationData. transMode, read from co_def_val.trans_mode, selects
     * among the keys "3", "1" and "2".
     */
    public ArrayList<KeyValue> transModeList;
    public KeyValue getTransMode(){
        if (transModeList != null){
            for (KeyValue item: transModeList){
                if (TextUtils.equals(item.key , transMode)){
                    return item;
                }
            }
        }
        return null;
    }
    /**
     * Runs last in objectFromData, so these two lists overwrite any earlier value. The keys are
     * the codes the getters compare against; the values are display labels.
     */
    private static void initLocationData(SettingData settingData){
        settingData.priceUniteList = new ArrayList<>();
        settingData.priceUniteList.add(new KeyValue("per_num","按件数"));
        settingData.priceUniteList.add(new KeyValue("per_v","按体积"));
        settingData.priceUniteList.add(new KeyValue("per_w","按重量"));
        settingData.transModeList = new ArrayList<>();
        settingData.transModeList.add(new KeyValue("3","无需外转"));
        settingData.transModeList.add(new KeyValue("1","发站外转"));
        settingData.transModeList.add(new KeyValue("2","到站外转"));

    }
    /**
     * Assigning the static Gson here is what makes the static parsers usable. Before the first
     * instance is constructed, the field is null.
     */
    public SettingData(){
        mGson = new Gson();
    }
    /**
     * Parses json into a tree once and hands that same tree to each parser in turn.
     * initLocationData must come after the parsers so that its fixed lists are the ones kept. If a
     * required object is missing, the chained getAsJsonObject calls throw, and no instance is
     * returned.
     */
    public static SettingData objectFromData(String json) {
        SettingData settingData = new SettingData();
        JsonElement element = mGson.fromJson(json , JsonElement.class);
        parseJsonCoDefVal(settingData , element);
        parseJsonOptionalDeliveryMode(settingData ,element);
        parseJsonOptionalPayment(settingData ,element);
        parseJsonExt(settingData ,element);
        initLocationData(settingData);
        return settingData;
    }

    /**
     * Requires setting.co_def_val in the tree. Each optional key under it is read from
     * key.__meta.value into the matching field, and absent keys leave the field at its default.
     * Guards differ per key: most check that value exists, service_type rejects JSON null, and
     * receipt_type, unit_price and transport_type call getAsString without checking.
     */
    private static void parseJsonCoDefVal(SettingData settingData , JsonElement element) {
        JsonElement coDefVal = element.getAsJsonObject().getAsJsonObject("setting")
                .getAsJsonObject().getAsJsonObject("co_def_val");
        if (coDefVal.getAsJsonObject().has("start")) {
            JsonElement start = coDefVal.getAsJsonObject().getAsJsonObject("start").getAsJsonObject().getAsJsonObject("__meta").get("value");
            if (start != null && start.isJsonObject()) {
                // The address is deserialised from the object's JSON text into EditAddressInfo; a
                // non-object value such as a string leaves startAddressInfo null.
                settingData.startAddressInfo = mGson.fromJson(start.toString(), new TypeToken<EditAddressInfo>() {
                }.getType());
            }
        }
        if (coDefVal.getAsJsonObject().has("delivery_way")) {
            JsonElement delivery_way = coDefVal.getAsJsonObject().getAsJsonObject("delivery_way").getAsJsonObject().getAsJsonObject("__meta");
            // The has("value") check stops a __meta without a value member from reaching
            // getAsString on a null element.
            if (delivery_way != null && delivery_way.isJsonObject()
                    && delivery_way.getAsJsonObject().has("value")) {
                settingData.deliveryWay = delivery_way.getAsJsonObject().get("value").getAsString();
            }
        }
        if (coDefVal.getAsJsonObject().has("receipt_type")) {
            JsonElement receipt_type = coDefVal.getAsJsonObject().getAsJsonObject("receipt_type").getAsJsonObject().getAsJsonObject("__meta");
            if (receipt_type != null && receipt_type.isJsonObject()) {
                // If this __meta has no value member, get returns null and the getAsString call
                // fails.
                settingData.receiptType = receipt_type.getAsJsonObject().get("value").getAsString();
            }
        }
        if (coDefVal.getAsJsonObject().has("unit_price")) {
            JsonElement unit_price = coDefVal.getAsJsonObject().getAsJsonObject("unit_price").getAsJsonObject().getAsJsonObject("__meta");
            if (unit_price != null && unit_price.isJsonObject()) {
                settingData.unitPrice = unit_price.getAsJsonObject().get("value").getAsString();
            }
        }
        if (coDefVal.getAsJsonObject().has("payment")) {
            JsonElement payment = coDefVal.getAsJsonObject().getAsJsonObject("payment").getAsJsonObject().getAsJsonObject("__meta");
            if (payment != null && payment.isJsonObject()) {
                JsonElement value = payment.getAsJsonObject().get("value");
                // Only a primitive value is taken. JsonNull, arrays and objects are not
                // primitives, so they all leave payMode empty.
                if (value.isJsonPrimitive())
                    settingData.payMode = value.getAsString();
            }
        }
        if (coDefVal.getAsJsonObject().has("service_type")){
            JsonElement service_type = coDefVal.getAsJsonObject().getAsJsonObject("service_type").getAsJsonObject().getAsJsonObject("__meta");
            // A JSON null value is skipped here, because getAsString on JsonNull throws.
            if (service_type != null && service_type.isJsonObject()
                    && !(service_type.getAsJsonObject().get("value") instanceof JsonNull)){
                settingData.serviceType = service_type.getAsJsonObject().get("value").getAsString();
            }
        }
        if (coDefVal.getAsJsonObject().has("transport_type")){
            JsonElement transport_type = coDefVal.getAsJsonObject().getAsJsonObject("transport_type").getAsJsonObject().getAsJsonObject("__meta");
            if (transport_type != null && transport_type.isJsonObject()){
                settingData.transportType = transport_type.getAsJsonObject().get("value").getAsString();
            }
        }
        if (coDefVal.getAsJsonObject().has("dest_point")) {
            JsonElement dest_point = coDefVal.getAsJsonObject().getAsJsonObject("dest_point").getAsJsonObject().getAsJsonObject("__meta");
            if (dest_point != null && dest_point.isJsonObject()) {
                JsonElement value = dest_point.getAsJsonObject().get("value");
                // Deserialised straight from the tree into SettingPointInfo; any non-object value
                // leaves pointInfo null.
                if (value.isJsonObject()){
                    settingData.pointInfo = mGson.fromJson(value,new TypeToken<SettingPointInfo>(){}.getType());
                }
            }
        }
        if (coDefVal.getAsJsonObject().has("g_name_def")){
            JsonElement g_name_def = coDefVal.getAsJsonObject().getAsJsonObject("g_name_def").getAsJsonObject().getAsJsonObject("__meta");
            if (g_name_def != null && g_name_def.isJsonObject()
                    && g_name_def.getAsJsonObject().has("value")) {
                settingData.gNameDef = g_name_def.getAsJsonObject().get("value").getAsString();
            }
        }
        if (coDefVal.getAsJsonObject().has("num")){
            JsonElement num = coDefVal.getAsJsonObject().getAsJsonObject("num").getAsJsonObject().getAsJsonObject("__meta");
            if (num != null && num.isJsonObject()
                    && num.getAsJsonObject().has("value")) {
                settingData.goodsNum = num.getAsJsonObject().get("value").getAsString();
            }
        }
        if (coDefVal.getAsJsonObject().has("g_pkg_def")){
            JsonElement g_pkg_def = coDefVal.getAsJsonObject().getAsJsonObject("g_pkg_def").getAsJsonObject().getAsJsonObject("__meta");
            if (g_pkg_def != null && g_pkg_def.isJsonObject()
                    && g_pkg_def.getAsJsonObject().has("value")) {
                settingData.pkgNameDef = g_pkg_def.getAsJsonObject().get("value").getAsString();
            }
        }
        if (coDefVal.getAsJsonObject().has("receipt_num")){
            JsonElement receipt_num = coDefVal.getAsJsonObject().getAsJsonObject("receipt_num").getAsJsonObject().getAsJsonObject("__meta");
            if (receipt_num != null && receipt_num.isJsonObject()
                    && receipt_num.getAsJsonObject().has("value")) {
                settingData.receiptNum = receipt_num.getAsJsonObject().get("value").getAsString();
            }
        }
        if (coDefVal.getAsJsonObject().has("u_price")){
            JsonElement u_price = coDefVal.getAsJsonObject().getAsJsonObject("u_price").getAsJsonObject().getAsJsonObject("__meta");
            if (u_price != null && u_price.isJsonObject()
                    && u_price.getAsJsonObject().has("value")) {
                settingData.uPrice = u_price.getAsJsonObject().get("value").getAsString();
            }
        }
        if (coDefVal.getAsJsonObject().has("vip_delivery")){
            JsonElement vip_delivery = coDefVal.getAsJsonObject().getAsJsonObject("vip_delivery").getAsJsonObject().getAsJsonObject("__meta");
            if (vip_delivery != null && vip_delivery.isJsonObject()
                    && vip_delivery.getAsJsonObject().has("value")) {
                settingData.vipDelivery = vip_delivery.getAsJsonObject().get("value").getAsString();
            }
        }
        if (coDefVal.getAsJsonObject().has("declare_value")){
            JsonElement declare_value = coDefVal.getAsJsonObject().getAsJsonObject("declare_value").getAsJsonObject().getAsJsonObject("__meta");
            if (declare_value != null && declare_value.isJsonObject()
                    && declare_value.getAsJsonObject().has("value")) {
                settingData.declareValue = declare_value.getAsJsonObject().get("value").getAsString();
            }
        }
        if (coDefVal.getAsJsonObject().has("cor_cee_upon_last")){
            JsonElement cor_cee_upon_last = coDefVal.getAsJsonObject().getAsJsonObject("cor_cee_upon_last").getAsJsonObject().getAsJsonObject("__meta");
            if (cor_cee_upon_last != null && cor_cee_upon_last.isJsonObject()
                    && cor_cee_upon_last.getAsJsonObject().has("checked")) {
                // Compares text instead of calling getAsBoolean, so a string such as "True" or "1"
                // counts as false.
                boolean checked = TextUtils.equals("true",cor_cee_upon_last.getAsJsonObject().get("checked").getAsString());
                settingData.corCeeUponLast = checked;
            }
        }
        if (coDefVal.getAsJsonObject().has("trans_mode")){
            JsonElement trans_mode = coDefVal.getAsJsonObject().getAsJsonObject("trans_mode").getAsJsonObject().getAsJsonObject("__meta");
            if (trans_mode != null && trans_mode.isJsonObject()
                    && trans_mode.getAsJsonObject().has("value")) {
                settingData.transMode = trans_mode.getAsJsonObject().get("value").getAsString();
            }
        }

    }

    /**
     * Requires ext in the tree. Most lists are read from name.__meta.selc_value; service_type_data
     * and vip_delivery_data are arrays directly on ext. An array is deserialised into KeyValue
     * entries, and any other JSON type leaves the field unchanged. Only transport_mode_list
     * tolerates a missing selc_value; for the other entries the named member must be present.
     */
    private static void parseJsonExt(SettingData settingData , JsonElement element) {
        JsonElement ext = element.getAsJsonObject().getAsJsonObject("ext");
        if (ext.isJsonObject()) {
            JsonElement receiptTypeList = ext.getAsJsonObject().getAsJsonObject("receipt_type_list").getAsJsonObject("__meta").get("selc_value");
            if (receiptTypeList.isJsonArray()) {
                settingData.receiptTypeList = mGson.fromJson(receiptTypeList.toString(), new TypeToken<ArrayList<KeyValue>>() {
                }.getType());
            }
            JsonElement transportModeList = ext.getAsJsonObject().getAsJsonObject("transport_mode_list").getAsJsonObject("__meta").get("selc_value");
            if (transportModeList != null && transportModeList.isJsonArray()) {
                settingData.transportModeList = mGson.fromJson(transportModeList, new TypeToken<ArrayList<KeyValue>>() {
                }.getType());
            }
            JsonElement goodsNameList = ext.getAsJsonObject().getAsJsonObject("goods_name").getAsJsonObject("__meta").get("selc_value");
            if (goodsNameList.isJsonArray()) {
                settingData.goodsNameList = mGson.fromJson(goodsNameList, new TypeToken<ArrayList<KeyValue>>() {
                }.getType());
            }
            JsonElement pkgName = ext.getAsJsonObject().getAsJsonObject("pkg_name").getAsJsonObject("__meta").get("selc_value");
            if (pkgName.isJsonArray()) {
                settingData.pkgNameList = mGson.fromJson(pkgName, new TypeToken<ArrayList<KeyValue>>() {
                }.getType());
            }
            JsonElement serviceModeData = ext.getAsJsonObject().get("service_type_data");
            if (serviceModeData.isJsonArray()) {
                settingData.serviceModeList = mGson.fromJson(serviceModeData, new TypeToken<ArrayList<KeyValue>>() {
                }.getType());
            }
            JsonElement vipDeliveryData = ext.getAsJsonObject().get("vip_delivery_data");
            if (vipDeliveryData.isJsonArray()) {
                settingData.vipDeliveryData = mGson.fromJson(vipDeliveryData, new TypeToken<ArrayList<KeyValue>>() {
                }.getType());
            }
        }
    }

    private static void parseJsonOptionalDeliveryMode(SettingData settingData , JsonElement element) {
        // Options sit at ext.optional_delivery_mode.__meta.options as an array of code strings. If
        // that is not an array, deliveryMode stays null and getDeliveryWay returns null.
        JsonElement deliveryModes = element.getAsJsonObject().getAsJsonObject("ext").getAsJsonObject("optional_delivery_mode").getAsJsonObject().getAsJsonObject("__meta").getAsJsonObject().get("options");
        if (deliveryModes.isJsonArray()) {
            ArrayList<String> results = mGson.fromJson(deliveryModes.toString(), new TypeToken<ArrayList<String>>() {
            }.getType());
            // Created only after the codes parse, so an empty options array gives an empty list,
            // not null.
            settingData.deliveryMode = new ArrayList<>();
            for (String item :
                    results) {
                if (results.contains(item)) {
                    // Maps each known code to a KeyValue with a fixed display label. Unknown codes
                    // are dropped, the order follows the JSON array, and a repeated code is added
                    // again. Example: ["self_pick","x","self_pick"] yields two self_pick entries
                    // and nothing for "x".
                    switch (item) {
                        case "pure_delivery":
                            settingData.deliveryMode.add(new KeyValue("pure_delivery", "送货"));
                            break;
                        case "self_pick":
                            settingData.deliveryMode.add(new KeyValue("self_pick", "自提"));
                            break;
                        case "delivery_door":
                            settingData.deliveryMode.add(new KeyValue("delivery_door", "送货上门"));
                            break;
                        case "delivery_handle":
                            settingData.deliveryMode.add(new KeyValue("delivery_handle", "送货卸货"));
                            break;
                        case "delivery_floor":
                            settingData.deliveryMode.add(new KeyValue("delivery_floor", "送货上楼（有电梯）"));
                            break;
                        case "delivery_set":
                            settingData.deliveryMode.add(new KeyValue("delivery_set", "送货安装"));
                            break;
                        case "delivery_floor_no":
                            settingData.deliveryMode.add(new KeyValue("delivery_floor_no", "送货上楼（无电梯）"));
                            break;
                        case "direct_truck":
                            settingData.deliveryMode.add(new KeyValue("direct_truck", "大车直送"));
                            break;
                        case "direct_complete":
                            settingData.deliveryMode.add(new KeyValue("direct_complete", "整车直送"));
                            break;
                    }
                }
            }
        }
    }

    /**
     * The optional_payment object must exist: a missing one yields null, and the isJsonObject call
     * then throws.
     */
    private static void parseJsonOptionalPayment(SettingData settingData , JsonElement element) {
        JsonElement payMode = element.getAsJsonObject().getAsJsonObject("setting").getAsJsonObject()
                .getAsJsonObject("optional_payment");
        if (payMode.isJsonObject()) {
            JsonElement paymentMode = payMode.getAsJsonObject().getAsJsonObject("__meta")
                    .get("options");
            if (paymentMode.isJsonArray()) {
                // Created before deserialising, so even an empty options array leaves a non-null,
                // empty list for getPayMode to search.
                settingData.payModeList = new ArrayList<>();
                ArrayList<String> results = mGson.fromJson(paymentMode, new TypeToken<ArrayList<String>>() {
                }.getType());
                for (String item :
                        results) {
                    if (results.contains(item)) {
                        // Uses the same code-to-label mapping rules as delivery modes: unknown
                        // codes are skipped, duplicates are kept and JSON order is preserved.
                        // getPayMode later resolves payMode against these keys.
                        switch (item) {
                            case "pay_billing":
                                settingData.payModeList.add(new KeyValue("pay_billing", "现付"));
                                break;
                            case "pay_arrival":
                                settingData.payModeList.add(new KeyValue("pay_arrival", "到付"));
                                break;
                            case "pay_owed":
                                settingData.payModeList.add(new KeyValue("pay_owed", "欠付"));
                                break;
                            case "pay_monthly":
                                settingData.payModeList.add(new KeyValue("pay_monthly", "月结"));
                                break;
                            case "pay_receipt":
                                settingData.payModeList.add(new KeyValue("pay_receipt", "回付"));
                                break;
                            case "pay_credit":
                                settingData.payModeList.add(new KeyValue("pay_credit", "货到打卡"));
                                break;
                            case "pay_co_delivery":
                                settingData.payModeList.add(new KeyValue("pay_co_delivery", "货款扣"));
                                break;
                            case "pay_free":
                                settingData.payModeList.add(new KeyValue("pay_free", "免费"));
                                break;
                            case "pay_multi":
                                settingData.payModeList.add(new KeyValue("pay_multi", "多笔付"));
                                break;
                        }
                    }
                }
            }
        }

    }
}
