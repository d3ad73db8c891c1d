/*
 * Holds the order form uploaded when a waybill is saved, serialized to and from JSON by the shared
 * Gson instance from GsonProvider. Most values, including fees, counts and dates, are plain String
 * fields bound by their own names; a few camelCase fields are bound to snake_case keys through
 * @SerializedName. Nested beans hold shipper and consignee address display text, start and arrival
 * locations, per-point cost details and goods lines. Every bean has a static objectFromData that
 * parses a JSON string of its own shape, so parts of the form can be built separately or all at
 * once.
 */
package com.talritix.assistant.model.entity.waybill;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 保存运单时 进行上传的订单数据 - 表单.
 */

public class WaybillSaveBean {

    public String route_nick;

    public String route_id;

    public String arr;

    public String start;

    public String mgr_id;

    public String delivery_mode;

    public String delivery_mode_disp;

    public String notice_delivery;

    public String pickup;

    public String entrust_num;

    public String cee_id_num;

    public String cor_id_num;

    public String goods_num;

    public String invoice;

    public String total_price;

    public String co_delivery;

    public String co_pickup_f;

    public String tax;

    public String rebate;

    public String rebate_paid;

    public String discount;

    public String declared_value;

    public String remark;

    /**
     * The only int in the outer class, so Gson expects a JSON number or numeric string here; when
     * the key is absent the initializer value 0 is kept, because the outer class has a no-argument
     * constructor.
     */
    public int start_point = 0;

    public String trsp_mode;


    public String cor_area;

    /**
     * The annotation value, not the field name, is the JSON key, so this field can be renamed
     * freely while cor_addr_info must stay as written.
     */
    @SerializedName("cor_addr_info")
    public AddressBean corAddrInfo;

    /**
     * Shared by the shipper and consignee address objects; only show_val is kept, and Gson ignores
     * any other key inside those objects.
     */
    public static class AddressBean {
        @SerializedName("show_val")
        public String showValue;
    }

    public String cor_addr;

    public String cor_mobile;

    public String cor_city_id;

    public String cor_name;

    public String cor_phone;

    public String cor_com;

    public String sys_order_num;

    public String order_num;

    public String cee_area;

    @SerializedName("cee_addr_info")
    public AddressBean ceeAddrInfo;

    public String cee_addr;

    public String cee_mobile;

    public String cee_city_id;

    public String cee_name;

    public String cee_phone;

    public String cee_com;

    /**
     * Gson reads the element type from the generic declaration, so each array entry becomes a
     * GoodsBean; the field stays null when the key is absent.
     */
    public List<GoodsBean> goods;

    public String xpcd_arr_date;
    public String shud_arr_date;


    public String co_freight_f;

    public String co_pkg_f;

    public String co_pay_adv;

    public String co_pay_adv_paid;

    public String co_handling_f;

    public String co_trans_f;
    public String s_trans_f;
    public String s_tr_f;

    public String co_storage_f;
    public String co_insurance;

    public String co_upstairs_f;
    public String s_upstairs_f;

    public String co_delivery_fee;

    public String co_delivery_f;
    public String s_delivery_f;

    public String co_install_f;

    public String co_delivery_adv;
    public String co_in_wh_f;

    public String co_misc_f;
    public String s_misc_f;

    public String s_utr_f;

    public String pay_mode;
    public String pay_mode_name;

    public String pay_receipt;
    public String pay_free;
    public String pay_credit;
    public String pay_owed;
    public String pay_arrival;
    public String pay_co_delivery;

    public String pay_monthly;  // 月结标记

    public String cashreturn;
    public String cashreturn_paid;

    public String num;
    public String weight;
    public String volume;

    public String billing_date;

    public String price_mode;

    public String pay_billing;
    public String pay_billing_paid;

    public String rcv_stn;

    public String receipt_cat;

    public String receipt_n;
    public String receipt_num;


    public String arr_point;

    public String arr_point_name;  // 提货点名字

    public String route_time;  // 运输时效


    public String old_is_through;  // 是否直达
    public String is_through;

    /**
     * Here the annotation value equals the field name, so it pins the key without changing the
     * mapping; the same holds for start_info, arr_info and point_cost_info.
     */
    @SerializedName("route")
    public List<SugBean.RouteNodesBean> route;

    @SerializedName("start_info")
    public StartInfoBean start_info;

    public static class StartInfoBean {
        public String poi;
        public String province;
        public String city;
        public String district;
        public String adcode;
        public String show_val;

        /**
         * Gson reports malformed JSON with an unchecked JsonSyntaxException, which this method
         * passes straight to the caller; the same holds for every objectFromData in this class.
         */
        public static StartInfoBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, StartInfoBean.class);
        }
    }

    @SerializedName("arr_info")
    public ArrInfoBean arr_info;

    public static class ArrInfoBean {
        public String province;
        public String city;
        public String district;
        public String adcode;
        public String poi;
        public String id;
        public String magic_addr;
        public String street;
        public String show_p_val;
        public String show_val;

        public static ArrInfoBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, ArrInfoBean.class);
        }
    }


    /**
     * Each array element becomes a PointCostInfoBean, whose fee and tax values are kept as strings
     * with no numeric parsing.
     */
    @SerializedName("point_cost_info")
    public List<PointCostInfoBean> point_cost_info;

    public static class PointCostInfoBean {

        public String loc_tr_name;
        public String tax_inc;
        public String b_loc_phone;
        public String tax;
        public String b_tr_num;
        public String pickup_tr_num;
        public String pickup_f;
        public String b_loc_misc_f;
        public String b_loc_tr_f;
        public String pickup_dr_name;
        public String loc_tr_phone;
        public String b_billing_f;
        public String b_insur_f;
        public String b_fuel_card_f;
        public String tax_r;
        public String b_dr_phone;
        public String b_dr_name;
        public String b_receipt_f;
        public String pickup_dr_phone;
        public String b_loc_name;

        public static PointCostInfoBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, PointCostInfoBean.class);
        }
    }

    public static class RouteBean {

        public String node_name;
        public String company_city;
        public String company_id;

        public static RouteBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, RouteBean.class);
        }
    }

    /**
     * Parses the whole form in one pass, filling the nested beans and lists from their
     * sub-objects; keys absent from the JSON leave their fields null.
     */
    public static WaybillSaveBean objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, WaybillSaveBean.class);
    }

    /**
     * These id fields come after the methods but are bound by name like the others, since Gson
     * does not depend on declaration order.
     */
    public String cor_province_id;

    public String cor_district_id;

    public String cor_town_id;

    public String cee_province_id;
    public String cee_district_id;
    public String cee_town_id;

    public String trans_hour;

    public String mileage;


    /**
     * Serializable, unlike the outer class, so a goods line can go through Java serialization on
     * its own.
     */
    public static class GoodsBean implements Serializable {

        public String num;
        public String unit_p_unit;
        public String spec;
        public String name;
        public String cat;
        public String unit_p;
        public String pkg;
        public String model;
        public String volume;
        public String shaped;
        public String weight;

        public static GoodsBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, GoodsBean.class);
        }


    }
}
