/*
 * Builds the request body that saves order-form defaults as a diff against the values already held
 * in a SettingData. Callers fill the public fields, then getJsonObject compares each one with its
 * counterpart in the SettingData argument and adds a "setting_items" entry only where they differ.
 * getEmptyJson gives the same envelope with no entries. Every entry has one shape, {"__meta":
 * {"can_switch": "true", "switch_set": "false", "value": ...}}, keyed by the server field name.
 * Some fields are skipped when the local value is empty, so they can never be cleared this way,
 * while others are sent even as "", which lets the user blank them.
 */
package com.talritix.assistant.view.activity.order.data;

import android.text.TextUtils;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The String fields start as "" rather than null, which matters because TextUtils.equals treats ""
 * and null as different values.
 */
public class SettingDataRequest {

    /**
     * Compared field by field with data.startAddressInfo; while this is null no "start" entry is
     * sent.
     */
    public EditAddressInfo startAddressInfo;
    /**
     * Compared with data.pointInfo by id only, and serialized whole with Gson when it is sent.
     */
    public SettingPointInfo pointInfo;
    public String goodsName = "";
    public String goodsNum = "";
    public String goodsPkg = "";
    public String deliveryWay = ""; // 送货方式
    public String receiptType = ""; // 要求回单
    public String receiptNum = "";  // 回单数量
    public String uPrice = "";
    
    public String unitPrice = "";    // 运费单价
    public String payment = "";      // 付款方式
    public String serviceType = "";  // 运送方式
    public String vipDelivery = "";  // VIP优先发货
    public String transportType = "";
    public String declareValue = ""; // 托运人保价
    /**
     * Compared with the string form of data.corCeeUponLast and sent under the "checked" key rather
     * than "value".
     */
    public String corCeeUponLast = "";
    public String transMode = "";    // 运输方式

    /**
     * Returns {"type": "psn", "setting_items": {}}, the same envelope getJsonObject produces when
     * nothing differs; a JSONException is printed and the partly built object returned.
     */
    public static JSONObject getEmptyJson() {
        JSONObject j = new JSONObject();

        try {
            j.put("type", "psn");
            j.put("setting_items", new JSONObject());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return j;
    }

    /**
     * data must not be null, since its fields are read without a check. Each block below compares
     * one local field with data and, on a difference, writes one keyed entry; the blocks do not
     * depend on each other. A JSONException is caught and printed, and the partly built object is
     * returned. Example: with data.goodsNum null and goodsNum left at "", TextUtils.equals(null,
     * "") is false, so a "num" entry with value "" is sent.
     */
    public JSONObject getJsonObject(SettingData data) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "psn");
            JSONObject itemJson = new JSONObject();

            // No "start" item is sent without a local address, nor when data has none and the local
            // address has no text. A change in any one of the eight address fields resends the
            // whole address.
            if (startAddressInfo != null && (data.startAddressInfo != null || !TextUtils.isEmpty(startAddressInfo.showVal))) {
                if (data.startAddressInfo == null || !TextUtils.equals(startAddressInfo.id, data.startAddressInfo.id) ||
                        !TextUtils.equals(startAddressInfo.showVal, data.startAddressInfo.showVal) ||
                        !TextUtils.equals(startAddressInfo.province, data.startAddressInfo.province) ||
                        !TextUtils.equals(startAddressInfo.city, data.startAddressInfo.city) ||
                        !TextUtils.equals(startAddressInfo.district, data.startAddressInfo.district) ||
                        !TextUtils.equals(startAddressInfo.street, data.startAddressInfo.street) ||
                        !TextUtils.equals(startAddressInfo.adcode, data.startAddressInfo.adcode) ||
                        !TextUtils.equals(startAddressInfo.poi, data.startAddressInfo.poi)) {
                    JSONObject item = new JSONObject();
                    JSONObject meta = new JSONObject();
                    meta.put("can_switch", "true");
                    meta.put("switch_set", "false");

                    // JSONObject.put with a null value removes the key instead of storing null, so
                    // any null address field is simply absent from the sent "value".
                    JSONObject address = new JSONObject();
                    address.put("id", startAddressInfo.id);
                    address.put("show_val", startAddressInfo.showVal);
                    address.put("province", startAddressInfo.province);
                    address.put("city", startAddressInfo.city);
                    address.put("district", startAddressInfo.district);
                    address.put("street", startAddressInfo.street);
                    address.put("adcode", startAddressInfo.adcode);
                    address.put("poi", startAddressInfo.poi);

                    meta.put("value", address);
                    item.put("__meta", meta);

                    itemJson.put("start", item);
                }
            }

            // 默认目的地
            if (data.pointInfo != null) {
                // Three cases send "dest_point": data has a point and the local one is null, which
                // sends an empty object to clear it; both exist with different ids, which sends
                // the local point; or only the local one exists. The same id on both sides, or no
                // point on either side, sends nothing, even if other point fields differ.
                if (pointInfo == null) {
                    JSONObject item = new JSONObject();
                    JSONObject meta = new JSONObject();
                    meta.put("can_switch", "true");
                    meta.put("switch_set", "false");
                    meta.put("value", new JSONObject());
                    item.put("__meta", meta);
                    itemJson.put("dest_point", item);
                } else if (!TextUtils.equals(pointInfo.id, data.pointInfo.id)) {
                    JSONObject item = new JSONObject();
                    JSONObject meta = new JSONObject();
                    meta.put("can_switch", "true");
                    meta.put("switch_set", "false");
                    // Gson writes the @SerializedName keys such as short_name and by default
                    // leaves out null fields; the string is re-parsed so it nests as an object,
                    // not a quoted string.
                    meta.put("value", new JSONObject(new Gson().toJson(pointInfo)));
                    item.put("__meta", meta);
                    itemJson.put("dest_point", item);
                }
            } else if (pointInfo != null){
                JSONObject item = new JSONObject();
                JSONObject meta = new JSONObject();
                meta.put("can_switch", "true");
                meta.put("switch_set", "false");
                meta.put("value", new JSONObject(new Gson().toJson(pointInfo)));
                item.put("__meta", meta);
                itemJson.put("dest_point", item);
            }

            // goodsName, goodsNum and goodsPkg have no emptiness guard, nor do receiptNum, uPrice,
            // declareValue, corCeeUponLast or transMode, so clearing one locally sends "" and
            // clears the stored value.
            if (!TextUtils.equals(data.gNameDef, goodsName)) {
                JSONObject item = new JSONObject();
                JSONObject meta = new JSONObject();
                meta.put("can_switch", "true");
                meta.put("switch_set", "false");
                meta.put("value", goodsName);
                item.put("__meta", meta);
                itemJson.put("g_name_def", item);
            }
            if (!TextUtils.equals(data.goodsNum, goodsNum)) {
                JSONObject item = new JSONObject();
                JSONObject meta = new JSONObject();
                meta.put("can_switch", "true");
                meta.put("switch_set", "false");
                meta.put("value", goodsNum);
                item.put("__meta", meta);
                itemJson.put("num", item);
            }
            if (!TextUtils.equals(data.pkgNameDef, goodsPkg)) {
                JSONObject item = new JSONObject();
                JSONObject meta = new JSONObject();
                meta.put("can_switch", "true");
                meta.put("switch_set", "false");
                meta.put("value", goodsPkg);
                item.put("__meta", meta);
                itemJson.put("g_pkg_def", item);
            }

            // An empty deliveryWay is never sent, so a blank local value leaves the stored one
            // unchanged; receiptType, unitPrice, payment, serviceType, vipDelivery and
            // transportType follow the same rule.
            if (!TextUtils.isEmpty(deliveryWay) && !TextUtils.equals(data.deliveryWay, deliveryWay)) {
                JSONObject item = new JSONObject();
                JSONObject meta = new JSONObject();
                meta.put("can_switch", "true");
                meta.put("switch_set", "false");
                meta.put("value", deliveryWay);
                item.put("__meta", meta);
                itemJson.put("delivery_way", item);
            }
            if (!TextUtils.isEmpty(receiptType) && !TextUtils.equals(data.receiptType, receiptType)) {
                JSONObject item = new JSONObject();
                JSONObject meta = new JSONObject();
                meta.put("can_switch", "true");
                meta.put("switch_set", "false");
                meta.put("value", receiptType);
                item.put("__meta", meta);
                itemJson.put("receipt_type", item);
            }
            if (!TextUtils.equals(data.receiptNum, receiptNum)) {
                JSONObject item = new JSONObject();
                JSONObject meta = new JSONObject();
                meta.put("can_switch", "true");
                meta.put("switch_set", "false");
                meta.put("value", receiptNum);
                item.put("__meta", meta);
                itemJson.put("receipt_num", item);
            }
            if (!TextUtils.equals(data.uPrice, uPrice)) {
                JSONObject item = new JSONObject();
                JSONObject meta = new JSONObject();
                meta.put("can_switch", "true");
                meta.put("switch_set", "false");
                meta.put("value", uPrice);
                item.put("__meta", meta);
                itemJson.put("u_price", item);
            }

            if (!TextUtils.isEmpty(unitPrice) && !TextUtils.equals(data.unitPrice, unitPrice)) {
                JSONObject item = new JSONObject();
                JSONObject meta = new JSONObject();
                meta.put("can_switch", "true");
                meta.put("switch_set", "false");
                meta.put("value", unitPrice);
                item.put("__meta", meta);
                itemJson.put("unit_price", item);
            }
            // Compared with data.payMode but sent under the "payment" key.
            if (!TextUtils.isEmpty(payment) && !TextUtils.equals(data.payMode, payment)) {
                JSONObject item = new JSONObject();
                JSONObject meta = new JSONObject();
                meta.put("can_switch", "true");
                meta.put("switch_set", "false");
                meta.put("value", payment);
                item.put("__meta", meta);
                itemJson.put("payment", item);
            }
            if (!TextUtils.isEmpty(serviceType) && !TextUtils.equals(data.serviceType, serviceType)) {
                JSONObject item = new JSONObject();
                JSONObject meta = new JSONObject();
                meta.put("can_switch", "true");
                meta.put("switch_set", "false");
                meta.put("value", serviceType);
                item.put("__meta", meta);
                itemJson.put("service_type", item);
            }
            if (!TextUtils.isEmpty(vipDelivery) && !TextUtils.equals(data.vipDelivery, vipDelivery)) {
                JSONObject item = new JSONObject();
                JSONObject meta = new JSONObject();
                meta.put("can_switch", "true");
                meta.put("switch_set", "false");
                meta.put("value", vipDelivery);
                item.put("__meta", meta);
                itemJson.put("vip_delivery", item);
            }
            if (!TextUtils.isEmpty(transportType) && !TextUtils.equals(data.transportType, transportType)) {
                JSONObject item = new JSONObject();
                JSONObject meta = new JSONObject();
                meta.put("can_switch", "true");
                meta.put("switch_set", "false");
                meta.put("value", transportType);
                item.put("__meta", meta);
                itemJson.put("transport_type", item);
            }
            if (!TextUtils.equals(data.declareValue, declareValue)) {
                JSONObject item = new JSONObject();
                JSONObject meta = new JSONObject();
                meta.put("can_switch", "true");
                meta.put("switch_set", "false");
                meta.put("value", declareValue);
                item.put("__meta", meta);
                itemJson.put("declare_value", item);
            }
            // "" + turns whatever data.corCeeUponLast holds into text, so a null reference reads
            // as "null" and only an exact textual match such as "true" against "true" suppresses
            // the entry.
            if (!TextUtils.equals("" + data.corCeeUponLast, corCeeUponLast)) {
                JSONObject item = new JSONObject();
                JSONObject meta = new JSONObject();
                meta.put("can_switch", "true");
                meta.put("switch_set", "false");
                // The user's choice goes under "checked" while "value" is fixed at "false", unlike
                // every other entry here.
                meta.put("checked", corCeeUponLast);
                meta.put("value", "false");
                item.put("__meta", meta);
                itemJson.put("cor_cee_upon_last", item);
            }
            // Like corCeeUponLast, compared on the string form of data.transMode.
            if (!TextUtils.equals("" + data.transMode, transMode)) {
                JSONObject item = new JSONObject();
                JSONObject meta = new JSONObject();
                meta.put("can_switch", "true");
                meta.put("switch_set", "false");
                meta.put("value", transMode);
                item.put("__meta", meta);
                itemJson.put("trans_mode", item);
            }

            // Attached even when empty, so the result carries a "setting_items" object unless an
            // earlier put threw.
            json.put("setting_items", itemJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

}
