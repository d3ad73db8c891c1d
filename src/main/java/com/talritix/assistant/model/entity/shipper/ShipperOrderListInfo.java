/*
 * Parses a paged order-list response into a TotalInfoBean of counts and a list of DataBean
 * records. Each DataBean mixes flat string fields with nested beans for goods, pickup details and
 * address details. Every nested class except the address bean has its own objectFromData for
 * parsing one piece alone. DataBean and its nested beans are Serializable; the outer class and
 * TotalInfoBean are not. ShipperOrderDetailInfo reuses TotalInfoBean for its total_info key.
 */
package com.talritix.assistant.model.entity.shipper;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShipperOrderListInfo {


    /**
     * Null when the response lacks total_info.
     */
    @SerializedName("total_info")
    public TotalInfoBean totalInfo;
    @SerializedName("data")
    public ArrayList<DataBean> data;

    public ShipperOrderListInfo() {
    }

    public static ShipperOrderListInfo objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, ShipperOrderListInfo.class);
    }

    /**
     * Four int paging values. A missing key leaves 0, and a decimal or non-numeric value makes
     * Gson fail the whole parse.
     */
    public static class TotalInfoBean {
        @SerializedName("count")
        public int count;
        @SerializedName("total")
        public int total;
        @SerializedName("pageIndex")
        public int pageIndex;
        @SerializedName("pageSize")
        public int pageSize;

        public TotalInfoBean() {
        }

        public static TotalInfoBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, TotalInfoBean.class);
        }
    }

    /**
     * One order record. Because it is Serializable, every object-typed field must be serializable
     * too. The nested beans are, and Gson fills the List fields with ArrayList instances.
     */
    public static class DataBean implements Serializable {
        @SerializedName("reservation_num_type")
        public String reservationNumType;
        @SerializedName("reservation_type")
        public String reservationType;
        @SerializedName("reservation_creator_name")
        public String reservationCreatorName;
        @SerializedName("pickup_info")
        public PickUpInfo pickUpInfo;
        @SerializedName("route_id")
        public String routeId;
        @SerializedName("route_nick")
        public String routeNick;
        @SerializedName("product_type")
        public String productType;
        /**
         * Each g_ key is read as its own list of strings. The code here does not relate these
         * lists to each other or to goods by index.
         */
        @SerializedName("g_model")
        public List<String> gModel;
        @SerializedName("g_spec")
        public List<String> gSpec;
        @SerializedName("g_name")
        public List<String> gName;
        @SerializedName("g_num")
        public List<String> gNum;
        @SerializedName("g_pkg")
        public List<String> gPkg;
        @SerializedName("g_unit_p")
        public List<String> gUnitP;
        @SerializedName("g_unit_p_unit")
        public List<String> gUnitPUnit;
        @SerializedName("g_volume")
        public List<String> gVolume;
        @SerializedName("g_weight")
        public List<String> gWeight;

        @SerializedName("group_id")
        public String groupId;
        @SerializedName("od_basic_id")
        public String odBasicId;
        @SerializedName("od_link_id")
        public String odLinkId;
        @SerializedName("urgency")
        public String urgency;
        /**
         * Structured goods entries, one GoodsBean per item, separate from the per-attribute g_
         * lists above.
         */
        @SerializedName("goods")
        public List<GoodsBean> goods;
        @SerializedName("refuse_reason")
        public String refuseReason;
        @SerializedName("total_price")
        public String totalPrice;
        /**
         * freight_s as a boolean; false when absent.
         */
        @SerializedName("freight_s")
        public boolean freightStatus;
        @SerializedName("mileage")
        public String mileage;
        @SerializedName("reservation_status")
        public String reservationStatus;
        @SerializedName("remark")
        public String remark;

        @SerializedName("del_status")
        public String delStatus;
        @SerializedName("receipt_n")
        public String receiptN;
        @SerializedName("receipt_cat")
        public String receiptCat;
        @SerializedName("create_by")
        public String createBy;
        /**
         * order_num and reservation_num are separate keys; CreateWaybillInfo.getReq sends
         * reservation_num, together with id, only for a reservation.
         */
        @SerializedName("order_num")
        public String orderNum;
        @SerializedName("id")
        public String id;
        @SerializedName("rt_type")
        public String rtType;
        @SerializedName("pay_mode")
        public String payMode;
        @SerializedName("trsp_mode")
        public String trspMode;
        @SerializedName("cee_id")
        public String ceeId;
        @SerializedName("cee_name")
        public String ceeName;
        @SerializedName("cee_mobile")
        public String ceeMobile;

        /**
         * cee_addr_info is read as a string here, and the structured form arrives separately under
         * cee_addr_info_detail. If a response sends an object under this key, parsing fails.
         */
        @SerializedName("cee_addr_info")
        public String ceeAddrInfo;

        @SerializedName("cee_addr_info_city")
        public String ceeAddrInfoCity;

        @SerializedName("cor_addr_info_city")
        public String corAddrInfoCity;
        @SerializedName("cor_id")
        public String corId;
        @SerializedName("cor_name")
        public String corName;
        @SerializedName("cor_mobile")
        public String corMobile;

        /**
         * Same split on the consigner side: a string here, and an AddrInfoDetailBean under
         * cor_addr_info_detail.
         */
        @SerializedName("cor_addr_info")
        public String corAddrInfo;
        @SerializedName("accept")
        public String accept;
        @SerializedName("co_delivery")
        public String coDelivery;
        @SerializedName("co_delivery_f")
        public String coDeliveryF;
        @SerializedName("co_delivery_fee")
        public String coDeliveryFee;
        @SerializedName("co_freight_f")
        public String coFreightF;
        @SerializedName("declared_value")
        public String declaredValue;
        @SerializedName("co_insurance")
        public String coInsurance;
        @SerializedName("obsolete_reason")
        public String obsoleteReason;
        @SerializedName("obsolete_user_id")
        public String obsoleteUserId;
        @SerializedName("obsolete_user_name")
        public String obsoleteUserName;
        @SerializedName("start_info_show_val")
        public String startInfoShowVal;
        @SerializedName("obsolete")
        public String obsolete;
        @SerializedName("status_info")
        public String statusInfo;
        @SerializedName("status_point")
        public String statusPoint;
        @SerializedName("arr_point_id")
        public String arrPointId;
        @SerializedName("arr_info_show_val")
        public String arrInfoShowVal;
        @SerializedName("reservation_num")
        public String reservationNum;
        @SerializedName("update_by")
        public String updateBy;
        @SerializedName("company_id")
        public String companyId;
        @SerializedName("company_name")
        public String companyName;
        @SerializedName("start_point_id")
        public String startPointId;
        @SerializedName("start_point_name")
        public String startPointName;
        @SerializedName("update_time")
        public String updateTime;
        @SerializedName("arr_point_name")
        public String arrPointName;
        @SerializedName("cee_addr_remark")
        public String ceeAddrRemark;
        @SerializedName("cor_addr_remark")
        public String corAddrRemark;
        @SerializedName("create_time")
        public String createTime;

        public DataBean() {
        }

        /**
         * Parses a single order record outside the list wrapper.
         */
        public static DataBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, DataBean.class);
        }

        /**
         * Every goods attribute, including num, weight and volume, is a String, so arithmetic on
         * them needs explicit parsing. CreateWaybillInfo.getReq writes most of these keys as
         * strings too.
         */
        public static class GoodsBean implements Serializable {
            @SerializedName("num")
            public String num;
            @SerializedName("weight")
            public String weight;
            @SerializedName("volume")
            public String volume;
            @SerializedName("pkg")
            public String pkg;
            @SerializedName("model")
            public String model;
            @SerializedName("spec")
            public String spec;
            @SerializedName("name")
            public String name;
            @SerializedName("unit_p")
            public String unitP;
            @SerializedName("unit_p_unit")
            public String unitPUnit;

            public GoodsBean() {
            }

            public static GoodsBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, GoodsBean.class);
            }
        }
        /**
         * Address detail with region names, adcode, show_val and a poi list.
         * CreateWaybillInfo.getReq writes poi as longitude then latitude, but here the list is
         * read as sent, with no order check. poi is null when absent, while the other fields
         * default to an empty string.
         */
        public static class AddrInfoDetailBean implements Serializable {

            @SerializedName("adcode")
            public String adcode = "";
            @SerializedName("city")
            public String city = "";
            @SerializedName("district")
            public String district = "";
            @SerializedName("province")
            public String province = "";
            @SerializedName("show_val")
            public String showVal = "";
            @SerializedName("poi")
            public ArrayList<String> poi;
        }

        /**
         * Consigner and consignee addresses share AddrInfoDetailBean; each is null if its key is
         * missing.
         */
        @SerializedName("cor_addr_info_detail")
        public AddrInfoDetailBean corAddrInfoDetail;

        @SerializedName("cee_addr_info_detail")
        public AddrInfoDetailBean ceeAddrInfoDetail;

        /**
         * Pickup details grouped under pickup_info. co_pickup is a String here, whereas
         * CreateWaybillInfo.getReq sends it as the number 1 or 0; Gson reads a JSON number into a
         * String field as its text.
         */
        public static class PickUpInfo implements Serializable {

            @SerializedName("co_pickup_f")
            public String coPickupF;
            @SerializedName("co_pickup_start_time")
            public String coPickupStartTime;
            @SerializedName("co_pickup")
            public String coPickup;
            @SerializedName("co_pickup_end_time")
            public String coPickupEndTime;
            /**
             * co_pickup_date and the start and end times are strings, matching the keys getReq
             * fills from time, coPickupStartTime and coPickupEndTime.
             */
            @SerializedName("co_pickup_date")
            public String coPickupDate;

            public PickUpInfo() {
            }

        }

        /**
         * Holds delivery_mode as a string; getReq writes delivery_door or an empty string under
         * the same key.
         */
        @SerializedName("delivery_mode")
        public String deliveryMode;
    }
}
