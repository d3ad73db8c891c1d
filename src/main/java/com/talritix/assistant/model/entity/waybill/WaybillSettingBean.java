/*
 * Holds the waybill-entry settings parsed from JSON, one nested bean per setting with an operate
 * flag, a switch flag and its option list. objectFromData builds it with the shared Gson instance
 * and never returns null, and addMeta wraps one item's JSON for saving.
 */
package com.talritix.assistant.model.entity.waybill;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import assistant.common.util.gson.GsonProvider;

/**
 * 开单设置：货物名称、包装、运输备注、运输方式、合计项、可选付款方式。
 * can_op / switch_set 由 PermissionViewBinder 按字段名读取。
 */
public class WaybillSettingBean {

    public GoodsNameBean goods_name;
    public PkgNameBean pkg_name;
    public TransportRemarkBean transport_remark;
    public TransportModeListBean transport_mode_list;
    public TotalCalcBean total_calc;
    public OptionalPaymentBean optional_payment;

    /**
     * Parse exceptions are swallowed and a null result is replaced by an empty bean. Callers
     * always get an object, but its nested beans are null when the JSON lacked them or could not
     * be read.
     */
    public static WaybillSettingBean objectFromData(String str) {
        WaybillSettingBean obj = null;
        try {
            obj = GsonProvider.getGson().fromJson(str, WaybillSettingBean.class);
        } catch (Exception e) {
        }
        return obj == null ? new WaybillSettingBean() : obj;
    }

    /**
     * 保存时每一项包成 {"__meta": 项}。
     */
    public JSONObject addMeta(JSONObject src) {
        // On a JSONException the error is logged and the returned object stays empty, with no
        // "__meta" key.
        JSONObject obj = new JSONObject();
        try {
            obj.put("__meta", src);
        } catch (JSONException e) {
            Log.e("WaybillSettingBean", e.toString());
        }
        return obj;
    }

    public static class SelcValueBean {
        public String key;
        public String name;
    }

    /**
     * Each item bean starts with can_op true and switch_set false, and every later bean keeps the
     * same pair of defaults.
     */
    public static class GoodsNameBean {
        public boolean can_op = true;
        public boolean switch_set;
        public List<SelcValueBean> selc_value;
    }

    public static class PkgNameBean {
        public boolean can_op = true;
        public boolean switch_set;
        public List<SelcValueBean> selc_value;
    }

    public static class TransportRemarkBean {
        public boolean can_op = true;
        public boolean switch_set;
        public List<SelcValueBean> value;
    }

    public static class TransportModeListBean {
        public boolean can_op = true;
        public boolean switch_set;
        public List<SelcValueBean> value;
    }

    public static class TotalCalcBean {
        public boolean can_op = true;
        public boolean switch_set;
        public List<String> value;
    }

    public static class OptionalPaymentBean {
        public boolean can_op = true;
        public boolean switch_set;
        public List<String> options;
    }
}
