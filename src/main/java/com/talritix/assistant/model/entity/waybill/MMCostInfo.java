/*
 * Collects the cost items of a waybill from a JSON response. fromJson walks the cost_info object
 * into titled MMCostBean entries and a running total, and copies the std_cost and cost_info
 * objects under price_ex into two maps keyed by cost name. The list, the total and the maps live
 * on the instance and fromJson adds to them, so a second call on the same object appends entries
 * and raises totalCount again. The class and its beans implement Serializable.
 */
package com.talritix.assistant.model.entity.waybill;

import android.text.TextUtils;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MMCostInfo implements Serializable {


    /**
     * Entries appear in the order JSONObject.keys() yields them, leaving out those whose value is
     * exactly "0".
     */
    public ArrayList<MMCostBean> costBeanArrayList = new ArrayList<>();
    /**
     * The sum of all parseable cost_info values, including ones left out of the list.
     */
    public float totalCount = 0;
    /**
     * Gson replaces this map as a whole when price_ex carries the matching object; otherwise the
     * empty map created here stays.
     */
    public HashMap<String,MMCostBean> priceExCostInfoMap = new HashMap<>();
    public HashMap<String,MMCostBean> priceExStdCostMap = new HashMap<>();

    public static class MMCostBean implements Serializable {
        public String key;
        public String title;
        @SerializedName("amount")
        public String count;
        /**
         * When Gson fills this bean from the price_ex maps and the key is absent, the true
         * defaults hold, since Gson builds the bean with the no-arg constructor.
         */
        @SerializedName("is_price_field")
        public boolean isPriceField = true;
        public boolean display = true;
    }

    public void fromJson(String json) {

        try {
            // Both sub-objects are read with optJSONObject, so a missing cost_info or price_ex is
            // skipped rather than thrown; only malformed JSON reaches the catch.
            JSONObject jsonObject = new JSONObject(json);
            JSONObject jsonObject1 = jsonObject.optJSONObject("cost_info");
            JSONObject price_ex = jsonObject.optJSONObject("price_ex");
            if (jsonObject1 != null) {
                Iterator iterator = jsonObject1.keys();
                while (iterator.hasNext()) {
                    MMCostBean bean = new MMCostBean();
                    bean.key = String.valueOf(iterator.next());
                    // Keys not listed in the switch keep an empty title but are still listed and
                    // counted.
                    bean.title = "";
                    switch (bean.key) {
                        case "cost_trans_f":
                            bean.title = "中转费";
                            break;
                        case "cost_operate_f":
                            bean.title = "操作费";
                            break;
                        case "cost_co_delivery_f":
                            bean.title = "送货费";
                            break;
                        case "cost_insurance_f":
                            bean.title = "保险费";
                            break;
                        case "cost_receipt_f":
                            bean.title = "回单费";
                            break;
                        case "cost_tag_f":
                            bean.title = "标签费";
                            break;
                        case "cost_message_f":
                            bean.title = "短信费";
                            break;
                        case "cost_manage_f":
                            bean.title = "管理费";
                            break;
                        case "cost_order_f":
                            bean.title = "运单费";
                            break;
                        case "cost_pay_arrival_fee":
                            bean.title = "到付手续费";
                            break;
                        case "cost_pay_co_delivery_fee":
                            bean.title = "货款手续费";
                            break;
                        case "cost_return_charge":
                            bean.title = "返货费";
                            break;
                        case "std_f":
                            bean.title = "标杆价";
                            break;
                        case "std_mn_f":
                            bean.title = "维护费";
                            break;
                        case "std_mgr_id":
                            bean.title = "业务员";
                            break;
                        case "std_trans_f":
                            bean.title = "核定中转费";
                            break;
                        case "std_delivery_f":
                            bean.title = "核定送货费";
                            break;
                        case "std_uld_f":
                            bean.title = "卸货费";
                            break;
                        case "std_uld_grp":
                            bean.title = "卸货小组";
                            break;
                        default:
                            break;
                    }
                    // The value is stored as the raw string; a numeric JSON value becomes its
                    // text, e.g. 12.5 gives "12.5".
                    bean.count = jsonObject1.optString(bean.key);
                    // Empty values add 0; a non-numeric string adds nothing. E.g. "12.5" and ""
                    // add 12.5.
                    try {
                        totalCount += TextUtils.isEmpty(jsonObject1.optString(bean.key)) ? 0 : Float.parseFloat(jsonObject1.optString(bean.key));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // Only the exact text "0" is dropped, while "0.00" or "" still add an entry;
                    // e.g. amounts "0", "0.00" and "5" give two list entries and a total of 5.
                    if (!TextUtils.equals(jsonObject1.optString(bean.key), "0")) {
                        costBeanArrayList.add(bean);
                    }
                }
            }
            if (price_ex != null) {
                JSONObject std_cost = price_ex.optJSONObject("std_cost");
                // optJSONObject returns null when "std_cost" is missing; the map is then left as is.
                if (std_cost != null) {
                    // The TypeToken keeps the generic type HashMap<String, MMCostBean> for Gson.
                    // Each inner object must match MMCostBean's fields, with amount mapping to
                    // count.
                    priceExStdCostMap = GsonProvider.getGson().fromJson(std_cost.toString(), new TypeToken<HashMap<String, MMCostBean>>() {
                    }.getType());
                }
                JSONObject cost_info = price_ex.optJSONObject("cost_info");
                if (cost_info != null) {
                    priceExCostInfoMap = GsonProvider.getGson().fromJson(cost_info.toString(), new TypeToken<HashMap<String, MMCostBean>>() {
                    }.getType());
                }
            }
        } catch (JSONException e) {
            // Only the JSONObject constructor above can throw here, so malformed top-level JSON
            // leaves the list, total and maps unchanged.
            e.printStackTrace();
        }
    }

    /**
     * A payload naming the client company and an expense type code, both kept as strings.
     */
    public static class Detail implements Serializable {
//        company_id 委托方id
//        expense_type 费用类型: commission 居间佣金;loss_offset 亏损抵扣;pay 欠款;cash_over 资金多出;price_error 价差问题;remedy 补款;lost 丢件
        @SerializedName("company_id")
        public String companyId;
        @SerializedName("expense_type")
        public String expenseType;
    }
}
