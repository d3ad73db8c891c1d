/*
 * Holds one suggestion entry parsed from JSON, such as a customer, fleet, vehicle, driver, route
 * or point, with optional address, arrival-point address and route-node details in nested beans.
 * Each class exposes objectFromData, which hands the string to the shared Gson from GsonProvider.
 * Fields without SerializedName are matched to JSON keys by their exact names. clearPointRoute
 * wipes the company, route and pricing fields of an existing entry. It keeps name, show_val,
 * fromType, province, arr_id, showpname and addr.
 */
package com.talritix.assistant.model.entity.waybill;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Every nested bean also implements Serializable. Java serialization of a SugBean needs this
 * because addr, arrPointAddr and route_nodes are non-transient fields.
 */
public class SugBean implements Serializable {

    public String name;
    public String show_val;
    public String type;//1：客户 2：公路车队3：车辆4：司机5：线路 6:提货点(始发) 7:送货点 11:送货页面点 16:到达点 17:物流商 99:历史搜索'

    public String sup_id;
    public String sup_name;
    public String type_name;
    public String company_type;

    public String company_id;//商家
    public String company_code;

    public String price_mode;//下单计费模式
    public String old_price_mode;//保存之前专用

    public String route_id;
    public String route_name;
    public String route_time;
    public String route_nick;

    public String fromType;//1：订单菜单 2：专线菜单
    public String province;
    public String short_name;

    public String mile;
    public String is_through;
    public String old_is_through;
    public String trans_hour;
    /**
     * The JSON key trans_mode fills transMode, which clearPointRoute resets together with
     * trans_hour.
     */
    @SerializedName("trans_mode")
    public String transMode;

    @SerializedName("arr_point_addr")
    public ArrPointAddrBean arrPointAddr;
    public String arr_id;//到达点id
    public String showpname;//visible:显示 gone:终点

    public AddrBean addr;
    public List<RouteNodesBean> route_nodes;//线路节点

    public static SugBean objectFromData(String str) {
        return GsonProvider.getGson().fromJson(str, SugBean.class);
    }

    /**
     * Strings become empty rather than null, so callers reading them after a reset need no null
     * checks. arrPointAddr and route_nodes become null, however, and must be checked.
     */
    public void clearPointRoute() {
        company_type = "";
        type_name = "";
        sup_id = "";
        sup_name = "";
        company_id = "";
        company_code = "";
        arrPointAddr = null;
        route_id = "";
        route_name = "";
        route_time = "";
        route_nick = "";
        route_nodes = null;
        short_name = "";
        type = "";
        mile = "";
        old_price_mode = "";
        price_mode = "";
        transMode = "";
        trans_hour = "";
        is_through = "";
        old_is_through = "";
    }

    public static class AddrBean implements Serializable {
        public String province;
        public String city;
        public String district;
        public String poi;
        public String adcode;
        public String show_val;
        public String street;
        public String id;//客户id
        public String show_p_val; //省/市/区/街道

        public static AddrBean objectFromData(String str) {
            return GsonProvider.getGson().fromJson(str, AddrBean.class);
        }
    }

    public static class RouteNodesBean implements Serializable {
        public String name;
        public String poi;
        public String node_type;//类型：公路车队:0 或 车辆:1 或 点:2 或 仓储:3
        public String node_type_ex;//扩展类型: 在node_type等于2时，具体区分: 位置到位置:21 仓到仓:22 仓到位置:23 位置到仓:24
        public String node_name;//点名称
        public String to_transit_shed;//去往下一节点的路线
        /**
         * Declared as int, so a missing key leaves 0, and Gson rejects a value that cannot be read
         * as a number.
         */
        public int company_id;//关联商家id
        public String route_time;//预计时效
        public String mile;//预计里程
        public String org_category;

        public static RouteNodesBean objectFromData(String str) {
            return GsonProvider.getGson().fromJson(str, RouteNodesBean.class);
        }
    }

    public static class ArrPointAddrBean implements Serializable {

        public String province;
        public String city;
        public String district;
        public String poi;
        public String adcode;
        public String show_val;

        public static ArrPointAddrBean objectFromData(String str) {
            return GsonProvider.getGson().fromJson(str, ArrPointAddrBean.class);
        }
    }
}
