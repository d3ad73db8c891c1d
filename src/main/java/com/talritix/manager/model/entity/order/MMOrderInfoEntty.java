/*
 * Holds an order list response as Gson-bound objects and turns it into MMOrderForFilter rows.
 * objectFromData parses the whole response into a weight unit shared by all orders, a list of
 * OrderListBean entries and one TotalInfoBean of totals. trans2OrderForFilter walks the order list
 * in order and copies fields across one by one. On the way it reduces multi-value goods fields to
 * their first value through formateString and derives three boolean filter flags from state
 * strings.
 */
package com.talritix.manager.model.entity.order;

import android.text.TextUtils;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.MMOrderForFilter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MMOrderInfoEntty {
    /**
     * One unit for the whole response; trans2OrderForFilter copies it onto every row it builds.
     */
    @SerializedName("weight_unit")
    public String weightUnit;
    /**
     * Null when the response has no order_list; trans2OrderForFilter treats that as no orders.
     */
    @SerializedName("order_list")
    public List<OrderListBean> orderList;
    /**
     * Gson fills this from either total_info or total, so both response shapes share one field.
     */
    @SerializedName(value = "total_info", alternate = {"total"})
    public TotalInfoBean totalInfo;

    /**
     * Parses the full response through the shared Gson instance; null input returns null, and
     * malformed JSON makes Gson throw JsonSyntaxException.
     */
    public static MMOrderInfoEntty objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, MMOrderInfoEntty.class);
    }


    /**
     * Aggregate figures for the listed orders, all kept as strings exactly as sent, with no
     * arithmetic done here.
     */
    public static class TotalInfoBean {

        @SerializedName("co_delivery_pay")
        public String coDeliveryPay;
        @SerializedName("quantities")
        public String quantities;
        @SerializedName("total_weight")
        public String totalWeight;
        @SerializedName("count")
        public String count;
        @SerializedName("discount")
        public String discount;
        @SerializedName("actual_price")
        public String actualPrice;
        @SerializedName("owed_pay")
        public String owedPay;
        @SerializedName("receipt_count")
        public String receiptCount;
        @SerializedName("total_price")
        public String totalPrice;
        @SerializedName("total_volume")
        public String totalVolume;
        @SerializedName("monthly_pay")
        public String monthlyPay;
        @SerializedName("cash_return")
        public String cashReturn;
        @SerializedName("credit_pay")
        public String creditPay;
        @SerializedName("arrival_pay")
        public String arrivalPay;
        @SerializedName("total_quantity")
        public String totalQuantity;
        @SerializedName("billing_pay")
        public String billingPay;
        @SerializedName("receipt_pay")
        public String receiptPay;
        @SerializedName("compensate")
        public String compensate;

        @SerializedName("collection_on_delivery")
        public String collectionOnDelivery;

        public static TotalInfoBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, TotalInfoBean.class);
        }
    }

    /**
     * One order row; most values are single strings, while goods names, quantities, packet modes,
     * volume and weight arrive as lists of strings.
     */
    public static class OrderListBean {
        public static OrderListBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, OrderListBean.class);
        }

        @SerializedName("insurance")
        public String insurance;
        @SerializedName("discount")
        public String discount;
        @SerializedName("proc_state")
        public String procState;
        @SerializedName("consignor_phone")
        public String consignorPhone;
        @SerializedName("collection_on_delivery")
        public String collectionOnDelivery;
        @SerializedName("goods_sn")
        public String goodsSn;
        /**
         * Only the first goods name reaches MMOrderForFilter, through formateString; the same
         * holds for packetModes.
         */
        @SerializedName("goods_names")
        public ArrayList<String> goodsNames;
        @SerializedName("arrival_pay")
        public String arrivalPay;
        @SerializedName("quantities")
        public ArrayList<String> quantities;
        @SerializedName("consignor_name")
        public String consignorName;
        /**
         * The volume and weight lists are not copied into filter rows; trans2OrderForFilter uses
         * totalVolume and totalWeight instead.
         */
        @SerializedName("volume")
        public ArrayList<String> volume;

        @SerializedName("to_city")
        public String toCity;
        @SerializedName("packet_modes")
        public ArrayList<String> packetModes;
        @SerializedName("key")
        public String key;
        @SerializedName("weight")
        public ArrayList<String> weight;
        @SerializedName("total_quantity")
        public String totalQuantity;
        @SerializedName("order_number")
        public String orderNumber;
        @SerializedName("start_city")
        public String startCity;

        @SerializedName("to_city_id")
        public String toCityId;
        @SerializedName("payment_mode")
        public String paymentMode;
        @SerializedName("car_batch")
        public String carBatch;
        @SerializedName("consignor_address")
        public String consignorAddress;
        @SerializedName("billing_date")
        public String billingDate;
        /**
         * Compared with "0" in trans2OrderForFilter; any other value, null included, marks the row
         * as printed.
         */
        @SerializedName("app_print_state")
        public String appPrintState;
        @SerializedName("cash_return")
        public String cashReturn;
        @SerializedName("billing_pay")
        public String billingPay;
        @SerializedName("id")
        public String id;
        @SerializedName("total_weight")
        public String totalWeight;
        @SerializedName("consignee_phone")
        public String consigneePhone;
        @SerializedName("creator_name")
        public String creatorName;
        @SerializedName("total_price")
        public String totalPrice;
        /**
         * Compared with the literal 未签收; any other value, null included, makes the sign filter
         * flag true.
         */
        @SerializedName("sign_state")
        public String signState;
        @SerializedName("total_volume")
        public String totalVolume;
        @SerializedName("order_create_time")
        public String orderCreateTime;
        @SerializedName("order_remark")
        public String orderRemark;
        @SerializedName("accounts_receivable")
        public String accountsReceivable;
        @SerializedName("company_name")
        public String companyName;
        @SerializedName("to_point_contacts_name")
        public String toPointContactsName;
        @SerializedName("actual_price")
        public String actualPrice;
        @SerializedName("to_point_address")
        public String toPointAddress;
        @SerializedName("consignee_name")
        public String consigneeName;
        @SerializedName("receipt_count")
        public String receiptCount;
        @SerializedName("search_order_url")
        public String searchOrderUrl;
        @SerializedName("collection_pay_arrival")
        public String collectionPayArrival;
        @SerializedName("global_order_id")
        public String globalOrderId;
        @SerializedName("to_point_contacts_phone")
        public String toPointContactsPhone;
        @SerializedName("transactor_name")
        public String transactorName;
        @SerializedName("consignee_mode")
        public String consigneeMode;
        @SerializedName("remote_delivery_price")
        public String remoteDeliveryPrice;
        @SerializedName("delivery_state")
        public String deliveryState;
        /**
         * Compared with "0" the same way as appPrintState; null or any other value sets the
         * receipt filter flag.
         */
        @SerializedName("app_receipt_state")
        public String appReceiptState;
        @SerializedName("entrust_order_number")
        public String entrustOrderNumber;

        /**
         * Three lists of unit prices, by quantity, by weight and by volume, with its own Gson
         * factory.
         */
        public static class UnitPriceBean {
            @SerializedName("unit_by_quantity")
            public ArrayList<String> unitByQuantity;
            @SerializedName("unit_by_weight")
            public ArrayList<String> unitByWeight;
            @SerializedName("unit_by_volume")
            public ArrayList<String> unitByVolume;

            public static UnitPriceBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, UnitPriceBean.class);
            }
        }
    }

    /**
     * Builds one MMOrderForFilter per order in list order. It returns an empty list, never null,
     * when the response or its order list is null. A null element in orderList throws
     * NullPointerException at sub.id.
     */
    public static ArrayList<MMOrderForFilter> trans2OrderForFilter(MMOrderInfoEntty infoEntty) {
        ArrayList<MMOrderForFilter> datas = new ArrayList<>();
        if (infoEntty == null || infoEntty.orderList == null) {
            return datas;
        }

        for (int i = 0; i < infoEntty.orderList.size(); i++) {

            OrderListBean sub = infoEntty.orderList.get(i);

            MMOrderForFilter temp = new MMOrderForFilter();
            // The order id fills both the origin id and the current id, so the two start out equal
            // on every row.
            temp.setOriginOrderId(sub.id);
            temp.setOrderID(sub.id);

            temp.setOrderNum(sub.orderNumber);
            temp.setStartCity(sub.startCity);
            temp.setToCity(sub.toCity);

            temp.setBillingDate(sub.billingDate);
            temp.setTotalPrice(sub.totalPrice);
            temp.setPaymentMode(sub.paymentMode);
            temp.setConsignorName(sub.consignorName);
            temp.setConsignorPhone(sub.consignorPhone);
            temp.setConsigneeName(sub.consigneeName);
            temp.setConsigneePhone(sub.consigneePhone);
            temp.setConsigneeMode(sub.consigneeMode);
            temp.setGoodsName(formateString(sub.goodsNames)); // 只取第一个
            // The count and weight come from the order totals and not from the per-line lists.
            temp.setNumbers(sub.totalQuantity);
            temp.setPacketMode(formateString(sub.packetModes)); // 只取第一个
            temp.setWeights(sub.totalWeight);
            temp.setCompanyName(sub.companyName);
            temp.setOrderCreator(sub.creatorName);
            temp.setBillingPay(sub.billingPay);
            temp.setArrivalPay(sub.arrivalPay);
            temp.setRemoteDeliveryPrice(sub.remoteDeliveryPrice);
            temp.setCollectionOnDelivery(sub.collectionOnDelivery);
            temp.setAccountsReceivable(sub.accountsReceivable);
            temp.setSearchOrderUrl(sub.searchOrderUrl);
            temp.setGid(sub.globalOrderId);
            temp.setReceipt_count(sub.receiptCount);
            temp.setCoPayArrival(sub.collectionPayArrival);
            temp.setRemark(sub.orderRemark);
            temp.setDstAddr(sub.toPointAddress);
            temp.setDstTel(sub.toPointContactsPhone);

            // Taken from the response and not from the order, so every row carries the same unit.
            temp.setWeight_unit(infoEntty.weightUnit);

            temp.setTotal_volume(sub.totalVolume);

            // Each flag negates an equality test, so a missing state counts as set: appPrintState
            // null gives true, "0" gives false and "1" gives true.
            temp.setFilterPrint(!TextUtils.equals("0", sub.appPrintState)); // 已打
            temp.setFilterSign(!TextUtils.equals("未签收", sub.signState)); // 已签收
            temp.setFilterReceipt(!TextUtils.equals("0", sub.appReceiptState)); // 已回

            datas.add(temp);

        }
        return datas;
    }

    /**
     * Returns the first element, or an empty string for null or empty input; the result is null
     * only when the first element itself is null. For example ["Box", "Bag"] gives "Box".
     */
    public static String formateString(ArrayList<String> data) {
        String result = "";
        if (data != null && data.size() > 0) {
            result = data.get(0);
        }
        return result;
    }
}
