/*
 * Holds one reservation order with sender (cor_) and receiver (cee_) details, goods lists and
 * status. fromReservationEdit fills it from a reservation-edit JSON response, overwriting the
 * fields in place and returning the same object, so a caller can parse and use it in one
 * expression. getGoodsInfo and getStatus build display text from that parsed state, so they give
 * meaningful results only after parsing. The two static lists return fixed status codes and do not
 * depend on any instance.
 */
package com.talritix.assistant.model.entity.netorder;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetOrder implements Serializable {
    public String cee_addr_info; // 收货人详细地址
    public String cee_addr_info_city; // 收货人所在城市
    public String cee_addr_remark; //	收货人地址备注
    public String cee_mobile; //	收货人联系电话
    public String cee_name; //收货人姓名
    public String co_delivery; //	是否代收货款
    public String co_freight_f; //	代收货款
    public String cor_addr_info; // 发货人详细地址
    public String cor_addr_info_city; // 发货人所在城市
    public String cor_addr_remark; //	发货人地址备注
    public String cor_mobile; //	发货人联系电话
    public String cor_name; //	发货人姓名
    public String create_time; //开单时间
    public String declared_value; //声明价值
    public String order_num; //单号
    public String pay_mode; //运费支付方式
    public String pay_mode_zh; // 运费支付方式 - 中文
    public String receipt_n; //回单件数
    public String remark; // 备注
    public String reservation_num; // 预约单号
    public String reservation_status; // 预约单状态
    public String trsp_mode; //运输方式
    public String trsp_mode_zh; // 运输方式 - 中文
    public String truck_history_trace_url; // 轨迹地址

    /**
     * Each goods list is filled in position order from its own JSON array. They start empty and
     * stay non-null unless reassigned from outside, which getGoodsInfo checks for anyway.
     */
    public List<String> g_name = new ArrayList<>(); // 货物名称
    public List<String> g_num = new ArrayList<>(); // 件数
    public List<String> g_volume = new ArrayList<>(); // 体积
    public List<String> g_weight = new ArrayList<>(); // 重量

    // 得到全部配送状态 java清单
    public static ArrayList<String> listAllDeliveryStatus() {
        ArrayList<String> status = new ArrayList<>();
        status.add("0");
        status.add("5");
        status.add("10");//送货中
        status.add("25");
        status.add("30");//已完成
        return status;
    }
    // 得到全部状态 java清单
    public static ArrayList<String> listAllStatus() {
        ArrayList<String> status = new ArrayList<>();
        status.add("0");//已入库
        status.add("1");//短驳中
        status.add("2");//已装车
        status.add("3");//已发车
        status.add("4");//已到达
        status.add("5");//已卸车
        status.add("6");//中转中
        status.add("7");//已接收
        status.add("8");//送货中
        status.add("9");//已送货
        status.add("10");//已签收
        status.add("11");//待补录
        status.add("12");//已删除
        status.add("13");//已作废
        status.add("14");//待受理
        status.add("15");//已受理
        status.add("16");//已拒绝
        status.add("17");//已取消
        status.add("18");//提货中
        status.add("19");//已提货
        return status;
    }

    // 接口返回解析
    public NetOrder fromReservationEdit(String jsonStr){
        try {
            // Only this constructor can throw JSONException, because the opt* calls below never
            // do. So malformed text jumps to the catch before any field is changed.
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONObject reservation_data = jsonObject.optJSONObject("reservation_data");
            truck_history_trace_url = jsonObject.optString("truck_history_trace_url");
            // Each scalar entry in reservation_data is an object whose "value" holds the text. A
            // missing "value" gives "" through the default argument.
            cor_name = reservation_data.optJSONObject("cor_name").optString("value", "");
            cor_mobile = reservation_data.optJSONObject("cor_mobile").optString("value", "");
            cor_addr_info_city = reservation_data.optJSONObject("cor_addr_info_city").optString("value", "");
            // Addresses nest one level deeper: "value" is itself an object, and the display text
            // is in its "show_val".
            cor_addr_info = reservation_data.optJSONObject("cor_addr_info").optJSONObject("value").optString("show_val", "");
            cor_addr_remark = reservation_data.optJSONObject("cor_addr_remark").optString("value", "");
            cee_name = reservation_data.optJSONObject("cee_name").optString("value", "");
            cee_mobile = reservation_data.optJSONObject("cee_mobile").optString("value", "");
            cee_addr_info_city = reservation_data.optJSONObject("cee_addr_info_city").optString("value", "");
            cee_addr_info = reservation_data.optJSONObject("cee_addr_info").optJSONObject("value").optString("show_val", "");
            cee_addr_remark = reservation_data.optJSONObject("cee_addr_remark").optString("value", "");
            receipt_n = reservation_data.optJSONObject("receipt_n").optString("value", "");
            co_delivery = reservation_data.optJSONObject("co_delivery").optString("value", "");
            declared_value = reservation_data.optJSONObject("declared_value").optString("value", "");
            co_freight_f = reservation_data.optJSONObject("co_freight_f").optString("value", "");
            remark = reservation_data.optJSONObject("remark").optString("value", "");
            pay_mode = reservation_data.optJSONObject("pay_mode").optString("value", "");
            // Both Chinese labels are reset before the enum lookup below. A code with no matching
            // entry therefore ends as "" instead of keeping a label from an earlier parse into the
            // same object.
            pay_mode_zh = "";
            trsp_mode = reservation_data.optJSONObject("trsp_mode").optString("value", "");
            trsp_mode_zh = "";
            create_time = reservation_data.optJSONObject("create_time").optString("value", "");
            reservation_num = reservation_data.optJSONObject("reservation_num").optString("value", "");
            reservation_status = reservation_data.optJSONObject("reservation_status").optString("value", "");
            order_num = reservation_data.optJSONObject("order_num").optString("value", "");

            // A literal "null" text in the order number is replaced by an empty string. Other
            // fields keep such text exactly as read.
            if (TextUtils.equals(order_num, "null")) {
                order_num = "";
            }

            // 货物信息
            g_name.clear();
            JSONArray g_name_array = reservation_data.optJSONObject("g_name").optJSONArray("value");
            if (g_name_array != null) {
                for (int i = 0; i < g_name_array.length(); i++) {
                    g_name.add(g_name_array.optString(i));
                }
            }

            g_num.clear();
            JSONArray g_num_array = reservation_data.optJSONObject("g_num").optJSONArray("value");
            if (g_num_array != null) {
                for (int i = 0; i < g_num_array.length(); i++) {
                    g_num.add(g_num_array.optString(i));
                }
            }

            g_volume.clear();
            JSONArray g_volume_array = reservation_data.optJSONObject("g_volume").optJSONArray("value");
            if (g_volume_array != null) {
                for (int i = 0; i < g_volume_array.length(); i++) {
                    g_volume.add(g_volume_array.optString(i));
                }
            }

            g_weight.clear();
            JSONArray g_weight_array = reservation_data.optJSONObject("g_weight").optJSONArray("value");
            if (g_weight_array != null) {
                for (int i = 0; i < g_weight_array.length(); i++) {
                    g_weight.add(g_weight_array.optString(i));
                }
            }

            // 匹配中文名字
            JSONArray trsp_array = jsonObject.optJSONObject("enum").optJSONArray("trsp_mode");
            if (trsp_array != null){
                for (int i = 0; i < trsp_array.length(); i++) {
                    JSONObject trsp_object = trsp_array.optJSONObject(i);
                    if (TextUtils.equals(trsp_object.optString("key"), trsp_mode)){
                        trsp_mode_zh = trsp_object.optString("name");
                        break;
                    }
                }
            }

            // The same first-match lookup, here for pay_mode. If no entry matches, pay_mode_zh
            // keeps the "" set before parsing.
            JSONArray pay_mode_array = jsonObject.optJSONObject("enum").optJSONArray("pay_mode");
            if (pay_mode_array != null){
                for (int i = 0; i < pay_mode_array.length(); i++) {
                    JSONObject pay_mode_object = pay_mode_array.optJSONObject(i);
                    if (TextUtils.equals(pay_mode_object.optString("key"), pay_mode)){
                        pay_mode_zh = pay_mode_object.optString("name");
                        break;
                    }
                }
            }

        } catch (JSONException e) {
            // This path runs only on malformed input, when no field has been touched.
            // reservation_status is then set to "" if it was never assigned, so getStatus does not
            // switch on null.
            e.printStackTrace();
            if (reservation_status == null) {
                reservation_status = "";
            }
        }

        // Returns the same instance on both the success and the failure path.
        return this;
    }

    // 得到货物信息
    public String getGoodsInfo(){
        // Builds one comma-joined string from names, counts, weights and volumes, in that order.
        // Each group is comma-joined and then suffixed with its unit. Names ["A","B"], counts
        // ["1","2"], weights ["3"] and no volumes give the parts "A,B", "1,2件", "3公斤" and "方", so
        // the result is "A,B,1,2件,3公斤,方". An empty list still contributes its unit.
        ArrayList<String> goods_str = new ArrayList<>();
        if (g_name != null) {
            goods_str.add(TextUtils.join(",", g_name));
        }
        if (g_num != null) {
            goods_str.add(TextUtils.join(",", g_num) + "件");
        }
        if (g_weight != null) {
            goods_str.add(TextUtils.join(",", g_weight) + "公斤");
        }
        if (g_volume != null) {
            goods_str.add(TextUtils.join(",", g_volume) + "方");
        }

        return TextUtils.join(",", goods_str);
    }

    // 得到状态
    public String getStatus(){
        // Translates the codes "0" to "19" into labels in the same order as listAllStatus. Any
        // other value, including "", falls through to an empty label.
        switch (reservation_status) {
            case "0":
                return "已入库";
            case "1":
                return "短驳中";
            case "2":
                return "已装车";
            case "3":
                return "已发车";
            case "4":
                return "已到达";
            case "5":
                return "已卸车";
            case "6":
                return "中转中";
            case "7":
                return "已接收";
            case "8":
                return "送货中";
            case "9":
                return "已送货";
            case "10":
                return "已签收";
            case "11":
                return "待补录";
            case "12":
                return "已删除";
            case "13":
                return "已作废";
            case "14":
                return "待受理";
            case "15":
                return "已受理";
            case "16":
                return "已拒绝";
            case "17":
                return "已取消";
            case "18":
                return "提货中";
            case "19":
                return "已提货";
            default:
        }

        return "";
    }
}
