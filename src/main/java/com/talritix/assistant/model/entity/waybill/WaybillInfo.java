/*
 * Carries one waybill as read from list and detail JSON: order number, sender and receiver
 * details, fee and payment-mode amounts, goods summaries as lists, stock and sign states, and
 * client-side selection flags. Fields tagged with a PrintField id hold values used for printing.
 * billingDatetime, s_g_name, s_g_n, s_g_pkg and operatorName start empty, and handleDataForPrint
 * fills them from billingDate, gName, gN, gPkg and orderCreatorName. deliveryForWaybillInfo builds
 * a partial instance from a delivery batch row, and equals identifies waybills by orderNum alone.
 */
package com.talritix.assistant.model.entity.waybill;

import android.text.TextUtils;

import assistant.common.util.gson.GsonProvider;

import talritix.mprint.template.PrintField;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 运单信息
 */
public class WaybillInfo implements Serializable {

    @SerializedName("order_num")
    @PrintField(1021)
    public String orderNum;                                 //单号
    @SerializedName("od_link_id")
    public String orderLinkId;                              //关联开单单号
    @SerializedName("od_basic_id")
    public String orderBasicId;
    @SerializedName("start")
    @PrintField(1041)
    public String start;                                    //始发公司名称
    @SerializedName("arr")
    @PrintField(1042)
    public String arr;                                      //到达公司名称
    @SerializedName("cee_name")
    @PrintField(1101)
    public String ceeName;                                  //收货人
    @SerializedName("cee_mobile")
    @PrintField(1111)
    public String ceeMobile;                                //收货人手机号
    @SerializedName("cee_addr")
    public String ceeAddr;                                  //收货人地址
    @SerializedName("cor_name")
    @PrintField(1071)
    public String corName;                                  //发货人
    @SerializedName("cor_mobile")
    @PrintField(1081)
    public String corMobile;                                //发货人手机号
    @SerializedName("cor_addr")
    public String corAddr;                                  //发货人地址
    @SerializedName("goods_num")
    public String goodsNum;                                 //货物种类
    @SerializedName("billing_date")
    public String billingDate;                              //开单日期
    @SerializedName("order_creator_disp")
    public String orderCreatorName;                         //开单员
    @SerializedName("total_price")
    public String totalPrice;                               //合计费用
    @SerializedName("discount")
    public String discount;                                  //优惠金额
    @SerializedName("receipt_n")
    public String receiptN;                                 //回单信息
    @SerializedName("total_cost")
    public String totalCost;                                 //总费用
    @SerializedName("co_freight_f")
    public String coFreightF;                               //见货付运费
    @SerializedName("pay_mode")
    public String payMode;                                 // 合计/到付
    @SerializedName("order_create_point_name")
    public String orderCreatePointName;               //开单点名称
    @SerializedName("arr_point_name")
    public String arrPointName;                         //到达点名称
    @SerializedName("arr_point_disp")
    public String arr_point_disp;
    @SerializedName("co_point_name")
    public String coPointName;
    @SerializedName("app_tags")
    public ArrayList<String> appTags;                   //标记
    @SerializedName("delivery_mode")
    public String deliveryMode;                  //运单类型:2_delivery:送货, 1_pick_up:自提
    @SerializedName("sign_st")
    public String signState; //运单签收状态：0_unsigned:未签收, 1_signing:签收中, 2_signed:已签收

    @SerializedName("delivery_mode_disp")
    @PrintField(2051)
    public String deliveryModeDisp;                             //运单类型: 提货/送货
    @SerializedName("remark")
    @PrintField(5041)
    public String remark;                           //备注
    @SerializedName("partner_receivable")
    @PrintField(5171)
    public String accountReceivable;               //合作网点应收款
    @SerializedName("app_sign_em_ac_ss")
    public String collectMoneyState; //代收款分账状态：0_not:未分账, 1_part:部分分账, 2_all:全部分账
    @SerializedName("g_join_name")
    public String gJoinName;                        //   例如：转机，仅水泥/小车
    @SerializedName("practical_route_disp")
    public List<String> practicalRouteDisp;         //实际线路名称
    /**
     * This field has no annotation, so Gson matches it only to a JSON key spelled isSelected.
     * Otherwise it stays false, just as canSelected stays true.
     */
    public boolean isSelected = false;
    @SerializedName("actual_price")
    public String actualPrice; //实际费用
    @SerializedName("all_co_dy_paid_sat")
    public String allCoDyPaidSat; //付款状态：1_some:部分付款, 2_all:全部付款
    @SerializedName("unit_p_disp")
    public List<?> unitPDisp;  //所有货物的保价费

    public String content;
    public boolean canSelected = true;                      //单选框是否可点击, 默认可点击
    public WaybillSaveBean waybillSaveBean;
    @SerializedName("key")
    public String key;
    public String reason;
    /**
     * These fee and batch fields start as empty strings. Gson keeps that value when a key is
     * absent because it builds the object through the implicit no-arg constructor, so the field
     * initializers run.
     */
    @SerializedName("com_id")
    public String comID = "";
    @SerializedName("trans_actual_f")
    public String transActualF = "";
    @SerializedName("trans_std_trans_f")
    public String transStdTransF = "";
    @SerializedName("trans_settle_money")
    public String transSettleMoney = "";
    @SerializedName("b_trans_batch_id")
    public String bTransBatchID = "";
    @SerializedName("b_inner_trans_batch_id")
    public String bInnerTransBatchID = "";
    @SerializedName("b_inner_trans_in_batch_id")
    public String bInnerTransInBatchID = "";
    @SerializedName("trans_f")
    public String transF = "";
    @SerializedName("trans_freight_f")
    public String transFreightF = "";
    @SerializedName("inner_trans_f")
    public String innerTransF = "";
    @SerializedName("inner_trans_freight_f")
    public String innerTransFreightF = "";
    @SerializedName("trans_pickup_f")
    public String transPickUpF = "";
    @SerializedName("trans_delivery_f")
    public String transDeliveryF = "";
    @SerializedName("trans_upstairs_f")
    public String transUpstairsF = "";
    @SerializedName("trans_in_wh_f")
    public String transInWhF = "";
    @SerializedName("trans_pkg_f")
    public String transPkgF = "";
    @SerializedName("trans_storage_f")
    public String transStorageF = "";
    @SerializedName("trans_insurance")
    public String transInsurance = "";
    @SerializedName("trans_misc_f")
    public String transMiscF = "";
    /**
     * Defaults to "0" rather than empty when the JSON has no delivery_st key.
     */
    @SerializedName("delivery_st")
    public String deliverySt = "0";
    @SerializedName("g_name")
    public List<String> gName;                      //货物名称
    @SerializedName("g_n")
    public List<String> gN;                        // 货物件数
    @SerializedName("g_weight")
    public List<String> gWeight;                    // 货物重量
    @SerializedName("g_pkg")
    public List<String> gPkg;                       // 包装
    @SerializedName("g_volume")
    public List<String> gVolume;                    // 体积
    @PrintField(2081)
    public String goodsWeightUnit = "";               // 重量单位

    //begin 新增字段for 开单打印
    @PrintField(1051)
    public String billingDatetime = "";             //开单日期
    public String finance; // 运费/费用合计
    /**
     * Total piece count from the key num; deliveryForWaybillInfo also copies it from a delivery
     * row.
     */
    @SerializedName("num")
    public String num; //总件数
    public String desCity = "";
    /**
     * s_g_n, s_g_name and s_g_pkg are the slash-joined forms of gN, gName and gPkg that
     * handleDataForPrint writes.
     */
    @PrintField(2011)
    public String s_g_n = "";                      //所有货物总件数
    @PrintField(2001)
    public String s_g_name = "";                  //所有货物名称  以/分割
    @PrintField(2061)
    public String s_g_pkg = "";                   //所有货物包装 以/分割保存
    //end 新增字段

    public String listToString(List<String> lists) {

        // A null list gives "", and otherwise the elements are joined with "/". So ["A", "B"]
        // becomes "A/B", and an empty list also gives "".
        if (lists == null) {
            return "";
        }
        return TextUtils.join("/", lists);
    }

    //新增字段
    @PrintField(1121)
    public String consigneeAddr = "";                              //收货人地址

    @PrintField(1091)
    public String consignorAddr = "";                              //发货人地址

    @PrintField(3141)
    public String budgetTax = "";                           // 预算方运杂费

    @PrintField(5071)
    public String operatorName = "";                     //经办人(开单人)

    @PrintField(5111)
    @SerializedName("query_num")
    public String queryNum;                         //查询密码

    @PrintField(3171)
    @SerializedName("co_delivery")
    public String coDelivery;                         //代收款

    @SerializedName("co_delivery_f")
    @PrintField(3021)
    public String coDeliveryF;                         //代收款费

    @SerializedName("co_dy_pad_st")
    public String coDeliverySt;

    @SerializedName("co_insurance")
    public String coInsurance;                              // 该保险金额为开单时运单设置的保险金额

    @SerializedName("declared_value")
    public String declaredValue;                              // 保价声明价值

    @SerializedName("insured_disp")
    public String insuredDisp;                              // 保价费

    @SerializedName("cashreturn")
    public String cashreturn;                               // 返款手续费

    /**
     * The pay_* strings use the same key names as the WaybillFinanceDispMode fields, but each
     * holds a single string amount here.
     */
    @PrintField(4001)
    @SerializedName("pay_billing")
    public String payBilling;                               // 挂账应收(元)

    @SerializedName("pay_co_delivery")
    public String payCoDelivery;                               // 代收货款应收(元)

    @PrintField(4011)
    @SerializedName("pay_arrival")
    public String payArrival;                               // 到付(元)

    @SerializedName("pay_receipt")
    public String payReceipt;                               // 回单月结(元)

    @SerializedName("pay_credit")
    public String payCredit;                               // 现金

    @SerializedName("pay_monthly")
    public String payMonthly;                               // 月结

    @SerializedName("pay_owed")
    public String payOwed;                               // 欠款

    //一、运单列表数据
    @SerializedName("receipt_cat_disp")
    public String receiptCatDisp;             //回单名称
    @SerializedName("sign_t")
    public String signTime;                   //签收时间
    @SerializedName("in_wh_t")
    public String inWhTime;                   //标记入库-入库时间
    @SerializedName("wh_w")
    public String leftWeight;                 //在库重量
    @SerializedName("wh_v")
    public String leftVolume;                 //在库体积
    @SerializedName("wh_n")
    public String leftCount;                  //在库件数
    @SerializedName("scan_in_wh_n")
    public String inStoreCount;               //扫码入库件数
    @SerializedName("mgr_name")
    public String mgrName;                    //客户经理
    @SerializedName("order_st_disp")
    public String orderStDisp;                //运单状态
    @SerializedName("order_st_point_disp")
    public String orderStPointDisp;           //当前到达地（由物流跟踪计算获取）
    @SerializedName("print_pickorder_flag")
    public String printPickupOrderState;      //是否有提货单
    @SerializedName("notice_delivery_disp")
    public String noticeDeliveryDisp;         //到货通知

    /**
     * 打印前整理开单日期、货物名称/件数/包装及经办人
     */
    public WaybillInfo handleDataForPrint() {

        // All steps share one try block. The first exception skips every later step and leaves
        // those fields at their earlier values, which are empty strings on a fresh object. A null
        // or mismatched billingDate, or a null gName, gN or gPkg list passed to TextUtils.join, is
        // enough to stop it.
        try {

            // The text is parsed with the full date-time pattern and reformatted with the date
            // pattern, so billingDatetime keeps year, month and day and drops the time.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault());
            Date date = format.parse(billingDate);
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            billingDatetime = format1.format(date);

            s_g_name = TextUtils.join("/", gName);
            s_g_n = TextUtils.join("/", gN);
            s_g_pkg = TextUtils.join("/", gPkg);
            operatorName = orderCreatorName;
        } catch (Exception e) {

        }

        // Returns the same instance for chaining, whether or not the preparation finished.
        return this;
    }

    public static WaybillInfo objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, WaybillInfo.class);
    }

    /**
     * True only for a non-empty, digits-only trayCount above zero. "3" is true and "0" is false,
     * and "-1" or "2.5" are false because isDigitsOnly rejects them. A digit string beyond the int
     * range makes Integer.parseInt throw NumberFormatException.
     */
    public boolean isBundle() {

        return !TextUtils.isEmpty(trayCount) && TextUtils.isDigitsOnly(trayCount) && Integer.parseInt(trayCount) > 0;
    }

    /**
     * Equality rests on orderNum alone, so two instances with the same order number are equal
     * whatever else they hold. The argument's orderNum is dereferenced, so it must be non-null.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof WaybillInfo && ((WaybillInfo) o).orderNum.equals(orderNum);
    }

    @SerializedName("tray_count")
    public String trayCount;                            //捆数

    /**
     * weight and volume are totals filled from the keys weight and volume, or copied by
     * deliveryForWaybillInfo.
     */
    @SerializedName("weight")
    public String weight;                               //货物总重量

    @SerializedName("volume")
    public String volume;                               //货物总体积

    /**
     * Copies only the order number, billing date, start, arrival, total price, consignee and
     * consignor names, goods names and packages, piece count, weight, volume and linked order
     * number. Every other field keeps its initializer or null. gName and gPkg end up as the same
     * list objects as the source row's, so a change to one shows in the other. deliveryOrderInfo
     * must be non-null.
     */
    public static WaybillInfo deliveryForWaybillInfo(DeliveryTableBatchDetailInfo deliveryOrderInfo) {

        WaybillInfo waybill = new WaybillInfo();
        waybill.orderNum = deliveryOrderInfo.order_num;
        waybill.billingDate = deliveryOrderInfo.billing_date;
        waybill.start = deliveryOrderInfo.start;
        waybill.arr = deliveryOrderInfo.arr;
        waybill.totalPrice = deliveryOrderInfo.total_price;
        waybill.ceeName = deliveryOrderInfo.cee_name;
        waybill.corName = deliveryOrderInfo.cor_name;
        waybill.gName = deliveryOrderInfo.g_name;
        waybill.num = deliveryOrderInfo.num;
        waybill.weight = deliveryOrderInfo.weight;
        waybill.gPkg = deliveryOrderInfo.g_pkg;
        waybill.orderLinkId = deliveryOrderInfo.od_link_id;
        waybill.volume = deliveryOrderInfo.volume;
        return waybill;
    }

    @SerializedName("order_from")
    public String orderFrom;
}
