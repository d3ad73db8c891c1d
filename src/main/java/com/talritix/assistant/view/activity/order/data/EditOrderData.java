/*
 * Gson turns the order detail JSON into this tree through objectFromData, using the shared
 * instance from GsonProvider. Most fields are EditOperate value-and-flag pairs. The four addresses
 * are EditAddressInfo, each with one flag of its own. Member data, manager, arrival point, route
 * nodes, orderTpId and productLine carry no editable flag. Annotated fields take their JSON key
 * from SerializedName, so renaming the Java field leaves parsing unchanged. The six unannotated
 * ones (cashreturn, discount, pickup, rebate, remark, route) are matched by field name, so
 * renaming them changes the key they read.
 */
package com.talritix.assistant.view.activity.order.data;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;
import com.talritix.assistant.model.entity.waybill.SugBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 改单时原运单的数据（运单详情接口返回），每个字段为原值与能否修改；提交时只送与原值不同的字段。
 */
public class EditOrderData implements Serializable {

    /**
     * Fields are sorted alphabetically by JSON key. This is the first of four EditAddressInfo
     * fields, with ceeAddrInfo, corAddrInfo and startInfo; each whole address has one editable
     * flag, not one per part.
     */
    @SerializedName("arr_info")
    public EditAddressInfo arrInfo;
    /**
     * Arrival point as id and short name only, with no editable flag.
     */
    @SerializedName("arr_point")
    public ArrPoint arrPoint;
    @SerializedName("billing_date")
    public EditOperate billingDate;
    /**
     * No SerializedName here: Gson matches the JSON key cashreturn to the field name directly.
     */
    public EditOperate cashreturn;
    @SerializedName("cashreturn_name")
    public EditOperate cashreturnName;
    @SerializedName("cashreturn_paid")
    public EditOperate cashreturnPaid;
    @SerializedName("cashreturn_phone")
    public EditOperate cashreturnPhone;
    /**
     * The cee_ fields that follow use the same ten suffixes, from addr_info to pick_dist, as the
     * cor_ fields further down.
     */
    @SerializedName("cee_addr_info")
    public EditAddressInfo ceeAddrInfo;
    @SerializedName("cee_addr_remark")
    public EditOperate ceeAddrRemark;
    @SerializedName("cee_com")
    public EditOperate ceeCom;
    @SerializedName("cee_customer_no")
    public EditOperate ceeCustomerNo;
    @SerializedName("cee_id_num")
    public EditOperate ceeIdNum;
    @SerializedName("cee_industry")
    public EditOperate ceeIndustry;
    @SerializedName("cee_mobile")
    public EditOperate ceeMobile;
    @SerializedName("cee_name")
    public EditOperate ceeName;
    @SerializedName("cee_phone")
    public EditOperate ceePhone;
    @SerializedName("cee_pick_dist")
    public EditOperate ceePickDist;
    /**
     * All co_ fields are EditOperate, so each fee line has its own original value and flag.
     */
    @SerializedName("co_delivery")
    public EditOperate coDelivery;
    @SerializedName("co_delivery_adv")
    public EditOperate coDeliveryAdv;
    @SerializedName("co_delivery_f")
    public EditOperate coDeliveryF;
    @SerializedName("co_delivery_fee")
    public EditOperate coDeliveryFee;
    @SerializedName("co_delivery_freight")
    public EditOperate coDeliveryFreight;
    @SerializedName("co_delivery_release_days")
    public EditOperate coDeliveryReleaseDays;
    @SerializedName("co_freight_f")
    public EditOperate coFreightF;
    @SerializedName("co_handling_f")
    public EditOperate coHandlingF;
    @SerializedName("co_in_wh_f")
    public EditOperate coInWhF;
    @SerializedName("co_install_f")
    public EditOperate coInstallF;
    @SerializedName("co_insurance")
    public EditOperate coInsurance;
    @SerializedName("co_make_f")
    public EditOperate coMakeF;
    @SerializedName("co_misc_f")
    public EditOperate coMiscF;
    @SerializedName("co_pay_adv")
    public EditOperate coPayAdv;
    @SerializedName("co_pay_adv_paid")
    public EditOperate coPayAdvPaid;
    @SerializedName("co_pickup_f")
    public EditOperate coPickupF;
    @SerializedName("co_pkg_f")
    public EditOperate coPkgF;
    @SerializedName("co_receipt_f")
    public EditOperate coReceiptF;
    @SerializedName("co_storage_f")
    public EditOperate coStoragF;
    @SerializedName("co_trans_f")
    public EditOperate coTransF;
    @SerializedName("co_upstairs_f")
    public EditOperate coUpstairsF;
    @SerializedName("cor_addr_info")
    public EditAddressInfo corAddrInfo;
    @SerializedName("cor_addr_remark")
    public EditOperate corAddrRemark;
    @SerializedName("cor_com")
    public EditOperate corCom;
    @SerializedName("cor_customer_no")
    public EditOperate corCustomerNo;
    @SerializedName("cor_id_num")
    public EditOperate corIdNum;
    @SerializedName("cor_industry")
    public EditOperate corIndustry;
    @SerializedName("cor_mobile")
    public EditOperate corMobile;
    @SerializedName("cor_name")
    public EditOperate corName;
    @SerializedName("cor_phone")
    public EditOperate corPhone;
    @SerializedName("cor_pick_dist")
    public EditOperate corPickDist;
    @SerializedName("declared_value")
    public EditOperate declaredValue;
    @SerializedName("delivery_mode")
    public EditOperate deliveryMode;
    public EditOperate discount;
    @SerializedName("discount_name")
    public EditOperate discountName;
    @SerializedName("discount_phone")
    public EditOperate discountPhone;
    @SerializedName("entrust_num")
    public EditOperate entrustNum;
    @SerializedName("expected_release_time")
    public EditOperate expectedReleaseTime;
    /**
     * JSON key goods, one EditGoodsItem per goods line; the field is null rather than empty when
     * the key is absent.
     */
    @SerializedName("goods")
    public ArrayList<EditGoodsItem> goodsItems;
    @SerializedName("goods_num")
    public EditOperate goodsNum;
    /**
     * Member block of plain strings, with no editable flags.
     */
    @SerializedName("member_info")
    public EditMemberInfo memberInfo;
    /**
     * mgr_id arrives as an object with an id and display text, not as a bare id string.
     */
    @SerializedName("mgr_id")
    public MgrIdInfo mgrIdInfo;
    @SerializedName("notice_delivery")
    public EditOperate noticeDelivery;
    @SerializedName("order_num")
    public EditOperate orderNum;
    /**
     * Plain string with no editable flag, unlike the EditOperate fields around it; productLine
     * below is the same.
     */
    @SerializedName("order_tp_id")
    public String orderTpId;
    @SerializedName("pay_arrival")
    public EditOperate payArrival;
    @SerializedName("pay_billing")
    public EditOperate payBilling;
    @SerializedName("pay_billing_paid")
    public EditOperate payBillingPaid;
    @SerializedName("pay_co_delivery")
    public EditOperate payCoDelivery;
    @SerializedName("pay_credit")
    public EditOperate payCredit;
    @SerializedName("pay_mode")
    public EditOperate payMode;
    @SerializedName("pay_monthly")
    public EditOperate payMonthly;
    @SerializedName("pay_owed")
    public EditOperate payOwed;
    @SerializedName("pay_receipt")
    public EditOperate payReceipt;
    public EditOperate pickup;
    @SerializedName("product_line")
    public String productLine;
    @SerializedName("product_type")
    public EditOperate productType;
    @SerializedName("rcv_stn")
    public EditOperate rcvStn;
    public EditOperate rebate;
    @SerializedName("rebate_name")
    public EditOperate rebateName;
    @SerializedName("rebate_paid")
    public EditOperate rebatePaid;
    @SerializedName("rebate_phone")
    public EditOperate rebatePhone;
    @SerializedName("receipt_cat")
    public EditOperate receiptCat;
    @SerializedName("receipt_n")
    public EditOperate receiptN;
    @SerializedName("receipt_num")
    public EditOperate receiptNum;
    @SerializedName("receipt_require")
    public EditOperate receiptRequire;
    public EditOperate remark;
    public EditOperate route;
    @SerializedName("route_id")
    public EditOperate routeId;
    @SerializedName("route_nick")
    public EditOperate routeNick;
    /**
     * Reuses the waybill SugBean node type, as a plain list with no editable flag.
     */
    @SerializedName("route_nodes")
    public List<SugBean.RouteNodesBean> routeNodes;
    @SerializedName("service_type")
    public EditOperate serviceType;
    @SerializedName("shud_arr_date")
    public EditOperate shudArrDate;
    @SerializedName("start_info")
    public EditAddressInfo startInfo;
    @SerializedName("tax_inc")
    public EditOperate taxInc;
    @SerializedName("total_price")
    public EditOperate totaPrice;
    @SerializedName("trans_mode")
    public EditOperate transMode;
    @SerializedName("trsp_mode")
    public EditOperate trspMode;
    @SerializedName("truck_length")
    public EditOperate truckLength;
    @SerializedName("truck_type")
    public EditOperate truckType;
    @SerializedName("xpcd_arr_date")
    public EditOperate xpcdArrDate;

    /**
     * Fields whose keys are missing stay null, so callers must null-check an EditOperate before
     * reading value or editable. A present object without an editable key keeps the default true.
     */
    public static EditOrderData objectFromData(String json) {
        return GsonProvider.getGson().fromJson(json, EditOrderData.class);
    }

    /**
     * 原运单的经办人。
     */
    public static class MgrIdInfo implements Serializable {
        public String id;
        public String display;
    }

    /**
     * 原运单的到达网点。
     */
    public static class ArrPoint implements Serializable {
        public String id;
        @SerializedName("short_name")
        public String shortName;
    }
}
