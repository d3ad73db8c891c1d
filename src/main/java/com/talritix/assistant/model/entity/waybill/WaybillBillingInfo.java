/*
 * Holds one waybill's billing data, either parsed from server JSON or built from a locally saved
 * waybill, together with derived fields used for printing. objectFromData reads the JSON section
 * by section. It copies ext values into orderData and then calls handleDataForPrint; on a
 * JSONException it falls back to a single Gson parse of the whole string. getFromWaybillSaveBean
 * fills only orderData and always pads goods to exactly three entries before calling
 * handleDataForPrint. handleDataForPrint derives the print fields from goods, addresses and
 * baseEnum, so goods, the address objects and goodsWeightUnit must be set before it runs.
 */
package com.talritix.assistant.model.entity.waybill;

import android.text.TextUtils;

import assistant.common.util.gson.GsonProvider;

import talritix.mprint.template.PrintField;

import com.talritix.assistant.util.PermissionManager;
import com.talritix.assistant.util.WeightUnitFormatter;
import com.talritix.assistant.model.entity.common.AddressInfo;
import com.talritix.assistant.model.entity.settings.PrintSettings;
import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.util.NumberUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 运单信息的JavaBean
 *
 */
public class WaybillBillingInfo {

    /**
     * order_data : {}
     * cost_info : {}
     * tr_info : [[],[]]
     * sign_info : [[],[]]
     * delivery_info : [[],[]]
     * std_cost : [[],[]]
     * point_cost_info : [[],[]]
     * ext : {}
     */

    @SerializedName("order_data")
    public OrderDataBean orderData = new OrderDataBean();
    @SerializedName("cost_info")
    public CostInfoBean costInfo = new CostInfoBean();
    /**
     * Each of the list-of-lists sections (tr_info, sign_info, delivery_info, std_cost, trans_info,
     * point_cost_info) is an outer array of groups, and each group is an array of key/name
     * entries. objectFromData rebuilds the grouping group by group, so the outer order matches the
     * JSON.
     */
    @SerializedName("tr_info")
    public List<List<TrInfoBean>> trInfo = new ArrayList<>();
    @SerializedName("sign_info")
    public List<List<SignInfoBean>> signInfo = new ArrayList<>();
    @SerializedName("delivery_info")
    public List<List<DeliveryInfoBean>> deliveryInfo = new ArrayList<>();
    @SerializedName("std_cost")
    public List<List<StdCostBean>> stdCost = new ArrayList<>();
    @SerializedName("trans_info")
    public List<List<TransInfoBean>> transInfo = new ArrayList<>();
    @SerializedName("point_cost_info")
    public List<List<PointCostInfoBean>> pointCostInfo = new ArrayList<>();
    /**
     * objectFromData reads this before order_data because several of its values are copied into
     * the freshly parsed orderData. It defaults to an empty bean, so those copies yield "" when
     * ext is missing.
     */
    @SerializedName("ext")
    public ExtBean extBean = new ExtBean();
    @SerializedName("order_flags")
    public OrderFlag orderFlags =new OrderFlag();
    @SerializedName("shuttle_info")
    public ShuttleInfo shuttleInfo = new ShuttleInfo();
    @SerializedName("pickup_info")
    public PickupInfo pickupInfo = new PickupInfo();
    /**
     * objectFromData reads this with an explicit "" fallback, so a missing key leaves it empty
     * rather than null.
     */
    @SerializedName("truck_history_trace_url")
    public String truckHistoryTraceURL = "";
    // 打印专用
    public PrintSettings mPrintSettings = new PrintSettings();



    /**
     * Converts a locally saved waybill into billing info for printing. Only orderData is filled;
     * every other section keeps its empty default. waybillSave, its start_info and its arr_info
     * are dereferenced directly, so none of them may be null.
     */
    public static WaybillBillingInfo getFromWaybillSaveBean(WaybillSaveBean waybillSave) {

        WaybillBillingInfo info = new WaybillBillingInfo();


        info.orderData.orderNum = waybillSave.order_num; // 运单号
        info.orderData.billingDate = waybillSave.billing_date;
        info.orderData.goodsNum = waybillSave.goods_num;
        // Values the save bean does not carry are set to empty strings instead of being left null,
        // which keeps the print output blank for them.
        info.orderData.entrustNum = "";

        info.orderData.coPayAdvPaid = waybillSave.co_pay_adv_paid;
        info.orderData.startPoint = waybillSave.start_point + "";
        info.orderData.routeNick = waybillSave.route_nick;
        info.orderData.corName = waybillSave.cor_name;
        info.orderData.corMobile = waybillSave.cor_mobile;
        // The consignor and consignee address objects are created with an empty showVal so that
        // handleDataForPrint can read consignorAddr and consigneeAddr without a null dereference.
        // Only the start and arrival addresses get a real showVal from the save bean.
        info.orderData.corAddrInfo = new AddressInfo();
        info.orderData.corAddrInfo.showVal = "";
        info.orderData.corIdNum = "";

        info.orderData.ceeName = waybillSave.cee_name;
        info.orderData.ceeMobile = waybillSave.cee_mobile;
        info.orderData.ceeAddrInfo = new AddressInfo();
        info.orderData.ceeAddrInfo.showVal = "";
        info.orderData.startInfo = new AddressInfo();
        info.orderData.startInfo.showVal = waybillSave.start_info.show_val;
        info.orderData.arrInfo = new AddressInfo();
        info.orderData.arrInfo.showVal = waybillSave.arr_info.show_val;
        info.orderData.arrPointName = waybillSave.arr_point_name;
        // trsp_mode feeds both deliveryModeDisp here and deliveryMode below, so the display field
        // and the code field hold the same value on this path.
        info.orderData.deliveryModeDisp = waybillSave.trsp_mode;

        // Goods are copied into exactly three slots. Slot k takes the k-th saved entry if it
        // exists and otherwise stays an empty WaybillGoodsBean. For example, two saved goods give
        // [g0, g1, empty]; a fourth saved entry is dropped.
        WaybillGoodsBean goodsBean = new WaybillGoodsBean();
        info.orderData.goods = new ArrayList<>();
        if (waybillSave.goods != null && waybillSave.goods.size() > 0) {
            WaybillSaveBean.GoodsBean goods = waybillSave.goods.get(0);
            goodsBean.name = goods.name;
            goodsBean.num = goods.num;
            goodsBean.weight = goods.weight;
            goodsBean.volume = goods.volume;
            goodsBean.unitP = goods.unit_p;
            goodsBean.pkg = goods.pkg;
            goodsBean.unitPriceUnit = goods.unit_p_unit;
        }
        WaybillGoodsBean goodsBean2 = new WaybillGoodsBean();
        if (waybillSave.goods != null && waybillSave.goods.size() > 1) {
            WaybillSaveBean.GoodsBean goods2 = waybillSave.goods.get(1);
            goodsBean2.name = goods2.name;
            goodsBean2.num = goods2.num;
            goodsBean2.weight = goods2.weight;
            goodsBean2.volume = goods2.volume;
            goodsBean2.unitP = goods2.unit_p;
            goodsBean2.pkg = goods2.pkg;
            goodsBean2.unitPriceUnit = goods2.unit_p_unit;
        }
        WaybillGoodsBean goodsBean3 = new WaybillGoodsBean();
        if (waybillSave.goods != null && waybillSave.goods.size() > 2) {
            WaybillSaveBean.GoodsBean goods2 = waybillSave.goods.get(2);
            goodsBean3.name = goods2.name;
            goodsBean3.num = goods2.num;
            goodsBean3.weight = goods2.weight;
            goodsBean3.volume = goods2.volume;
            goodsBean3.unitP = goods2.unit_p;
            goodsBean3.pkg = goods2.pkg;
            goodsBean3.unitPriceUnit = goods2.unit_p_unit;
        }

        // All three slots are added even when empty. handleDataForPrint skips blank values, so an
        // empty slot adds nothing to the joined summaries.
        info.orderData.goods.add(goodsBean);
        info.orderData.goods.add(goodsBean2);
        info.orderData.goods.add(goodsBean3);

        info.orderData.deliveryMode = waybillSave.trsp_mode;
        info.orderData.noticeDelivery = "0";
        info.orderData.operatorName = waybillSave.mgr_id;
        info.orderData.receiptN = waybillSave.receipt_n;

        // Fee and payment amounts are copied as strings without any recalculation, so totalPrice
        // and the pay fields are exactly what the save bean holds.
        info.orderData.coFreightF = waybillSave.co_freight_f;
        info.orderData.coDelivery = waybillSave.co_delivery;
        info.orderData.coDeliveryFee = waybillSave.co_delivery_fee;
        info.orderData.coDeliveryF = waybillSave.co_delivery_f;
        info.orderData.coPayAdv = waybillSave.co_pay_adv;
        info.orderData.declaredValue = waybillSave.declared_value;
        info.orderData.coInsurance = waybillSave.co_insurance;
        info.orderData.coPickupF = waybillSave.co_pickup_f;
        info.orderData.coHandlingF = waybillSave.co_handling_f;
        info.orderData.coUpstairF = waybillSave.co_upstairs_f;
        info.orderData.coPkgF = waybillSave.co_pkg_f;
        info.orderData.coTransF = waybillSave.co_trans_f;
        info.orderData.coInstallF = waybillSave.co_install_f;
        info.orderData.coMiscF = waybillSave.co_misc_f;

        info.orderData.cashreturn = waybillSave.cashreturn;
        info.orderData.discount = waybillSave.discount; //优惠金额

        info.orderData.totalPrice = waybillSave.total_price;

        info.orderData.payBilling = waybillSave.pay_billing;
        info.orderData.payArrival = waybillSave.pay_arrival;
        info.orderData.payMonthly = waybillSave.pay_monthly;
        info.orderData.payReceipt = waybillSave.pay_receipt;
        info.orderData.payOwed = waybillSave.pay_owed;
        info.orderData.payCoDelivery = waybillSave.pay_co_delivery;

        info.orderData.payMode = waybillSave.pay_mode;
        info.orderData.payModeDisp = waybillSave.pay_mode_name;
        info.orderData.remark = waybillSave.remark;

        // Runs last so that goods and the address objects created above exist. goodsWeightUnit is
        // still "" on this path, so weights are joined as given, without the ton conversion.
        info.orderData.handleDataForPrint();

        return info;
    }


    // 逐项手动解析，JSON 解析失败时整体交给 Gson
    public static WaybillBillingInfo objectFromData(String str) {

        // Parse order: ext, order_data, the six grouped key/name sections, then cost_info,
        // order_flags, shuttle_info, pickup_info and the trace URL. Any JSONException stops the
        // remaining steps and switches to the Gson fallback in the catch block.
        WaybillBillingInfo info = new WaybillBillingInfo();
        Gson gson = GsonProvider.getGson();
        try {
            JSONObject root = new JSONObject(str);
            // Print settings come from PermissionManager only on this path; the Gson fallback
            // leaves the default PrintSettings instance.
            info.mPrintSettings = PermissionManager.getInstance().getPrintSettings();

            // optJSONObject returns null when ext is absent or not an object, and in that case
            // extBean keeps its defaults.
            if (root.optJSONObject("ext") != null) {
                info.extBean = ExtBean.objectFromData(root.optString("ext", ""));
            }

            JSONObject tempOrderData = root.optJSONObject("order_data");
            // This replaces the default orderData object entirely, so every value meant for it has
            // to be assigned after this line.
            info.orderData = OrderDataBean.objectFromData(tempOrderData.toString());

            // 方便打印
            info.orderData.goodsWeightUnit = WeightUnitFormatter.currentUnitLabel();
            // The unit label is set just above, before handleDataForPrint, so that a unit of "T"
            // makes it convert weights. These lines copy the ext department and address-remark
            // values into orderData's print fields.
            info.orderData.arrPointCode = info.extBean.arrPointCode;
            info.orderData.mDepartmentName = info.extBean.mDepartmentName;
            info.orderData.mDepartmentAddr = info.extBean.mDepartmentAddr;
            info.orderData.mDepartmentPhone = info.extBean.mDepartmentPhone;
            info.orderData.startPointAddrRemark = info.extBean.startPointAddrRemark;
            info.orderData.arrPointAddrRemark = info.extBean.arrPointAddrRemark;

            // Any exception inside handleDataForPrint is caught there, so a bad date or a missing
            // address does not abort this parse; only the derived fields after the failing step
            // stay unset.
            info.orderData.handleDataForPrint();

            // Every outer element of tr_info must itself be an array, because getJSONArray throws
            // JSONException otherwise, which sends the whole parse to the Gson fallback. Each
            // inner element is converted by Gson from its JSON text.
            List<List<TrInfoBean>> tempTrInfoList = new ArrayList<>();
            JSONArray tempTrInfos = root.optJSONArray("tr_info");
            for (int i = 0; i < tempTrInfos.length(); i++) {
                List<TrInfoBean> temp_tr = new ArrayList<>();
                JSONArray temp1 = tempTrInfos.getJSONArray(i);
                for (int j = 0; j < temp1.length(); j++) {
                    TrInfoBean bean = TrInfoBean.objectFromData(temp1.get(j).toString());
                    temp_tr.add(bean);
                }
                tempTrInfoList.add(temp_tr);
            }
            info.trInfo = tempTrInfoList;


            List<List<SignInfoBean>> signInfoList = new ArrayList<>();
            JSONArray signInfos = root.optJSONArray("sign_info");
            for (int i = 0; i < signInfos.length(); i++) {
                List<SignInfoBean> temp_tr = new ArrayList<>();
                JSONArray temp1 = signInfos.getJSONArray(i);
                for (int j = 0; j < temp1.length(); j++) {

                    SignInfoBean bean = SignInfoBean.objectFromData(temp1.get(j).toString());
                    // For the entry whose key is 签收照片 (signing photo), name is replaced by the
                    // entry's whole JSON text rather than its parsed name. This is why
                    // SignInfoBean.name is typed Object.
                    if ("签收照片".equals(bean.key)) {
                        bean.name = temp1.get(j).toString();
                    }
                    temp_tr.add(bean);
                }
                signInfoList.add(temp_tr);
            }
            info.signInfo = signInfoList;


            // delivery_info, std_cost, trans_info and point_cost_info below follow the same
            // two-level loop as tr_info, each into its own bean type.
            List<List<DeliveryInfoBean>> deliveyrInfoList = new ArrayList<>();
            JSONArray deliveryInfos = root.optJSONArray("delivery_info");
            for (int i = 0; i < deliveryInfos.length(); i++) {
                List<DeliveryInfoBean> temp_tr = new ArrayList<>();
                JSONArray temp1 = deliveryInfos.getJSONArray(i);
                for (int j = 0; j < temp1.length(); j++) {
                    DeliveryInfoBean bean = DeliveryInfoBean.objectFromData(temp1.get(j).toString());
                    temp_tr.add(bean);
                }
                deliveyrInfoList.add(temp_tr);
            }
            info.deliveryInfo = deliveyrInfoList;

            List<List<StdCostBean>> std_cost_List = new ArrayList<>();
            JSONArray std_costs = root.optJSONArray("std_cost");
            for (int i = 0; i < std_costs.length(); i++) {
                List<StdCostBean> temp_tr = new ArrayList<>();
                JSONArray temp1 = std_costs.getJSONArray(i);
                for (int j = 0; j < temp1.length(); j++) {
                    StdCostBean bean = StdCostBean.objectFromData(temp1.get(j).toString());
                    temp_tr.add(bean);
                }
                std_cost_List.add(temp_tr);
            }
            info.stdCost = std_cost_List;

            List<List<TransInfoBean>> trans_info_List = new ArrayList<>();
            JSONArray trans_Info = root.optJSONArray("trans_info");
            for (int i = 0; i < trans_Info.length(); i++) {
                List<TransInfoBean> temp_tr = new ArrayList<>();
                JSONArray temp1 = trans_Info.getJSONArray(i);
                for (int j = 0; j < temp1.length(); j++) {
                    TransInfoBean bean = TransInfoBean.objectFromData(temp1.get(j).toString());
                    temp_tr.add(bean);
                }
                trans_info_List.add(temp_tr);
            }
            info.transInfo = trans_info_List;


            List<List<PointCostInfoBean>> point_cost_info_List = new ArrayList<>();
            JSONArray point_cost_info = root.optJSONArray("point_cost_info");
            for (int i = 0; i < point_cost_info.length(); i++) {
                List<PointCostInfoBean> temp_tr = new ArrayList<>();
                JSONArray temp1 = point_cost_info.getJSONArray(i);
                for (int j = 0; j < temp1.length(); j++) {
                    PointCostInfoBean bean = PointCostInfoBean.objectFromData(temp1.get(j).toString());
                    temp_tr.add(bean);
                }
                point_cost_info_List.add(temp_tr);
            }
            info.pointCostInfo = point_cost_info_List;


            // optString yields "" when cost_info is absent; the resulting value is whatever
            // CostInfoBean.objectFromData makes of that empty text.
            info.costInfo = CostInfoBean.objectFromData(root.optString("cost_info"));

            // If order_flags is absent, optString gives "" and Gson returns null for empty input,
            // so orderFlags becomes null instead of keeping its default bean.
            info.orderFlags = OrderFlag.objectFromData(root.optString("order_flags"));

            // The same empty-input rule applies here and to pickup_info: a missing section leaves
            // the field null rather than an empty wrapper.
            info.shuttleInfo = gson.fromJson(root.optString("shuttle_info"), ShuttleInfo.class);

            info.pickupInfo = gson.fromJson(root.optString("pickup_info"), PickupInfo.class);

            info.truckHistoryTraceURL = root.optString("truck_history_trace_url", "");

        } catch (JSONException e) {
            // The stack trace is only printed. The whole string is then parsed again by Gson,
            // which discards the partly built info, does not copy the ext values and does not call
            // handleDataForPrint.
            e.printStackTrace();
            info = GsonProvider.getGson().fromJson(str, WaybillBillingInfo.class);
        }

        return info;
    }

    /**
     * Wrapper around the data array of shuttle_info. Gson parses it directly from that section's
     * text.
     */
    public static class ShuttleInfo {
        @SerializedName("data")
        public ArrayList<ShuttleData> data = new ArrayList<>();
    }

    /**
     * Every field is a String even where the value is numeric, such as weight, volume or num, so
     * callers must parse these before doing arithmetic.
     */
    public static class ShuttleData {
        @SerializedName("b_dr_name")
        public String bDrName;
        @SerializedName("b_dr_phone")
        public String bDrPhone;
        @SerializedName("b_remark")
        public String bRemark;
        @SerializedName("b_shuttle_f")
        public String bShuttleF;
        @SerializedName("b_tr_num")
        public String bTrNum;
        @SerializedName("bsc_type")
        public String bscType;
        @SerializedName("com_id")
        public String comId;
        @SerializedName("com_name")
        public String comName;
        @SerializedName("num")
        public String num;
        @SerializedName("op_name")
        public String opName;
        @SerializedName("shuttle_arr_com_id")
        public String shuttleArrComId;
        @SerializedName("shuttle_arr_op_name")
        public String shuttleArrOpName;
        @SerializedName("shuttle_arr_t")
        public String shuttleArrT;
        @SerializedName("shuttle_batch")
        public String shuttleBatch;
        @SerializedName("shuttle_dst_city")
        public String shuttleDstCity;
        @SerializedName("shuttle_st")
        public String shuttleSt;
        @SerializedName("shuttle_truck_com_id")
        public String shuttleTruckComId;
        @SerializedName("shuttle_truck_op_name")
        public String shuttleTruckOpName;
        @SerializedName("shuttle_truck_t")
        public String shuttleTruckT;
        @SerializedName("volume")
        public String volume;
        @SerializedName("weight")
        public String weight;
    }

    /**
     * Wrapper around the data array of pickup_info. It is built the same way as ShuttleInfo, and a
     * missing array keeps the empty default list.
     */
    public static class PickupInfo {
        @SerializedName("data")
        public ArrayList<PickupData> data = new ArrayList<>();
    }

    /**
     * All values, including fees, times and amounts, are kept as raw strings exactly as received.
     */
    public static class PickupData {
        @SerializedName("b_pickup_com_id")
        public String bPickupComId;
        @SerializedName("b_pickup_dr_phone")
        public String bPickupDrPhone;
        @SerializedName("b_pickup_t")
        public String bPickupT;
        @SerializedName("b_pickup_batch")
        public String bPickupBatch;
        @SerializedName("volume")
        public String volume;
        @SerializedName("b_pickup_f")
        public String bPickupF;
        @SerializedName("pickup_st")
        public String pickupSt;
        @SerializedName("b_pickup_finish_t")
        public String bPickupFinishT;
        @SerializedName("weight")
        public String weight;
        @SerializedName("b_pickup_tr_num")
        public String bPickupTrNum;
        @SerializedName("pickup_f")
        public String pickupF;
        @SerializedName("num")
        public String num;
        @SerializedName("b_pickup_operator")
        public String bPickupOperator;
        @SerializedName("b_pickup_dr_name")
        public String bPickupDrName;
        @SerializedName("b_pickup_remark")
        public String bPickupRemark;
        @SerializedName("pickup_finish_com_id")
        public String pickupFinishComId;
        @SerializedName("pickup_finish_operator")
        public String pickupFinishOperator;
    }

    /**
     * Carried by ExtBean.memberInfo, which has no default, so it is null whenever ext lacks
     * member_info.
     */
    public static class MemberInfo implements Serializable {
        // 会员卡号
        @SerializedName("member_code")
        public String memberCode;
        @SerializedName("shipper_phone")
        public String shipperPhone;
        @SerializedName("co_delivery_mode")
        public String coDeliveryMode;
        @SerializedName("contact_phone")
        public String contactPhone;
        // 持卡人
        @SerializedName("card_holder")
        public String cardHolder;
        // 开户行
        @SerializedName("open_bank")
        public String openBank;
        // 银行卡号
        @SerializedName("bank_card_num")
        public String bankCardNum;
    }

    /**
     * One key/name entry of point_cost_info. objectFromData parses a single element's JSON text.
     */
    public static class PointCostInfoBean {
        @SerializedName("key")
        public String key;
        @SerializedName("name")
        public String name;

        public static PointCostInfoBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, PointCostInfoBean.class);
        }
    }

    /**
     * One key/name entry of trans_info, parsed from one element's JSON text by Gson.
     */
    public static class TransInfoBean {
        @SerializedName("key")
        public String key;
        @SerializedName("name")
        public String name;

        public static TransInfoBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, TransInfoBean.class);
        }
    }

    /**
     * One key/name entry of std_cost. It is parsed per element, like the other grouped sections.
     */
    public static class StdCostBean {
        @SerializedName("key")
        public String key;
        @SerializedName("name")
        public String name;

        public static StdCostBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, StdCostBean.class);
        }
    }

    /**
     * One key/name entry of delivery_info. It is parsed per element, like the other grouped
     * sections.
     */
    public static class DeliveryInfoBean {
        @SerializedName("key")
        public String key;
        @SerializedName("name")
        public String name;

        public static DeliveryInfoBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, DeliveryInfoBean.class);
        }
    }

    public static class SignInfoBean {
        @SerializedName("key")
        public String key;
        /**
         * Typed Object because objectFromData may overwrite it with the raw JSON text of the
         * entry, and because the JSON value need not be a string.
         */
        @SerializedName("name")
        public Object name;

        public static SignInfoBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, SignInfoBean.class);
        }
    }

    /**
     * A value paired with an editable flag. When the flag is absent, editable keeps the primitive
     * default false after the Gson parse.
     */
    public static class RcvStnInfo {
        @SerializedName("value")
        public String value;
        @SerializedName("editable")
        public boolean editable;

        public static RcvStnInfo objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, RcvStnInfo.class);
        }
    }

    /**
     * Serializable because it is also used as the element type of OrderDataBean.productLine.
     */
    public static class TrInfoBean implements Serializable {
        @SerializedName("key")
        public String key;
        @SerializedName("name")
        public String name;

        public static TrInfoBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, TrInfoBean.class);
        }
    }

    public static class OrderDataBean implements Serializable {
        @SerializedName("arr_info")
        public AddressInfo arrInfo;
        @SerializedName("cee_addr_info")
        public AddressInfo ceeAddrInfo;
        @SerializedName("cee_addr_remark")
        public String ceeAddrRemark;
        @SerializedName("cee_com")
        public String ceeCom;
        @SerializedName("cee_customer_no")
        public String ceeCustomerNo;
        @SerializedName("cee_id_num")
        public String ceeIdNum;
        @SerializedName("cee_industry")
        public String ceeIndustry;
        @PrintField(1111)
        @SerializedName("cee_mobile")
        public String ceeMobile;
        @PrintField(1101)
        @SerializedName("cee_name")
        public String ceeName;
        @SerializedName("cee_phone")
        public String ceePhone;
        @SerializedName("app_sign_em_ac_ss")
        public String collectMoneyState;
        @SerializedName("cor_addr_info")
        public AddressInfo corAddrInfo;
        @SerializedName("cor_addr_remark")
        public String corAddrRemark;
        @SerializedName("cor_com")
        public String corCom;
        @SerializedName("cor_customer_no")
        public String corCustomerNo;
        @PrintField(1084)
        @SerializedName("cor_id_num")
        public String corIdNum;
        @SerializedName("cor_industry")
        public String corIndustry;
        // 发货人电话
        @PrintField(1081)
        @SerializedName("cor_mobile")
        public String corMobile;
        @PrintField(1071)
        @SerializedName("cor_name")
        public String corName;
        @SerializedName("cor_phone")
        public String corPhone;
        @PrintField(2051)
        @SerializedName("delivery_mode")
        public String deliveryMode;
        @SerializedName("delivery_mode_disp")
        public String deliveryModeDisp;
        @PrintField(1061)
        @SerializedName("entrust_num")
        public String entrustNum;
        @SerializedName("expected_release_time")
        public String expectedReleaseTime;
        /**
         * This has no default. If it is null, handleDataForPrint fails at its goods loop, and its
         * catch leaves billingDatetime as the only derived field that was set.
         */
        @SerializedName("goods")
        public List<WaybillGoodsBean> goods;
        @SerializedName("mileage")
        public String mileage;
        @SerializedName("notice_delivery")
        public String noticeDelivery;
        @PrintField(1021)
        @SerializedName("order_num")
        public String orderNum;
        @SerializedName("order_st")
        public String orderSt;
        @SerializedName("order_st_point")
        public String orderStPoint;
        @SerializedName("pickup")
        public String pickup;
        @SerializedName("print_pickorder_flag")
        public String printPickupOrderState;
        @SerializedName("product_line")
        public ArrayList<TrInfoBean> productLine;
        @SerializedName("product_type")
        public String productType;
        @PrintField(5111)
        @SerializedName("query_num")
        public String queryNum;
        @SerializedName("rcv_stn")
        public String rcvStn;
        @SerializedName("receipt_cat")
        public String receiptCat;
        @SerializedName("receipt_num")
        public String receiptNum;
        @SerializedName("receipt_require")
        public String receiptRequire;
        @SerializedName("service_type")
        public String serviceType;
        @SerializedName("shud_arr_date")
        public String shudArrDate;
        @SerializedName("sign_st")
        public String signState;
        @SerializedName("start_info")
        public AddressInfo startInfo;
        @SerializedName("start_point")
        public String startPoint;
        @SerializedName("truck_length")
        public String truckLength;
        @SerializedName("truck_type")
        public String truckType;
        @SerializedName("xpcd_arr_date")
        public String xpcdArrDate;
        @SerializedName("billing_date")
        public String billingDate = "";
        /**
         * Defaults to a non-null bean, but an explicit null in the JSON replaces it, which is why
         * handleDataForPrint checks it for null.
         */
        @SerializedName("base_enum")
        public BaseEnum baseEnum = new BaseEnum();
        @PrintField(1171)
        @SerializedName("arr_point")
        public String arr_point = "";
        @SerializedName("arr_point_name")
        public String arrPointName = "";
        @PrintField(1172)
        @SerializedName("arr_point_code")
        public String arrPointCode = "";
        // 运费
        @PrintField(3001)
        @SerializedName("co_freight_f")
        public String coFreightF = "0";
        // 其他费用
        @PrintField(3151)
        @SerializedName("co_misc_f")
        public String coMiscF = "0";
        @PrintField(3145)
        @SerializedName("co_make_f")
        public String coMakeF = "0";
        // 总费用
        @PrintField(3161)
        @SerializedName("total_price")
        public String totalPrice = "0";
        @SerializedName("tax_inc")
        public String taxInc = "0";
        @SerializedName("rebate")
        public String rebate = "0";
        @SerializedName("rebate_paid")
        public String rebatePaid = "";
        @SerializedName("rebate_name")
        public String rebateName = "0";
        @SerializedName("rebate_phone")
        public String rebatePhone = "0";
        // 提货费
        @PrintField(3061)
        @SerializedName("co_pickup_f")
        public String coPickupF = "0";
        @SerializedName("co_receipt_f")
        public String coReceiptF = "0";
        @PrintField(3071)
        @SerializedName("co_handling_f")
        public String coHandlingF = "0";
        // 楼层费
        @PrintField(3081)
        @SerializedName("co_upstairs_f")
        public String coUpstairF = "0";
        // 运单声明值
        @PrintField(3011)
        @SerializedName("declared_value")
        public String declaredValue = "0";
        // 保险费
        @PrintField(3051)
        @SerializedName("co_insurance")
        public String coInsurance = "0";
        @PrintField(3091)
        @SerializedName("co_trans_f")
        public String coTransF = "0";
        // 包装费
        @PrintField(3111)
        @SerializedName("co_pkg_f")
        public String coPkgF = "0";
        // 进仓费
        @PrintField(3131)
        @SerializedName("co_in_wh_f")
        public String coInWhF = "0";
        // 仓储费
        @PrintField(3121)
        @SerializedName("co_storage_f")
        public String coStorageF = "0";
        @PrintField(3021)
        @SerializedName("co_delivery_f")
        public String coDeliveryF = "0";
        // 安装费
        @PrintField(3101)
        @SerializedName("co_install_f")
        public String coInstallF = "0";
        @PrintField(3031)
        @SerializedName("co_pay_adv")
        public String coPayAdv = "0";
        @PrintField(3034)
        @SerializedName("co_pay_adv_paid")
        public String coPayAdvPaid = "0";
        @PrintField(3041)
        @SerializedName("co_delivery_adv")
        public String coDeliveryAdv = "0";
        @SerializedName("cor_pick_dist")
        public String pickDistance = "";
        @SerializedName("cee_pick_dist")
        public String deliveryDistance = "";
        @PrintField(4001)
        @SerializedName("pay_billing")
        public String payBilling = "";
        @SerializedName("pay_billing_paid")
        public String payBillingPaid = "";
        @PrintField(4011)
        @SerializedName("pay_arrival")
        public String payArrival = "";
        // 回付
        @PrintField(4021)
        @SerializedName("pay_owed")
        public String payOwed = "";
        // 月结
        @PrintField(4041)
        @SerializedName("pay_monthly")
        public String payMonthly = "";
        @PrintField(4031)
        @SerializedName("pay_receipt")
        public String payReceipt = "";
        @PrintField(4051)
        @SerializedName("pay_credit")
        public String payCredit = "";
        @PrintField(4061)
        @SerializedName("pay_co_delivery")
        public String payCoDelivery = "";
        @PrintField(4071)
        @SerializedName("pay_mode")
        public String payMode = "";
        @SerializedName("pay_mode_disp")
        public String payModeDisp = "";
        @PrintField(1031)
        @SerializedName("goods_num")
        public String goodsNum = "";
        @PrintField(2041)
        @SerializedName("receipt_n")
        public String receiptN = "";
        @PrintField(5041)
        @SerializedName("remark")
        public String remark = "";
        @PrintField(3201)
        @SerializedName("cashreturn")
        public String cashreturn = "";
        @SerializedName("cashreturn_paid")
        public String cashreturnPaid = "";
        @SerializedName("cashreturn_name")
        public String cashreturnName = "";
        @SerializedName("cashreturn_phone")
        public String cashreturnPhone = "";
        @PrintField(3211)
        @SerializedName("discount")
        public String discount = "";
        @SerializedName("discount_name")
        public String discountName = "";
        @SerializedName("discount_phone")
        public String discountPhone = "";
        @PrintField(3171)
        @SerializedName("co_delivery")
        public String coDelivery = "";
        @SerializedName("co_delivery_mode")
        public String coDeliveryMode = "";
        @SerializedName("co_delivery_release_days")
        public String coDeliveryReleaseDays = "";
        @SerializedName("co_delivery_freight")
        public String coDeliveryFreight = "";
        @PrintField(3181)
        @SerializedName("co_delivery_fee")
        public String coDeliveryFee = "";
        @PrintField(2071)
        @SerializedName("trsp_mode")
        public String transportMode = "";
        @SerializedName("trans_mode")
        public String transMode = "";
        @PrintField(5151)
        @SerializedName("order_creator_name")
        public String orderCreatorName = "";
        /**
         * Has no JSON key of its own; handleDataForPrint fills it from the telephone value inside
         * baseEnum.orderCreator.
         */
        @PrintField(5161)
        public String orderCreatorPhone = "";
        // 线路简称
        @PrintField(1181)
        @SerializedName("route_nick")
        public String routeNick = "";
        @PrintField(5171)
        @SerializedName("should_received")
        public String shouldReceived = "";
        @PrintField(5091)
        @SerializedName("qrcode")
        public String qrcode = "";
        @PrintField(5011)
        @SerializedName("start_point_phone")
        public String startPointPhone = "";
        @PrintField(5031)
        @SerializedName("arr_point_phone")
        public String arr_point_phone = "";
        @PrintField(5001)
        @SerializedName("start_point_addr")
        public String startPointAddr = "";
        @PrintField(5021)
        @SerializedName("arr_point_addr")
        public String arrPointAddr = "";
        @SerializedName("mgr_name")
        public String mgrName = "";

        /**
         * 打印字段
         */
        @PrintField(1051)
        public String billingDatetime = "";
        /**
         * srcName takes startInfo.showVal as it stands, while srcCity falls back to startInfo.city
         * when showVal is empty.
         */
        @PrintField(1191)
        public String srcName = "";
        @PrintField(1041)
        public String srcCity = "";
        @PrintField(5181)
        public String srcArea = "";
        // 下游目的地
        @PrintField(1201)
        public String desName = "";
        // 目的城市
        @PrintField(1042)
        public String desCity = "";
        @PrintField(5191)
        public String desArea = "";

        // 总重量
        @PrintField(2021)
        public String s_g_weight = "";
        // 总体积
        @PrintField(2031)
        public String s_g_volume = "";
        // 总件数
        @PrintField(2011)
        public String s_g_n = "";
        // 总品名
        @PrintField(2001)
        public String s_g_name= "";
        // 总包装
        @PrintField(2061)
        public String s_g_pkg= "";

        /**
         * Set from ceeAddrInfo.showVal by handleDataForPrint, and consignorAddr below from
         * corAddrInfo.showVal.
         */
        @PrintField(1121)
        public String consigneeAddr = "";
        @PrintField(1091)
        public String consignorAddr = "";
        @PrintField(3141)
        public String budgetTax = "";
        @PrintField(5071)
        public String operatorName = "";
        /**
         * Must be set before handleDataForPrint runs. Only the exact value "T" makes that method
         * divide each goods weight by 1000.
         */
        @PrintField(2081)
        public String goodsWeightUnit = "";
        /**
         * These three department fields and the two address remarks below are copied from ExtBean
         * in objectFromData; getFromWaybillSaveBean leaves them "".
         */
        @PrintField(5241)
        public String mDepartmentName = "";
        @PrintField(5251)
        public String mDepartmentPhone = "";
        @PrintField(5261)
        public String mDepartmentAddr = "";
        @PrintField(5004)
        public String startPointAddrRemark = "";
        @PrintField(5024)
        public String arrPointAddrRemark = "";

        /**
         * Plain Gson parse with no derived fields; callers must call handleDataForPrint afterwards
         * to fill the print fields.
         */
        public static OrderDataBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, OrderDataBean.class);
        }

        /**
         * Derives the print fields in a fixed order: date, goods summaries, source, destination,
         * operator and creator phone, then addresses. The whole body is in one try block, so the
         * first failure skips every later step, while fields already assigned keep their new
         * values.
         */
        public void handleDataForPrint() {

            // 日期
            try {
                // billingDate is parsed with date and time, then reformatted as yyyy-MM-dd, so the
                // time part is dropped. A value that does not match the pattern throws and ends
                // the method through the catch.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault());
                SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                if(TextUtils.isEmpty(billingDate)){
                    billingDatetime = "";
                }else {
                    billingDatetime = timeFormat.format(simpleDateFormat.parse(billingDate));
                }
                // 汇总各货物的品名、数量、重量、体积、包装
                List<String> names = new ArrayList<>();                         // 品名
                List<String> numbers = new ArrayList<>();                        // 数量
                List<String> weights = new ArrayList<>();                        // 重量
                List<String> volumes = new ArrayList<>();                        // 体积
                List<String> packages = new ArrayList<>();                        // 包装
                List<String> unitPrices = new ArrayList<>();                        // 单价
                // A blank value is skipped per field, so the joined lists can differ in length.
                // For example, names ["A", "", "B"] with numbers ["1", "2", "3"] give s_g_name
                // "A/B" but s_g_n "1/2/3".
                for (int i = 0; i < goods.size(); i++) {
                    WaybillGoodsBean goodsBean = goods.get(i);
                    if (!TextUtils.isEmpty(goodsBean.name)) {
                        names.add(goodsBean.name);
                    }

                    if (!TextUtils.isEmpty(goodsBean.num)) {
                        numbers.add(goodsBean.num);
                    }

                    if (!TextUtils.isEmpty(goodsBean.weight)) {
                        // Weight is divided by 1000 and passed to NumberFormatUtil.roundTo with 3.
                        // For example, "1500" becomes 1.5 before rounding. Any other unit keeps
                        // the weight text unchanged.
                        if(TextUtils.equals(goodsWeightUnit, "T")){
                            weights.add(String.valueOf(NumberFormatUtil.roundTo(NumberUtils.parseDouble(goodsBean.weight)/1000, 3)));
                        }else {
                            weights.add(goodsBean.weight);
                        }
                    }

                    if (!TextUtils.isEmpty(goodsBean.volume)) {
                        volumes.add(goodsBean.volume);
                    }
                    if (!TextUtils.isEmpty(goodsBean.pkg)) {
                        packages.add(goodsBean.pkg);
                    }
                }
                // Values are joined with "/". Two goods named "A" and "B" give "A/B", and no goods
                // give "".
                s_g_name = TextUtils.join("/", names);
                s_g_n = TextUtils.join("/", numbers);
                this.s_g_weight = TextUtils.join("/", weights);
                s_g_volume = TextUtils.join("/", volumes);
                s_g_pkg = TextUtils.join("/", packages);

                // 发货地的信息

                this.srcName = this.startInfo.showVal;
                // startInfo must be non-null here; a null startInfo throws and leaves the source,
                // destination, operator and address fields at their previous values.
                this.srcCity = TextUtils.isEmpty(this.startInfo.showVal) ? this.startInfo.city : this.startInfo.showVal;
                // Province, city and district are concatenated without a separator, and srcArea
                // falls back to showVal only when that concatenation is empty.
                this.srcArea = TextUtils.join("", new String[]{this.startInfo.province, this.startInfo.city, this.startInfo.district});
                this.srcArea = TextUtils.isEmpty(this.srcArea) ? this.startInfo.showVal : this.srcArea;

                // 到达地的信息

                this.desCity = TextUtils.isEmpty(this.arrInfo.showVal) ? this.arrInfo.city : this.arrInfo.showVal;
                // Built the same way as srcArea, from the arrival address, with the same fallback
                // to arrInfo.showVal.
                this.desArea = TextUtils.join("", new String[]{this.arrInfo.province , this.arrInfo.city, this.arrInfo.district});
                this.desArea = TextUtils.isEmpty(this.desArea) ? this.arrInfo.showVal : this.desArea;

                // Takes the creator name from order_data, which is "" when the JSON lacks
                // order_creator_name.
                this.operatorName = this.orderCreatorName;
                // desName is only overwritten when arrPoint is present, so it otherwise keeps its
                // previous value.
                if (baseEnum != null) {
                    if (baseEnum.arrPoint != null) {
                        this.desName = baseEnum.arrPoint.display;
                    }

                    // orderCreator is a loosely typed Gson value. Its text form is checked for
                    // "telephone", then parsed as a JSONObject to read that key, so a creator
                    // without a phone leaves orderCreatorPhone unchanged.
                    if (baseEnum.orderCreator != null && baseEnum.orderCreator.toString().contains("telephone")) {
                        JSONObject object = new JSONObject(baseEnum.orderCreator.toString());
                        this.orderCreatorPhone = object.optString("telephone");
                    }
                }


                // ceeAddrInfo and corAddrInfo must be non-null; getFromWaybillSaveBean creates
                // both for this reason.
                this.consigneeAddr = this.ceeAddrInfo.showVal;
                this.consignorAddr = this.corAddrInfo.showVal;
            } catch (Exception e) {
                // The failure is only printed. The method returns normally with whatever fields
                // were assigned before the failing step.
                e.printStackTrace();
            }
        }

        /**
         * Enumeration-style display data for order_data. The three point entries default to empty
         * PointInfo objects so their display reads "".
         */
        public static class BaseEnum implements Serializable {
            @SerializedName("arr_point")
            public PointInfo arrPoint = new PointInfo();

            @SerializedName("mgr_id_info")
            public PointInfo mgrIdInfo = new PointInfo();

            @SerializedName("start_point")
            public PointInfo startPoint = new PointInfo();

            /**
             * Kept as Object rather than a typed bean, so handleDataForPrint reads the telephone
             * by re-parsing its text.
             */
            @SerializedName("order_creator")
            public Object orderCreator ;

            public static class PointInfo implements Serializable{
                @SerializedName("display")
                public String display = "";
            }

            public static class OrderCreator implements Serializable{

                @SerializedName("name")
                public String name = "";

                @SerializedName("telephone")
                public String telephone = "";


            }
        }
    }

    /**
     * Operation flags, kept as strings as received; the default "" for each flag means the flag is
     * not set.
     */
    public static class OrderFlag implements Serializable {
        @SerializedName("deserted_flag") // 弃货
        public String desertedFlag = "";
        @SerializedName("notice_delivery_flag") // 送货通知
        public String noticeDeliveryFlag = "";
        @SerializedName("abnormal_flag") // 运单异常
        public String abnormalFlag = "";
        @SerializedName("back_flag")
        public String backFlag  = "";
        @SerializedName("modify_flag") // 修改
        public String modifyFlag  = "";
        @SerializedName("co_delivery_settle_flag") // 代收货款结算
        public String coDeliverySettleFlag = "";
        @SerializedName("total_price_settle_flag") // 总费用结算
        public String totalPriceSettleFlag = "";
        @SerializedName("receipt_op_flag") // 回单操作
        public String receiptOpFlag = "";

        public static OrderFlag objectFromData(String str) {
            return GsonProvider.getGson().fromJson(str, OrderFlag.class);
        }

        /**
         * True only for the exact string "1"; "", null and any other value give false.
         */
        public boolean deserted(){
            return TextUtils.equals("1", desertedFlag);
        }
    }

    /**
     * Extra per-waybill data. objectFromData copies its department and address-remark fields into
     * OrderDataBean for printing.
     */
    public static class ExtBean implements Serializable {
        @SerializedName("member_info")
        public MemberInfo memberInfo;
        @SerializedName("arr_point_code")
        public String arrPointCode = "";
        @SerializedName("od_link_id")
        public String odLinkId = "";
        @SerializedName("od_basic_id")
        public String odBasicId = "";

        /**
         * The three permission flags are private and exposed only through the boolean methods
         * below, which treat only "1" as enabled.
         */
        @SerializedName("delete_enable")
        private String deleteEnable = "";
        @SerializedName("desert_enable")
        private String desertEnable = "";
        @SerializedName("modify_enable")
        private String modifyEnable = "";

        @SerializedName("department_name")
        public String mDepartmentName = "";
        @SerializedName("department_phone")
        public String mDepartmentPhone = "";

        @SerializedName("department_addr")
        public String mDepartmentAddr = "";

        @SerializedName("start_point_addr_remark")
        public String startPointAddrRemark = "";
        @SerializedName("arr_point_addr_remark")
        public String arrPointAddrRemark = "";

        /**
         * Plain Gson parse of the ext section's text; fields absent from that text keep their ""
         * defaults.
         */
        public static ExtBean objectFromData(String str) {
            return GsonProvider.getGson().fromJson(str, ExtBean.class);
        }

        /**
         * Returns true only when delete_enable is exactly "1"; any other value, including null,
         * gives false.
         */
        public boolean deleteEnable(){
            return TextUtils.equals("1", this.deleteEnable);
        }
        /**
         * Same rule for desert_enable: only the exact string "1" counts as enabled.
         */
        public boolean desertEnable(){
            return TextUtils.equals("1", this.desertEnable);
        }
        /**
         * Same rule for modify_enable: only the exact string "1" counts as enabled.
         */
        public boolean modifyEnable(){
            return TextUtils.equals("1", this.modifyEnable);
        }
    }
}
