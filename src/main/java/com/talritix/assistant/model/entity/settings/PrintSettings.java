/*
 * Holds the print configuration as public fields with defaults, fills them from a JSON settings
 * document, and writes them back to JSON. fromJSON parses the "ext" block first, because the label
 * template list is then filtered against the "app_tag" template ids it provides. It then rebuilds
 * each template, map and list, and adds default field entries. toJSONObject writes the same keys
 * in the shapes fromJSON reads; with needMeta, each entry is marked by addSwitch and wrapped by
 * addMeta, which toUploadJSON sends under "setting_items". Each nested static class parses and
 * writes one sub-object, and its fromJSON logs a JSONException instead of throwing it.
 */
package com.talritix.assistant.model.entity.settings;

import android.text.TextUtils;
import android.util.Log;

import assistant.common.storage.SettingsStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支持从json中取出相关的打印配置属性，默认的配置值在这里设置
 */
public class PrintSettings implements SettingsStore.JsonModel {

    /**
     * fromJSON replaces each of these templates with a fresh Template, so a key missing from the
     * input resets it to value "", isCustom "0" and an empty multiValue.
     */
    public Template orderTemplate = new Template(); // 运单模板
    public Template labelTemplate = new Template(); // 标签模板
    public Template deliveryTemplate = new Template(); // 配送单模板
    public Template loadingManifestTemplate = new Template(); // 装车清单模板
    public Template reservationDpTemplate = new Template(); // 预约单模板
    /**
     * Read from and written as {"companyName": {"value": ...}}, and left "" when the key or its
     * "value" is missing.
     */
    public String companyName = ""; // 公司抬头
    public String mOrgUseStartDepartment = ""; // 组织架构中是否使用寄件部门

    /**
     * Uses the same {"value": ...} shape as companyName; fromJSON resets it to "" before reading.
     */
    public String pointAddrWithRemark = ""; // 地址是否带点位备注

    /**
     * Unlike the templates, this object and the next two are not recreated in fromJSON, so a
     * missing key keeps the values from an earlier parse.
     */
    public LabelExpressTpl labelExpressTpl = new LabelExpressTpl(); // 快运标签配置
    /**
     * Read and written under the JSON key "labelOnePieceTpl", not under the field's own name.
     */
    public LabelCommonTpl labelCommonTpl = new LabelCommonTpl(); // 通用标签配置

    public TermSheetConfig termSheetConfig = new TermSheetConfig(); // 条款设置

    /**
     * Keyed by field name. After a completed fromJSON it holds at least isConsignorID, isCoMakeF,
     * isCashReturn and isDiscount.
     */
    public Map<String, FieldStatus> orderFieldConfig = new HashMap<>(); // 字段设置

    /**
     * If parsing leaves this map empty, fromJSON fills it with the full default field set.
     */
    public Map<String, FieldStatus0> loadingManifestFieldConfig = new HashMap<>(); // 装车清单字段

    /**
     * Read from and written as {"value": [ ... ]}, one CheckStatus per array element, in array
     * order.
     */
    public ArrayList<CheckStatus> orderPrintList = new ArrayList<>(); // 打印项目

    public ArrayList<CheckStatus> pickPrintList = new ArrayList<>(); // 接货小票配置

    public ArrayList<BarcodeStatus> barcodeConfig = new ArrayList<>(); // 条码配置

    /**
     * Replaced only when the input has "ext"; otherwise the previous settings stay and still drive
     * the label template filter. toJSONObject does not write it back.
     */
    public PrintExtSettings mExtSettings = new PrintExtSettings();

    /**
     * Returns true only for text that parses as a JSON object, so array text such as "[1]" or a
     * bare "1" gives false. fromJSON uses it to drop map entries whose values are not objects.
     */
    private boolean isJSON(String json) {
        try {
            new JSONObject(json);
        } catch (JSONException ex) {
            return false;
        }
        return true;
    }

    @Override
    public void fromJSON(String json) {
        try {
            // Non-object input throws here, before any field is reset, so the whole model keeps
            // its earlier state and the catch at the end only logs.
            JSONObject obj = new JSONObject(json);

            // 扩展部分
            if (obj.has("ext")) {
                // This must run before the labelTemplate block, because the filter there reads
                // mExtSettings.
                String ext = obj.optString("ext");
                mExtSettings = PrintExtSettings.fromObject(ext);
            }

            // orderTemplate
            orderTemplate = new Template();
            if (obj.has("orderTemplate")) {
                String str = obj.optString("orderTemplate", "");
                orderTemplate.fromJSON(str);
            }

            // labelTemplate
            labelTemplate = new Template();
            if (obj.has("labelTemplate")) {
                String str = obj.optString("labelTemplate", "");
                labelTemplate.fromJSON(str);

                // 移除不在 app_tag 模板列表中的标签模板
                if (mExtSettings != null && mExtSettings.mTplInfo.size() > 0) {
                    PrintExtSettings.TplType appTag = mExtSettings.mTplInfo.get("app_tag");
                    for (int i = 0; appTag != null && i < labelTemplate.multiValue.size(); i++) {
                        final String tplId = labelTemplate.multiValue.get(i).value;
                        boolean bRemoved = true;
                        for (int j = 0; j < appTag.mTpl.size(); j++) {
                            if (!TextUtils.isEmpty(tplId) && TextUtils.equals(appTag.mTpl.get(j).mTplId, tplId)) {
                                bRemoved = false;
                                break;
                            }
                        }
                        if (bRemoved) {
                            // The i-- makes the loop check the element that slides into slot i.
                            // Example: ids [A, B, C] checked against app_tag [A, C]: A is kept at
                            // i=0, B is removed at i=1 and i goes back to 0 and then to 1, C is
                            // kept at i=1, and the result is [A, C].
                            labelTemplate.multiValue.remove(i--);
                        }
                    }
                }
            }

            // deliveryTemplate
            deliveryTemplate = new Template();
            if (obj.has("deliveryTemplate")) {
                String str = obj.optString("deliveryTemplate", "");
                deliveryTemplate.fromJSON(str);
            }

            // loadingManifestTemplate
            loadingManifestTemplate = new Template();
            if (obj.has("loadingManifestTemplate")) {
                String str = obj.optString("loadingManifestTemplate", "");
                loadingManifestTemplate.fromJSON(str);
            }

            // companyName
            companyName = "";
            // The key must map to an object holding "value". {"companyName": {"value": "X"}} gives
            // "X"; optString turns non-string values such as numbers into text.
            if (obj.has("companyName") && obj.optJSONObject("companyName").has("value")) {
                companyName = obj.optJSONObject("companyName").optString("value", "");
            }

            // pointAddrWithRemark
            pointAddrWithRemark = "";
            if (obj.has("pointAddrWithRemark") && obj.optJSONObject("pointAddrWithRemark").has("value")) {
                pointAddrWithRemark = obj.optJSONObject("pointAddrWithRemark").optString("value", "");
            }

            // reservationDpTemplate
            reservationDpTemplate = new Template();
            if (obj.has("reservationDpTemplate")) {
                String str = obj.optString("reservationDpTemplate", "");
                reservationDpTemplate.fromJSON(str);
            }

            // 是否使用寄件部门
            mOrgUseStartDepartment = "";
            if (obj.has("orgUseStartDepartment") && obj.optJSONObject("orgUseStartDepartment").has("value")) {
                mOrgUseStartDepartment = obj.optJSONObject("orgUseStartDepartment").optString("value", "");
            }

            // termSheetConfig
            if (obj.has("termSheetConfig")) {
                // The nested object's text is handed to TermSheetConfig.fromJSON, which reads
                // termSheet and its print list from it.
                final String str = obj.optString("termSheetConfig", "");
                termSheetConfig.fromJSON(str);
            }

            // labelExpressTpl
            if (obj.has("labelExpressTpl")) {
                final String str = obj.optString("labelExpressTpl", "");
                labelExpressTpl.fromJSON(str);
            }

            // labelCommonTpl
            if (obj.has("labelOnePieceTpl")) {
                // The JSON key differs from the field name; toJSONObject writes under this same
                // key, so a round trip keeps them paired.
                final String str = obj.optString("labelOnePieceTpl", "");
                labelCommonTpl.fromJSON(str);
            }

            // orderFieldConfig
            orderFieldConfig.clear();
            if (obj.has("orderFieldConfig")) {
                JSONObject subObj = obj.optJSONObject("orderFieldConfig");
                if (subObj != null) {
                    for (Iterator<String> keys = subObj.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        String val = subObj.optString(key);
                        FieldStatus item = new FieldStatus();
                        item.fromJSON(val);
                        // The item is parsed first but stored only when the value is an object.
                        // For example, "isDiscount": "1" is skipped here and then refilled by the
                        // default below.
                        if (isJSON(val)) {
                            orderFieldConfig.put(key, item);
                        }
                    }
                }
            }

            // 缺少的字段补上默认值
            if (!orderFieldConfig.containsKey("isConsignorID")) {
                orderFieldConfig.put("isConsignorID", new FieldStatus());
            }

            if (!orderFieldConfig.containsKey("isCoMakeF")) {
                orderFieldConfig.put("isCoMakeF", new FieldStatus());
            }

            if (!orderFieldConfig.containsKey("isCashReturn")) {
                orderFieldConfig.put("isCashReturn", new FieldStatus()); // 返款信息
            }

            if (!orderFieldConfig.containsKey("isDiscount")) {
                orderFieldConfig.put("isDiscount", new FieldStatus()); // 折扣
            }

            // loadingManifestFieldConfig
            loadingManifestFieldConfig.clear();
            if (obj.has("loadingManifestFieldConfig")) {
                JSONObject subObj = obj.optJSONObject("loadingManifestFieldConfig");
                if (subObj != null) {
                    for (Iterator<String> keys = subObj.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        String val = subObj.optString(key);
                        FieldStatus0 item = new FieldStatus0();
                        item.fromJSON(val);
                        if (isJSON(val)) {
                            loadingManifestFieldConfig.put(key, item);
                        }
                    }
                }
            }

            // Defaults apply only when no valid entry was parsed. A config holding just {"gName":
            // {"check": "1"}} keeps that one entry and gets none of the entries below, which turn
            // fields on with "1" and off with "0".
            if (loadingManifestFieldConfig.isEmpty()) {
                // 默认值
                loadingManifestFieldConfig.put("bRouteText", new FieldStatus0("1"));
                loadingManifestFieldConfig.put("bCarBatch", new FieldStatus0("0")); // 车次
                loadingManifestFieldConfig.put("bTruckTime", new FieldStatus0("1")); // 发车时间
                loadingManifestFieldConfig.put("bSrcCity", new FieldStatus0("0"));
                loadingManifestFieldConfig.put("bTruckNum", new FieldStatus0("1"));
                loadingManifestFieldConfig.put("bDriverName", new FieldStatus0("1"));
                loadingManifestFieldConfig.put("bDriverPhone", new FieldStatus0("1"));
                loadingManifestFieldConfig.put("bOrderCount", new FieldStatus0("0"));
                loadingManifestFieldConfig.put("bTotalNum", new FieldStatus0("0"));
                loadingManifestFieldConfig.put("bBillingF", new FieldStatus0("1")); // 开单
                loadingManifestFieldConfig.put("bArrivalF", new FieldStatus0("1")); // 到付
                loadingManifestFieldConfig.put("bReceiptF", new FieldStatus0("1")); // 回单
                loadingManifestFieldConfig.put("bFuelCardF", new FieldStatus0("1")); // 返油卡
                loadingManifestFieldConfig.put("bTransF", new FieldStatus0("1")); // 中转
                loadingManifestFieldConfig.put("bCoDelivery", new FieldStatus0("0")); // 代收
                loadingManifestFieldConfig.put("bPayCoDelivery", new FieldStatus0("0")); // 代收货款
                loadingManifestFieldConfig.put("bPayArrival", new FieldStatus0("0")); // 托收到付
                loadingManifestFieldConfig.put("bPayBilling", new FieldStatus0("0")); // 托收开单
                loadingManifestFieldConfig.put("bPayMonthly", new FieldStatus0("0")); // 托收月结
                loadingManifestFieldConfig.put("orderIndex", new FieldStatus0("1")); // 序号
                loadingManifestFieldConfig.put("orderNum", new FieldStatus0("1")); // 运单号
                loadingManifestFieldConfig.put("start", new FieldStatus0("1")); // 始发站
                loadingManifestFieldConfig.put("arr", new FieldStatus0("1")); // 目的站
                loadingManifestFieldConfig.put("billingDate", new FieldStatus0("0")); // 开单日期
                loadingManifestFieldConfig.put("corName", new FieldStatus0("0")); // 寄件人
                loadingManifestFieldConfig.put("corPhone", new FieldStatus0("0")); // 寄件人电话
                loadingManifestFieldConfig.put("ceeName", new FieldStatus0("1")); // 收件人
                loadingManifestFieldConfig.put("ceePhone", new FieldStatus0("0")); // 收件人电话
                loadingManifestFieldConfig.put("gName", new FieldStatus0("1")); // 货物名称
                loadingManifestFieldConfig.put("gNum",
                        new FieldStatus0("1")); // 货物件数
                loadingManifestFieldConfig.put("gWeight", new FieldStatus0("1")); // 货物重量
                loadingManifestFieldConfig.put("gVolume", new FieldStatus0("1")); // 货物体积
                loadingManifestFieldConfig.put("deliveryModeCheck", new FieldStatus0("0")); // 配送方式
                loadingManifestFieldConfig.put("actualPrice", new FieldStatus0("0")); // 实际价格
                loadingManifestFieldConfig.put("coDelivery", new FieldStatus0("1")); // 代收货款
                loadingManifestFieldConfig.put("cashReturn", new FieldStatus0("0")); // 返款信息
                loadingManifestFieldConfig.put("discount", new FieldStatus0("0")); // 折扣
                loadingManifestFieldConfig.put("payBilling", new FieldStatus0("1")); // 开单
                loadingManifestFieldConfig.put("payOwed", new FieldStatus0("0")); // 欠款
                loadingManifestFieldConfig.put("payArrival", new FieldStatus0("1")); // 到付
                loadingManifestFieldConfig.put("payCredit", new FieldStatus0("0")); // 月结
                loadingManifestFieldConfig.put("payCoDelivery", new FieldStatus0("0")); // 代收到付
                loadingManifestFieldConfig.put("receiptNum", new FieldStatus0("1"));
                loadingManifestFieldConfig.put("loadNum", new FieldStatus0("1")); // 装车件数
                loadingManifestFieldConfig.put("loadWeight", new FieldStatus0("1")); // 装车重量
                loadingManifestFieldConfig.put("loadVolume", new FieldStatus0("1")); // 装车体积
                loadingManifestFieldConfig.put("remark", new FieldStatus0("1")); // 运单备注
                loadingManifestFieldConfig.put("batchRemark", new FieldStatus0("1")); // 批次备注
                loadingManifestFieldConfig.put("driverSign", new FieldStatus0("1")); // 司机签字
                loadingManifestFieldConfig.put("documentSign", new FieldStatus0("1")); // 制单人签字
                loadingManifestFieldConfig.put("loadMgrSign", new FieldStatus0("1")); // 装车员签字
                loadingManifestFieldConfig.put("printerSign", new FieldStatus0("1")); // 打印人签字
            }

            // orderPrintList
            orderPrintList.clear();
            // The key must map to an object whose "value" is an array, the shape that addValue
            // writes in toJSONObject.
            if (obj.has("orderPrintList") && obj.optJSONObject("orderPrintList").has("value")) {
                JSONArray value = obj.optJSONObject("orderPrintList").optJSONArray("value");
                if (value != null) {
                    for (int i = 0; i < value.length(); ++i) {
                        CheckStatus checkStatus = new CheckStatus();
                        // An element that is not an object leaves text and check as "" but is
                        // still added, so the list length matches the array length.
                        checkStatus.fromJSON(value.optString(i));
                        orderPrintList.add(checkStatus);
                    }
                }
            }

            // pickPrintList
            pickPrintList.clear();
            // Same {"value": [ ... ]} shape and per-element handling as orderPrintList.
            if (obj.has("pickPrintList") && obj.optJSONObject("pickPrintList").has("value")) {
                JSONArray value = obj.optJSONObject("pickPrintList").optJSONArray("value");
                if (value != null) {
                    for (int i = 0; i < value.length(); ++i) {
                        CheckStatus checkStatus = new CheckStatus();
                        checkStatus.fromJSON(value.optString(i));
                        pickPrintList.add(checkStatus);
                    }
                }
            }

            // Cleared before reading, so an input without barcodeConfig leaves the list empty
            // rather than keeping old entries.
            barcodeConfig.clear();
            if (obj.has("barcodeConfig") && obj.optJSONObject("barcodeConfig").has("value")) {
                JSONArray value = obj.optJSONObject("barcodeConfig").optJSONArray("value");
                if (value != null) {
                    for (int i = 0; i < value.length(); ++i) {
                        BarcodeStatus barcodeStatus = new BarcodeStatus();
                        barcodeStatus.fromJSON(value.optString(i));
                        barcodeConfig.add(barcodeStatus);
                    }
                }
            }

        } catch (JSONException e) {
            // Only the log is written here; fields that were reset before the exception stay
            // reset.
            Log.e("Model0", e.toString());
        }
    }

    @Override
    public String toJSON() {
        // Plain form without switch marks or meta wrapping, in the same shape fromJSON reads.
        return toJSONObject().toString();
    }

    public JSONObject toJSONObject() {
        return toJSONObject(false);
    }

    /**
     * With needMeta false, companyName "X" is written as {"value": "X"}; with needMeta true, it is
     * written as {"__meta": {"value": "X", "can_switch": true, "switch_set": false}}. The two
     * field maps are written without a "value" wrapper and the lists with one, mirroring fromJSON.
     */
    public JSONObject toJSONObject(boolean needMeta) {
        JSONObject obj = new JSONObject();

        try {
            // addSwitch changes the object it is given. Each call here gets a newly built object,
            // so the marks never reach the model's own state.
            obj.put("orderTemplate", needMeta? addMeta(addSwitch(orderTemplate.toJSONObject())) : orderTemplate.toJSONObject());
            obj.put("labelTemplate", needMeta? addMeta(addSwitch(labelTemplate.toJSONObject())) : labelTemplate.toJSONObject());
            obj.put("deliveryTemplate", needMeta? addMeta(addSwitch(deliveryTemplate.toJSONObject())) : deliveryTemplate.toJSONObject());
            obj.put("loadingManifestTemplate", needMeta? addMeta(addSwitch(loadingManifestTemplate.toJSONObject())) : loadingManifestTemplate.toJSONObject());
            obj.put("companyName", needMeta? addMeta(addSwitch(addValue(companyName))) : addValue(companyName));
            obj.put("pointAddrWithRemark", needMeta? addMeta(addSwitch(addValue(pointAddrWithRemark))) : addValue(pointAddrWithRemark));
            obj.put("reservationDpTemplate", needMeta? addMeta(addSwitch(reservationDpTemplate.toJSONObject())) : reservationDpTemplate.toJSONObject());
            obj.put("orgUseStartDepartment", needMeta? addMeta(addSwitch(addValue(mOrgUseStartDepartment))) : addValue(mOrgUseStartDepartment));
            obj.put("termSheetConfig", needMeta? addMeta(addSwitch(termSheetConfig.toJSONObject())) : termSheetConfig.toJSONObject());
            obj.put("labelExpressTpl", needMeta? addMeta(addSwitch(labelExpressTpl.toJSONObject())) : labelExpressTpl.toJSONObject());
            obj.put("labelOnePieceTpl", needMeta? addMeta(addSwitch(labelCommonTpl.toJSONObject())) : labelCommonTpl.toJSONObject());

            // Each list item is converted with its own toJSONObject in list order, then wrapped
            // under "value".
            JSONArray _orderPrintList = new JSONArray();
            for (int i = 0; i < orderPrintList.size(); ++i) {
                _orderPrintList.put(orderPrintList.get(i).toJSONObject());
            }
            obj.put("orderPrintList", needMeta? addMeta(addSwitch(addValue(_orderPrintList))) : addValue(_orderPrintList));

            JSONObject _orderFieldConfig = new JSONObject();
            // Iterates a HashMap, so the key order in the output object is not fixed.
            for (Map.Entry<String, FieldStatus> orderFieldConfigEntry : orderFieldConfig.entrySet()) {
                _orderFieldConfig.put(orderFieldConfigEntry.getKey(), orderFieldConfigEntry.getValue().toJSONObject());
            }
            obj.put("orderFieldConfig", needMeta? addMeta(addSwitch(_orderFieldConfig)) : _orderFieldConfig);

            JSONObject _loadingManifestFieldConfig = new JSONObject();
            for (Map.Entry<String, FieldStatus0> loadingManifestFieldConfigEntry : loadingManifestFieldConfig
                    .entrySet()) {
                _loadingManifestFieldConfig.put(loadingManifestFieldConfigEntry.getKey(),
                        loadingManifestFieldConfigEntry.getValue().toJSONObject());
            }
            obj.put("loadingManifestFieldConfig", needMeta? addMeta(addSwitch(_loadingManifestFieldConfig)) : _loadingManifestFieldConfig);

            JSONArray _pickPrintList = new JSONArray();
            for (int i = 0; i < pickPrintList.size(); ++i) {
                _pickPrintList.put(pickPrintList.get(i).toJSONObject());
            }
            obj.put("pickPrintList", needMeta? addMeta(addSwitch(addValue(_pickPrintList))) : addValue(_pickPrintList));

            JSONArray _barcodeConfig = new JSONArray();
            for (int i = 0; i < barcodeConfig.size(); ++i) {
                _barcodeConfig.put(barcodeConfig.get(i).toJSONObject());
            }
            obj.put("barcodeConfig", needMeta? addMeta(addSwitch(addValue(_barcodeConfig))) : addValue(_barcodeConfig));

        } catch (JSONException e) {
            Log.e("Model1", e.toString());
        }

        return obj;
    }

    /**
     * Builds {"setting_items": {...}} with every entry in the __meta form. If the put fails, the
     * stack trace is printed and the empty object's text is returned.
     */
    public String toUploadJSON() {
        JSONObject obj = new JSONObject();

        try {
            obj.put("setting_items", toJSONObject(true));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return obj.toString();
    }

    /**
     * Adds can_switch true and switch_set false to src and returns the same object; null passes
     * through unchanged.
     */
    public static JSONObject addSwitch(JSONObject src) {
        try {
            if (src != null) {
                src.put("can_switch", true);
                src.put("switch_set", false);
            }
        } catch (JSONException e) {
            Log.e("PrintSettings", e.toString());
        }

        return src;
    }

    /**
     * Wraps src, whether an object or an array, as the only "__meta" member of a new object.
     */
    public static JSONObject addMeta(Object src) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("__meta", src);
        } catch (JSONException e) {
            Log.e("Model2", e.toString());
        }
        return obj;
    }

    /**
     * Wraps src as the only "value" member of a new object, the shape fromJSON looks for in
     * companyName, the flags and the lists.
     */
    public static JSONObject addValue(Object src) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("value", src);
        } catch (JSONException e) {
            Log.e("Model3", e.toString());
        }
        return obj;
    }

    /**
     * One barcode entry of three strings. A key missing on parse becomes "", and toJSONObject
     * always writes all three keys.
     */
    public static class BarcodeStatus implements SettingsStore.JsonModel {

        public String text = "";
        public String barcode = "";
        public String qrcode = "";

        @Override
        public void fromJSON(String json) {
            try {
                JSONObject obj = new JSONObject(json);

                this.text = obj.optString("text", "");
                this.barcode = obj.optString("barcode", "");
                this.qrcode = obj.optString("qrcode", "");

            } catch (JSONException e) {
                Log.e("Model10", e.toString());
            }
        }

        @Override
        public String toJSON() {
            return toJSONObject().toString();
        }

        public JSONObject toJSONObject() {
            JSONObject obj = new JSONObject();

            try {
                obj.put("text", this.text);
                obj.put("barcode", this.barcode);
                obj.put("qrcode", this.qrcode);
            } catch (JSONException e) {
                Log.e("Model11", e.toString());
            }

            return obj;
        }
    }

    /**
     * One print template choice. value and isCustom describe the main pick, and multiValue holds
     * several picks for label templates.
     */
    public static class Template implements SettingsStore.JsonModel {

        public String value = "";
        public String isCustom = "0";
        public String printCopies = "0";    // 打印份数
        public List<Template> multiValue = new ArrayList<>(); // 标签模板支持多选

        @Override
        public void fromJSON(String json) {
            try {
                JSONObject obj = new JSONObject(json);

                this.value = obj.optString("value", "");
                // A missing is_custom or print_copies parses as "", not as the "0" the fields
                // start with.
                this.isCustom = obj.optString("is_custom", "");
                this.printCopies = obj.optString("print_copies", "");

                // Cleared so that parsing the same Template twice does not append entries.
                multiValue.clear();
                if (obj.has("multiValue")) {
                    JSONArray value = obj.optJSONArray("multiValue");
                    if (value != null) {
                        for (int i = 0; i < value.length(); ++i) {
                            try {
                                // For an element that is not an object, optJSONObject returns null
                                // and the next call throws. The broad catch skips just that
                                // element while the rest still load.
                                JSONObject info = value.optJSONObject(i);
                                Template template = new Template();
                                template.value = info.optString("value", "");
                                // Items default is_custom to "0", while the top-level read above
                                // defaults it to "".
                                template.isCustom = info.optString("is_custom", "0");
                                multiValue.add(template);
                            } catch (Exception e) {
                            }
                        }
                    }
                }

                // 没有 multiValue 时用单值补一项
                if (multiValue.isEmpty()) {
                    Template template = new Template();
                    template.value = obj.optString("value", "");
                    template.isCustom = obj.optString("is_custom", "");
                    multiValue.add(template);
                }

            } catch (JSONException e) {
                Log.d("Model4", e.toString() + "\t" + json);
            }
        }

        @Override
        public String toJSON() {
            return toJSONObject().toString();
        }

        /**
         * Writes the main fields and a multiValue array of items that carry only value and
         * is_custom; an item's printCopies is not written.
         */
        public JSONObject toJSONObject() {
            JSONObject obj = new JSONObject();

            try {
                obj.put("value", this.value);
                obj.put("is_custom", this.isCustom);
                obj.put("print_copies", this.printCopies);

                // multiValue 转为数组
                JSONArray templateArray = new JSONArray();
                for (int i = 0; i < multiValue.size(); ++i) {
                    try {
                        Template value = multiValue.get(i);
                        JSONObject templateObj = new JSONObject();
                        templateObj.put("value", value.value);
                        templateObj.put("is_custom", value.isCustom);
                        templateArray.put(templateObj);
                    } catch (Exception e) {
                    }
                }
                obj.put("multiValue", templateArray);

            } catch (JSONException e) {
                Log.e("Model0", e.toString());
            }

            return obj;
        }
    }

    // 字段列表0
    public static class FieldStatus0 implements SettingsStore.JsonModel {

        /**
         * Starts as "". The constructor below sets it to "1" or "0" for the loading manifest
         * defaults.
         */
        public String check = "";

        public FieldStatus0() {
        }

        public FieldStatus0(String check) {
            this.check = check;
        }

        @Override
        public void fromJSON(String json) {
            try {
                JSONObject obj = new JSONObject(json);
                // A missing "check" key parses as "", which differs from the "0" or "1" the
                // defaults use.
                this.check = obj.optString("check", "");
            } catch (JSONException e) {
                Log.d("Model4", e.toString() + "\t" + json);
            }
        }

        @Override
        public String toJSON() {
            return toJSONObject().toString();
        }

        public JSONObject toJSONObject() {
            JSONObject obj = new JSONObject();

            try {
                obj.put("check", this.check);
            } catch (JSONException e) {
                Log.e("Model5", e.toString());
            }

            return obj;
        }
    }

    // 打印项目
    public static class CheckStatus implements SettingsStore.JsonModel {

        /**
         * One printable item: its display text and its check flag, both kept as raw strings.
         */
        public String text = "";
        public String check = "";

        @Override
        public void fromJSON(String json) {
            try {
                JSONObject obj = new JSONObject(json);
                this.text = obj.optString("text", "");
                // Missing keys parse as "". A non-object input logs the error and leaves the
                // current values as they were.
                this.check = obj.optString("check", "");
            } catch (JSONException e) {
                Log.e("Model6", e.toString());
            }
        }

        @Override
        public String toJSON() {
            return toJSONObject().toString();
        }

        public JSONObject toJSONObject() {
            JSONObject obj = new JSONObject();

            try {
                obj.put("text", this.text);
                obj.put("check", this.check);
            } catch (JSONException e) {
                Log.e("Model7", e.toString());
            }

            return obj;
        }
    }

    // 字段列表
    public static class FieldStatus implements SettingsStore.JsonModel {

        /**
         * Fields start as "0" for default entries, but fromJSON sets any key missing from the
         * input to "".
         */
        public String check = "0";
        public String isBold = "0";
        public String isEmphatic = "0";

        public FieldStatus() {
        }

        public FieldStatus(String check, String isBold, String isEmphatic) {
            this.check = check;
            this.isBold = isBold;
            this.isEmphatic = isEmphatic;
        }

        @Override
        public void fromJSON(String json) {
            try {
                JSONObject obj = new JSONObject(json);
                this.check = obj.optString("check", "");
                this.isBold = obj.optString("isBold", "");
                this.isEmphatic = obj.optString("isEmphatic", "");
            } catch (JSONException e) {
                Log.d("Model8", e.toString() + "\t" + json);
            }
        }

        @Override
        public String toJSON() {
            return toJSONObject().toString();
        }

        public JSONObject toJSONObject() {
            JSONObject obj = new JSONObject();

            try {
                obj.put("check", this.check);
                obj.put("isBold", this.isBold);
                obj.put("isEmphatic", this.isEmphatic);
            } catch (JSONException e) {
                Log.e("Model9", e.toString());
            }

            return obj;
        }
    }

    // 条款设置中打印
    public static class TermSheetConfig implements SettingsStore.JsonModel {
        /**
         * Unlike the top-level lists, termPrintConfigList is read and written as a bare array
         * under its key, with no {"value": ...} wrapper.
         */
        public String termSheet = "";
        public ArrayList<CheckStatus> termPrintConfigList = new ArrayList<>();

        @Override
        public void fromJSON(String json) {
            try {
                JSONObject obj = new JSONObject(json);
                this.termSheet = obj.optString("termSheet", "");

                termPrintConfigList.clear();
                // optJSONArray gives null when the key is missing or is not an array, and the list
                // then stays empty after the clear.
                JSONArray termPrintConfigArr = obj.optJSONArray("termPrintConfigList");
                if (termPrintConfigArr != null) {
                    for (int i = 0; i < termPrintConfigArr.length(); ++i) {
                        CheckStatus checkStatus = new CheckStatus();
                        checkStatus.fromJSON(termPrintConfigArr.optString(i));
                        termPrintConfigList.add(checkStatus);
                    }
                }
            } catch (JSONException e) {
                Log.e("Model12", e.toString());
            }
        }

        @Override
        public String toJSON() {
            return toJSONObject().toString();
        }

        public JSONObject toJSONObject() {
            JSONObject obj = new JSONObject();

            try {
                obj.put("termSheet", this.termSheet);

                JSONArray jsonArr = new JSONArray();
                for (int i = 0; i < termPrintConfigList.size(); ++i) {
                    jsonArr.put(termPrintConfigList.get(i).toJSONObject());
                }
                obj.put("termPrintConfigList", jsonArr);
            } catch (JSONException e) {
                Log.e("Model13", e.toString());
            }

            return obj;
        }
    }

    public static class LabelCommonTpl implements SettingsStore.JsonModel {

        /**
         * Read from and written under "arrPoint". A missing key parses as "", and non-object input
         * only logs, keeping the previous value.
         */
        public String arrPoint = "";

        @Override
        public void fromJSON(String json) {
            try {
                final JSONObject obj = new JSONObject(json);
                arrPoint = obj.optString("arrPoint", "");
            } catch (JSONException e) {
                Log.e("LabelCommonTpl", e.toString());
            }
        }

        @Override
        public String toJSON() {
            return toJSONObject().toString();
        }

        public JSONObject toJSONObject() {
            JSONObject obj = new JSONObject();
            try {
                obj.put("arrPoint", arrPoint);
            } catch (JSONException e) {
                Log.e("LabelCommonTpl", e.toString());
            }
            return obj;
        }
    }

    public static class LabelExpressTpl implements SettingsStore.JsonModel {

        public String printRemark = ""; // 标签是否打印备注

        @Override
        public void fromJSON(String json) {
            try {
                final JSONObject obj = new JSONObject(json);
                // A missing "printRemark" parses as "". toJSONObject always writes the key back,
                // so a round trip makes the empty value explicit.
                printRemark = obj.optString("printRemark", "");
            } catch (JSONException e) {
                Log.e("LabelExpressTpl", e.toString());
            }
        }

        @Override
        public String toJSON() {
            return toJSONObject().toString();
        }

        public JSONObject toJSONObject() {
            JSONObject obj = new JSONObject();
            try {
                obj.put("printRemark", printRemark);
            } catch (JSONException e) {
                Log.e("LabelExpressTpl", e.toString());
            }
            return obj;
        }
    }

}
