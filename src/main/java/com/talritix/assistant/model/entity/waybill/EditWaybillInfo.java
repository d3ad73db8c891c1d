/*
 * Models a waybill as loaded for editing: almost every field is a ValueEditable pair of a string
 * value and an editable flag, so an edit screen can both fill a control and decide whether to lock
 * it. Location fields (start, arrival, consignor and consignee addresses) use small wrappers with
 * the same editable flag around a city/district/poi/show_val value. Goods are a list of per-item
 * ValueEditable fields, and the route is a list of route nodes. base_enum carries the lookup
 * choices (arrival point, receiving stations, order creator) that go with the values, and
 * objectFromData builds the whole tree in one Gson call.
 */
package com.talritix.assistant.model.entity.waybill;

import assistant.common.util.gson.GsonProvider;

import java.util.List;

public class EditWaybillInfo {
    /**
     * Header fields of the waybill; any of these is null when its key is missing from the JSON.
     */
    public ValueEditable com_id;
    public ValueEditable order_creator;
    public ValueEditable order_num;
    public ValueEditable entrust_num;
    public ValueEditable receipt_n;
    public ValueEditable rcv_stn;

    /**
     * Start and arrival carry structured address parts, while arr_point and the delivery and
     * transport modes are flat ValueEditable strings.
     */
    public StartInfoBean start_info;
    public ArrInfoBean arr_info;
    public ValueEditable arr_point;
    public ValueEditable delivery_mode_disp;
    public ValueEditable delivery_mode;
    public ValueEditable trsp_mode;

    /**
     * Consignor (cor_) and consignee (cee_) data: the address is a structured wrapper, and name,
     * company and mobile are ValueEditable values; an ID number field exists only for the
     * consignor.
     */
    public CorAddrInfoBean cor_addr_info;
    public CeeAddrInfoBean cee_addr_info;
    public ValueEditable cor_name;
    public ValueEditable cor_com;
    public ValueEditable cor_mobile;
    public ValueEditable cor_id_num;
    public ValueEditable cee_name;
    public ValueEditable cee_com;
    public ValueEditable cee_mobile;

    /**
     * goods_num is its own value, separate from the goods list, so nothing here derives it from
     * the list size.
     */
    public ValueEditable goods_num;
    public List<GoodsBean> goods;

    /**
     * The price total, the split across payment modes and the discount, each kept as a string
     * value for the form.
     */
    public ValueEditable total_price;
    public ValueEditable pay_mode;
    public ValueEditable pay_arrival;
    public ValueEditable pay_billing;
    public ValueEditable pay_co_delivery;
    public ValueEditable pay_monthly;
    public ValueEditable pay_credit;
    public ValueEditable discount;
    public ValueEditable pay_receipt;

    /**
     * Per-charge amounts, declared value and owed payment; all are strings, so any arithmetic on
     * them needs parsing by the caller.
     */
    public ValueEditable co_freight_f;
    public ValueEditable co_pickup_f;
    public ValueEditable co_pkg_f;
    public ValueEditable co_pay_adv;
    public ValueEditable co_delivery_f;
    public ValueEditable co_delivery_adv;
    public ValueEditable co_upstairs_f;
    public ValueEditable co_install_f;
    public ValueEditable co_insurance;
    public ValueEditable cashreturn;
    public ValueEditable co_handling_f;
    public ValueEditable co_delivery_fee;
    public ValueEditable co_misc_f;
    public ValueEditable co_trans_f;
    public ValueEditable co_delivery;
    public ValueEditable declared_value;
    public ValueEditable pay_owed;

    /**
     * The route is given both as nickname and id strings and as the route object with its node
     * list.
     */
    public ValueEditable route_nick;
    public ValueEditable route_id;
    public RouteBean route;
    public ValueEditable mgr_id;
    public BaseEnumBean base_enum;
    public ValueEditable billing_date;
    public ValueEditable remark;

    public static EditWaybillInfo objectFromData(String data) {

        return GsonProvider.getGson().fromJson(data, EditWaybillInfo.class);
    }

    /**
     * The four address wrappers (CeeAddrInfoBean, CorAddrInfoBean, ArrInfoBean and StartInfoBean)
     * share one shape but are distinct types, so a value of one cannot be assigned to another's
     * field.
     */
    public static class CeeAddrInfoBean {

        public boolean editable;
        public ValueBeanXXX value;

        public static CeeAddrInfoBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, CeeAddrInfoBean.class);
        }

        public static class ValueBeanXXX {

            public String city;
            public String district;
            public String poi;
            public String show_val;

            public static ValueBeanXXX objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, ValueBeanXXX.class);
            }
        }
    }

    public static class CorAddrInfoBean {

        public boolean editable;
        public ValueBeanXX value;

        public static CorAddrInfoBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, CorAddrInfoBean.class);
        }

        public static class ValueBeanXX {

            public String city;
            public String district;
            public String poi;
            public String show_val;

            public static ValueBeanXX objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, ValueBeanXX.class);
            }
        }
    }

    public static class ArrInfoBean {

        public boolean editable;
        public ValueBeanX value;

        public static ArrInfoBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, ArrInfoBean.class);
        }

        public static class ValueBeanX {

            public String city;
            public String district;
            public String poi;
            public String show_val;

            public static ValueBeanX objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, ValueBeanX.class);
            }
        }
    }

    public static class StartInfoBean {

        public boolean editable;
        public ValueBean value;

        public static StartInfoBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, StartInfoBean.class);
        }

        public static class ValueBean {

            public String city;
            public String district;
            public String poi;
            public String show_val;

            public static ValueBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, ValueBean.class);
            }
        }
    }

    /**
     * The basic unit of the model: editable says whether the field may be changed and value holds
     * its text. They are false and null when absent from the JSON.
     */
    public static class ValueEditable {
        public boolean editable;
        public String value;

        public static ValueEditable objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, ValueEditable.class);
        }

    }

    /**
     * One goods line; every attribute, including num, weight and volume, is a ValueEditable
     * string.
     */
    public static class GoodsBean {
        public ValueEditable volume;
        public ValueEditable pkg;
        public ValueEditable num;
        public ValueEditable name;
        public ValueEditable model;
        public ValueEditable spec;
        public ValueEditable unit_p;
        public ValueEditable weight;
        public ValueEditable cat;

        public static GoodsBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, GoodsBean.class);
        }

    }

    /**
     * The node list uses the SugBean.RouteNodesBean type, together with a single editable flag for
     * the whole route.
     */
    public static class RouteBean {
        public boolean editable;
        public List<SugBean.RouteNodesBean> value;

        public static RouteBean objectFromData(String str) {
            return GsonProvider.getGson().fromJson(str, RouteBean.class);
        }
    }

    /**
     * Lookup data sent along with the values: a single arrival point, a list of receiving stations
     * and the order creator, each with display text.
     */
    public static class BaseEnumBean {
        public ArrPointBeanX arr_point;
        public List<RcvStnBeanX> rcv_stn;
        public OrderCreatorBeanX order_creator;

        public static BaseEnumBean objectFromData(String str) {
            return GsonProvider.getGson().fromJson(str, BaseEnumBean.class);
        }

        public static class ArrPointBeanX {
            public String display;
            public String id;
            public String short_name;

            public static ArrPointBeanX objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, ArrPointBeanX.class);
            }
        }

        /**
         * A receiving station with flat city and poi fields, plus a nested address that carries
         * the display string show_val.
         */
        public static class RcvStnBeanX {
            public String id;
            public String state;
            public String city;
            public String poi;
            public AddressBean address;
            public String company_name;

            public static RcvStnBeanX objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, RcvStnBeanX.class);
            }

            public static class AddressBean {
                public String city;
                public String district;
                public String poi;
                public String show_val;

                public static AddressBean objectFromData(String str) {

                    return GsonProvider.getGson().fromJson(str, AddressBean.class);
                }
            }
        }

        public static class OrderCreatorBeanX {
            public String name;
            public String id;
            public String display;
            public String telephone;
            public String status;

            public static OrderCreatorBeanX objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, OrderCreatorBeanX.class);
            }
        }
    }

}
