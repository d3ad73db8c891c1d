/*
 * Holds the values a user enters for a freight order and turns them into JSON request bodies for
 * the server. getJsonObject writes every field under a snake_case key and gives nested addresses,
 * the goods list and null arrays fixed shapes. getJsonObjectForEdit takes the EditOrderData loaded
 * for an existing order and writes only the keys whose new value differs from the old one. Both
 * only read the public fields, which callers fill first, so either can be called repeatedly. Text
 * fields are compared through notEquals, numbers through notEqualsFloat, and boolean flags against
 * an old value of "1".
 */
package com.talritix.assistant.view.activity.order.data;

import android.text.TextUtils;

import com.talritix.library.util.NumberFormatUtil;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建订单 请求参数
 */

public class CreateOrderData {

    /**
     * Fields that start as an empty string are always written by getJsonObject. Fields left null
     * further down, such as productType, are dropped, because JSONObject.put removes a key when
     * given a null value. The default matters in getJsonObjectForEdit too: when the old order has
     * no value, an empty or null new value is not sent.
     */
    public String orderNumber = "";                     // 订单号
    public String billingDate = "";                     // 开单日期
    public String orderCreatorName = "";                // 开单员

    /**
     * startPoint is written only by getJsonObject. arrPoint is also compared with the id of the
     * old arrival point in the edit diff.
     */
    public String startPoint = "";                      // 起始网点id
    public String arrPoint = "";                        // 到达网点id
    /**
     * Sent as a start_info object holding show_val, province, city, district, street, adcode and
     * poi. The edit diff looks only at showVal to decide whether the address changed.
     */
    public CreateOrderSetAddress startInfo = new CreateOrderSetAddress();
    /**
     * In the edit diff this is compared with data.rcvStn.value. An old value that parses to the
     * integer 0 keeps a different new value from being sent.
     */
    public String rcvStn = "";                          // 派送方式
    /**
     * Holds the same address parts as startInfo plus id and showPVal. getJsonObject sends it as an
     * object unless every one of its fields is empty, in which case arr_info is an empty string.
     */
    public ArrInfo arrInfo = new ArrInfo();

    /**
     * Kept as a ready JSONArray and passed through as is. When null, getJsonObject sends an empty
     * string. The edit diff compares the "name" of its first element with the old product line
     * text.
     */
    public JSONArray productLine;                       // 产品线
    public String transMode = "";                       // 运输类型
    /**
     * Passed through unchanged. getJsonObject puts an empty JSONArray in its place when it is
     * null, and the edit diff compares its text with the old route nodes as written out by Gson.
     */
    public JSONArray route;                             // 路线

    /**
     * From here on several fields start as null, so unless a caller sets them their keys are
     * absent from both request bodies.
     */
    public String productType;                          // 服务类型
    public String openBank;                             // 开户银行
    public String bankCardNum;                          // 银行卡卡号
    public String cardHolder;                           // 银行卡户主
    public String contactPhone;                         // 联系电话

    public String serviceType = "";                     // 服务方式
    public String xpcdArrDate = "";                     // 预计到达日期
    public String shudArrDate = "";
    public String deliveryMode = "";                    // 送货条件
    public String truckType = "";                       // 车辆类型
    public String truckLength = "";                     // 车长
    public String goodsNum = "";
    public String entrustNum = "";
    public String coDeliveryMode = "";

    public String corCustomerNo = "";                   // 客户编号
    public String corIndustry = "";                     // 所在行业
    public String corCom = "";                          // 公司名称
    public String corName = "";                         // 联系人
    public String corMobile = "";                       // 移动电话
    public String corPhone = "";                        // 固定电话
    public String corIdNum = "";                        // 身份证号
    /**
     * getJsonObject sends this as an object only when its showVal is non-empty. Otherwise
     * cor_addr_info is an empty string, even if parts such as province are filled. The consignee
     * address ceeAddrInfo below follows the same rule.
     */
    public CreateOrderSetAddress corAddrInfo = new CreateOrderSetAddress();
    public String corAddrRemark = "";                   // 详细地址
    public String corPickDist = "";                     // 接货距离
    public String ceeCustomerNo = "";                   // 客户编号
    public String ceeIndustry = "";                     // 所在行业
    public String ceeCom = "";                          // 公司名称
    public String ceeName = "";                         // 联系人
    public String ceeMobile = "";                       // 移动电话
    public String ceePhone = "";                        // 固定电话
    public String ceeIdNum = "";                        // 身份证号
    public CreateOrderSetAddress ceeAddrInfo = new CreateOrderSetAddress();
    public String ceeAddrRemark = "";                   // 详细地址
    public String ceePickDist = "";                     // 送货距离

    public ArrayList<GoodsInfo> goods = new ArrayList<>();
    /**
     * Written under the key total_price.
     */
    public String totaPrice = "";                       // 合计
    /**
     * Primitive booleans default to false, so getJsonObject always writes these flags. The edit
     * diff sends one only when its "true"/"false" text differs from the old value, where an old
     * "1" counts as true.
     */
    public boolean taxInc;                              // 含税
    public String coFreightF = "";                      // 运费合计

    public String rebate;                               // 卸货费
    /**
     * getJsonObject writes this flag as the string "1" or "0". getJsonObjectForEdit writes it as a
     * JSON boolean.
     */
    public boolean rebatePaid;                          // 卸货费现付
    public String rebateName;                           // 收款人
    public String rebatePhone;                          // 联系电话
    public String cashreturn;                           // 垫回款
    public boolean cashreturnPaid;                      // 垫回款现付
    public String cashreturnName;                       // 收款人
    public String cashreturnPhone;                      // 联系电话
    public String discount;
    public String discountName;                         // 收款人
    public String discountPhone;                        // 联系电话
    public String coDeliveryF;                          // 送货费
    public String coPickupF;                            // 接货费
    public String coReceiptF;                           // 回单费
    public String coHandlingF;                          // 装卸费
    public String coUpstairsF;                          // 上楼费
    public String declaredValue;                        // 申报价值
    public String coInsurance;                          // 投保费
    public String coTransF;                             // 中转费
    public String coPkgF;                               // 包装费
    public String coInWhF;                              // 入库费
    public String coPayAdv;                             // 预付货款
    public boolean coPayAdvPaid;                        // 预付货款是否代收
    public String coDeliveryAdv;                        // 送货派款
    public String coStoragF;                            // 仓储费
    public String coInstallF;                           // 安装费
    public String coMiscF;                              // 杂费
    public String coMakeF;                              // 制单费

    /**
     * The payment amounts below are all text and are each compared through notEquals in the edit
     * diff.
     */
    public String payMode;                              // 付款方式
    public String payBilling;                           // 提付
    public boolean payBillingPaid;                      // 提付 是否代收
    public String payArrival;                           // 到付
    public String payCredit;                            // 记账
    public String payMonthly;                           // 月结
    public String payReceipt;                           // 回付
    public String payCoDelivery;                        // 送到付
    public String payOwed;                              // 欠款付
    public String coDelivery;                           // 运费
    public String coDeliveryReleaseDays;                // 送货天数
    public String coDeliveryFee;                        // 送货费
    public String coDeliveryFreight;                    // 送货运费

    /**
     * In the edit diff, memberCode is compared as a plain string with data.memberInfo, together
     * with openBank, bankCardNum, cardHolder, contactPhone and coDeliveryMode.
     */
    public String memberCode;                           // 会员卡号
    /**
     * Compared with data.mgrIdInfo.id in the edit diff rather than through notEquals.
     */
    public String mgrId;                                // 客户经理
    /**
     * Like the other boolean flags, these are matched in the edit diff against an old value, where
     * "1" means true.
     */
    public boolean noticeDelivery;                      // 短信通知
    public boolean pickup;                              // 上门提货
    public String receiptCat;                           // 回单种类
    public String receiptN;
    public String receiptNum;
    public String expectedReleaseTime;                  // 预计放货时间
    public String receiptRequire;                       // 回单要求
    public String trspMode;                             // 运输方式
    public String remark;                               // 备注

    /**
     * sysOrderNum, routeTime, transHour, priceMode, orderTpId and reservation_num are written only
     * by getJsonObject. getJsonObjectForEdit never sends them, nor orderCreatorName or startPoint.
     */
    public String sysOrderNum;                          // 系统单号
    public String routeId;                              // 路线id
    public String routeNick;                            // 路线简称
    public String routeTime;                            // 到达时间标准
    public String transHour;                            // 路线标注时效
    /**
     * getJsonObject sends "0" for this when it is null or empty.
     */
    public String priceMode;                            // 计费方式
    public String orderTpId;
    public String reservation_num;

    /**
     * Builds the full request body for a new order, writing every key in a fixed order with these
     * substitutions: arr_info, cor_addr_info and cee_addr_info become an empty string when their
     * address is blank, product_line becomes an empty string and route an empty array when null,
     * and price_mode falls back to "0". If a JSONException is thrown, the remaining puts are
     * skipped and the object built so far is returned.
     */
    public JSONObject getJsonObject() {
        // Used only to turn the goods list into JSON text, which is then parsed back into a
        // JSONArray.
        Gson gson = new Gson();

        JSONObject jsonObject = new JSONObject();
        try {
            // Keys are snake_case forms of the field names, but a few differ: orderNumber goes
            // under order_num, totaPrice under total_price and coStoragF under co_storage_f.
            jsonObject.put("order_num", orderNumber);
            jsonObject.put("billing_date", billingDate);
            jsonObject.put("order_creator_name", orderCreatorName);
            jsonObject.put("start_point", startPoint);
            jsonObject.put("arr_point", arrPoint);
            // start_info is always sent as an object, even when startInfo holds only empty
            // strings.
            JSONObject startJsonObject = new JSONObject();
            startJsonObject.put("show_val", this.startInfo.showVal);
            startJsonObject.put("province", this.startInfo.province);
            startJsonObject.put("city", this.startInfo.city);
            startJsonObject.put("district", this.startInfo.district);
            startJsonObject.put("street", this.startInfo.street);
            startJsonObject.put("adcode", this.startInfo.adcode);
            startJsonObject.put("poi", this.startInfo.poi);
            jsonObject.put("start_info", startJsonObject);
            jsonObject.put("rcv_stn", rcvStn);
            // The condition is true only when every listed ArrInfo field is null or empty, as in a
            // freshly created ArrInfo. A single filled field, such as adcode, makes the whole
            // object go out.
            if (TextUtils.isEmpty(this.arrInfo.id)
                    && TextUtils.isEmpty(this.arrInfo.id)
                    && TextUtils.isEmpty(this.arrInfo.province)
                    && TextUtils.isEmpty(this.arrInfo.city)
                    && TextUtils.isEmpty(this.arrInfo.district)
                    && TextUtils.isEmpty(this.arrInfo.street)
                    && TextUtils.isEmpty(this.arrInfo.adcode)
                    && TextUtils.isEmpty(this.arrInfo.poi)
                    && TextUtils.isEmpty(this.arrInfo.showVal)
                    && TextUtils.isEmpty(this.arrInfo.showPVal)) {
                // An empty string, not an empty object, marks that there is no arrival address.
                jsonObject.put("arr_info", "");
            } else {
                JSONObject arrJsonObject = new JSONObject();
                arrJsonObject.put("id", this.arrInfo.id);
                arrJsonObject.put("province", this.arrInfo.province);
                arrJsonObject.put("city", this.arrInfo.city);
                arrJsonObject.put("district", this.arrInfo.district);
                arrJsonObject.put("street", this.arrInfo.street);
                arrJsonObject.put("adcode", this.arrInfo.adcode);
                arrJsonObject.put("poi", this.arrInfo.poi);
                arrJsonObject.put("show_val", this.arrInfo.showVal);
                arrJsonObject.put("show_p_val", this.arrInfo.showPVal);
                jsonObject.put("arr_info", arrJsonObject);
            }
            // A null product line is sent as an empty string, unlike route below, which gets an
            // empty array.
            if (productLine != null) {
                jsonObject.put("product_line", productLine);
            } else {
                jsonObject.put("product_line", "");
            }
            jsonObject.put("trans_mode", transMode);
            if (route != null) {

                jsonObject.put("route", route);
            } else {

                // A null route becomes [] so that the route key always holds an array.
                jsonObject.put("route", new JSONArray());
            }
            // productType through contactPhone start as null, so any left unset are missing from
            // the object.
            jsonObject.put("product_type", productType);
            jsonObject.put("open_bank", openBank);
            jsonObject.put("bank_card_num", bankCardNum);
            jsonObject.put("card_holder", cardHolder);
            jsonObject.put("contact_phone", contactPhone);
            jsonObject.put("service_type", serviceType);
            jsonObject.put("xpcd_arr_date", xpcdArrDate);
            jsonObject.put("shud_arr_date", shudArrDate);
            jsonObject.put("delivery_mode", deliveryMode);
            jsonObject.put("truck_type", truckType);
            jsonObject.put("truck_length", truckLength);
            jsonObject.put("goods_num", goodsNum);
            jsonObject.put("entrust_num", entrustNum);
            jsonObject.put("co_delivery_mode", coDeliveryMode);
            jsonObject.put("cor_customer_no", corCustomerNo);
            jsonObject.put("cor_industry", corIndustry);
            jsonObject.put("cor_com", corCom);
            jsonObject.put("cor_name", corName);
            jsonObject.put("cor_mobile", corMobile);
            jsonObject.put("cor_phone", corPhone);
            jsonObject.put("cor_id_num", corIdNum);
            // The address counts as blank by showVal alone. A null corAddrInfo is also treated as
            // blank.
            if (corAddrInfo == null || TextUtils.isEmpty(corAddrInfo.showVal)) {
                jsonObject.put("cor_addr_info", "");
            } else {
                JSONObject corAddrJsonObject = new JSONObject();
                corAddrJsonObject.put("show_val", corAddrInfo.showVal);
                corAddrJsonObject.put("province", corAddrInfo.province);
                corAddrJsonObject.put("city", corAddrInfo.city);
                corAddrJsonObject.put("district", corAddrInfo.district);
                corAddrJsonObject.put("street", corAddrInfo.street);
                corAddrJsonObject.put("adcode", corAddrInfo.adcode);
                corAddrJsonObject.put("poi", corAddrInfo.poi);
                jsonObject.put("cor_addr_info", corAddrJsonObject);
            }
            jsonObject.put("cor_addr_remark", corAddrRemark);
            jsonObject.put("cor_pick_dist", corPickDist);
            jsonObject.put("cee_customer_no", ceeCustomerNo);
            jsonObject.put("cee_industry", ceeIndustry);
            jsonObject.put("cee_com", ceeCom);
            jsonObject.put("cee_name", ceeName);
            jsonObject.put("cee_mobile", ceeMobile);
            jsonObject.put("cee_phone", ceePhone);
            jsonObject.put("cee_id_num", ceeIdNum);

            // Same blank test as the consignor address: a null ceeAddrInfo or an empty showVal
            // gives an empty string.
            if (ceeAddrInfo == null || TextUtils.isEmpty(ceeAddrInfo.showVal)) {
                jsonObject.put("cee_addr_info", "");
            } else {
                JSONObject ceeAddrJsonObject = new JSONObject();
                ceeAddrJsonObject.put("show_val", ceeAddrInfo.showVal);
                ceeAddrJsonObject.put("province", ceeAddrInfo.province);
                ceeAddrJsonObject.put("city", ceeAddrInfo.city);
                ceeAddrJsonObject.put("district", ceeAddrInfo.district);
                ceeAddrJsonObject.put("street", ceeAddrInfo.street);
                ceeAddrJsonObject.put("adcode", ceeAddrInfo.adcode);
                ceeAddrJsonObject.put("poi", ceeAddrInfo.poi);
                jsonObject.put("cee_addr_info", ceeAddrJsonObject);
            }

            jsonObject.put("cee_addr_remark", ceeAddrRemark);
            jsonObject.put("cee_pick_dist", ceePickDist);

            // The list goes through Gson text so it can be embedded as a JSONArray. An empty list
            // gives [].
            jsonObject.put("goods", new JSONArray(gson.toJson(goods)));

            jsonObject.put("total_price", totaPrice);
            // tax_inc, cashreturn_paid, co_pay_adv_paid, pay_billing_paid, notice_delivery and
            // pickup go in as JSON booleans.
            jsonObject.put("tax_inc", taxInc);
            jsonObject.put("co_freight_f", coFreightF);
            jsonObject.put("rebate", rebate);
            // rebate_paid is the only flag written as "1"/"0" text here.
            jsonObject.put("rebate_paid",rebatePaid?"1":"0");
            jsonObject.put("rebate_name", rebateName);

            jsonObject.put("rebate_phone", rebatePhone);
            jsonObject.put("cashreturn", cashreturn);
            jsonObject.put("cashreturn_paid", cashreturnPaid);
            jsonObject.put("cashreturn_name", cashreturnName);
            jsonObject.put("cashreturn_phone", cashreturnPhone);
            jsonObject.put("discount", discount);
            jsonObject.put("discount_name", discountName);
            jsonObject.put("discount_phone", discountPhone);
            jsonObject.put("co_delivery_f", coDeliveryF);
            jsonObject.put("co_pickup_f", coPickupF);
            jsonObject.put("co_receipt_f", coReceiptF);
            jsonObject.put("co_handling_f", coHandlingF);
            jsonObject.put("co_upstairs_f", coUpstairsF);
            jsonObject.put("declared_value", declaredValue);
            jsonObject.put("co_insurance", coInsurance);
            jsonObject.put("co_trans_f", coTransF);
            jsonObject.put("co_pkg_f", coPkgF);
            jsonObject.put("co_in_wh_f", coInWhF);
            jsonObject.put("co_pay_adv", coPayAdv);
            jsonObject.put("co_pay_adv_paid", coPayAdvPaid);
            jsonObject.put("co_delivery_adv", coDeliveryAdv);

            jsonObject.put("co_storage_f", coStoragF);
            jsonObject.put("co_install_f", coInstallF);
            jsonObject.put("co_misc_f", coMiscF);
            jsonObject.put("co_make_f", coMakeF);

            jsonObject.put("pay_mode", payMode);
            jsonObject.put("pay_billing", payBilling);
            jsonObject.put("pay_billing_paid", payBillingPaid);
            jsonObject.put("pay_arrival", payArrival);
            jsonObject.put("pay_credit", payCredit);
            jsonObject.put("pay_monthly", payMonthly);
            jsonObject.put("pay_receipt", payReceipt);
            jsonObject.put("pay_co_delivery", payCoDelivery);
            jsonObject.put("pay_owed", payOwed);
            jsonObject.put("co_delivery", coDelivery);
            jsonObject.put("co_delivery_release_days", coDeliveryReleaseDays);
            jsonObject.put("co_delivery_fee", coDeliveryFee);
            jsonObject.put("co_delivery_freight", coDeliveryFreight);

            jsonObject.put("member_code", memberCode);
            jsonObject.put("mgr_id", mgrId);
            jsonObject.put("notice_delivery", noticeDelivery);
            jsonObject.put("pickup", pickup);
            jsonObject.put("receipt_cat", receiptCat);
            jsonObject.put("receipt_n", receiptN);
            jsonObject.put("receipt_num", receiptNum);
            jsonObject.put("expected_release_time", expectedReleaseTime);
            jsonObject.put("receipt_require", receiptRequire);
            jsonObject.put("trsp_mode", trspMode);
            jsonObject.put("remark", remark);

            jsonObject.put("sys_order_num", sysOrderNum);
            jsonObject.put("route_id", routeId);
            jsonObject.put("route_nick", routeNick);
            jsonObject.put("route_time", routeTime);
            jsonObject.put("trans_hour", transHour);
            // TextUtils.isEmpty covers both null and "", so either one yields "0".
            jsonObject.put("price_mode", TextUtils.isEmpty(priceMode) ? "0" : priceMode);
            jsonObject.put("order_tp_id", orderTpId);
            jsonObject.put("reservation_num", reservation_num);

        } catch (JSONException e) {
            // The exception is only logged. The caller still gets the object with whatever keys
            // were put before the failure.
            e.printStackTrace();
        }
        return jsonObject;
    }

    public class GoodsInfo {
        public String name = "";
        /**
         * The annotations set the JSON keys: subtotalPrice is written as subtotal_price, and so
         * on.
         */
        @SerializedName("subtotal_price")
        public String subtotalPrice = "";
        public String pkg = "";
        @SerializedName("pkg_service")
        public String pkgService = "";
        public String num = "";
        @SerializedName("tray_count")
        public String trayCount = "";
        @SerializedName("weight_per_num")
        public String weightPerNum = "";
        public String weight = "";
        @SerializedName("weight_unit_price")
        public String weightUnitPrice = "";
        public String volume = "";
        @SerializedName("volume_unit_price")
        public String volumeUnitPrice = "";
        @SerializedName("unit_p")
        public String unitP = "";
        @SerializedName("unit_p_unit")
        public String unitPUnit = "";
        public String cat = "";
        public String spec = "";
        public String model = "";
        public String special = "";     // 耐压 耐抗ctn
    }

    /**
     * Arrival address, written under arr_info with id, the address parts, show_val and show_p_val.
     * getJsonObject sends it only when at least one field is non-empty.
     */
    public class ArrInfo {
        public String id = "";
        public String province = "";
        public String city = "";
        public String district = "";
        public String street = "";
        public String adcode = "";
        public String poi = "";
        public String showVal = "";
        public String showPVal = "";
    }

    /**
     * Builds a partial request body for changing an existing order: each key is added only when
     * the current field differs from the matching old value in data, so an unchanged order yields
     * an empty object. A missing (null) old value counts as empty, so plain text is sent only when
     * non-empty, while boolean flags and start_info are sent whenever the old value is missing.
     * data must not be null. A JSONException ends the build early and the partial object is
     * returned.
     */
    public JSONObject getJsonObjectForEdit(EditOrderData data) { // 只放入与原订单不同的字段
        Gson gson = new Gson();

        JSONObject jsonObject = new JSONObject();
        try {
            // notEquals decides each plain text field. With old order number "A1" and orderNumber
            // "A1" nothing is sent; changing orderNumber to "A2" sends order_num.
            if (notEquals(data.orderNum, orderNumber)) {
                jsonObject.put("order_num", orderNumber);
            }
            if (notEquals(data.billingDate, billingDate)) {
                jsonObject.put("billing_date", billingDate);
            }
            // The old arrival point is an object whose id is compared with the arrPoint string.
            // With no old point, arrPoint is sent only when it is non-empty.
            if (data.arrPoint != null) {
                if (!TextUtils.equals(data.arrPoint.id, arrPoint)) {
                    jsonObject.put("arr_point", arrPoint);
                }
            } else {
                if (!TextUtils.isEmpty(arrPoint)) {
                    jsonObject.put("arr_point", arrPoint);
                }
            }
            // Only showVal decides whether the start address changed. If showVal matches, edits to
            // other parts such as adcode are not sent.
            if (data.startInfo != null) {
                if (!TextUtils.equals(data.startInfo.showVal, startInfo.showVal)) {
                    if (startInfo != null){
                        JSONObject startArrJsonObject = new JSONObject();
                        startArrJsonObject.put("show_val", this.startInfo.showVal);
                        startArrJsonObject.put("province", this.startInfo.province);
                        startArrJsonObject.put("city", this.startInfo.city);
                        startArrJsonObject.put("district", this.startInfo.district);
                        startArrJsonObject.put("street", this.startInfo.street);
                        startArrJsonObject.put("adcode", this.startInfo.adcode);
                        startArrJsonObject.put("poi", this.startInfo.poi);
                        jsonObject.put("start_info", startArrJsonObject);
                    }
                }
            } else {
                // With no old start address, the whole current one is sent, even if all its fields
                // are empty.
                if (startInfo != null){
                    JSONObject startArrJsonObject = new JSONObject();
                    startArrJsonObject.put("show_val", this.startInfo.showVal);
                    startArrJsonObject.put("province", this.startInfo.province);
                    startArrJsonObject.put("city", this.startInfo.city);
                    startArrJsonObject.put("district", this.startInfo.district);
                    startArrJsonObject.put("street", this.startInfo.street);
                    startArrJsonObject.put("adcode", this.startInfo.adcode);
                    startArrJsonObject.put("poi", this.startInfo.poi);
                    jsonObject.put("start_info", startArrJsonObject);
                }
            }


            // When the old delivery method differs, the new one is sent unless the old value
            // parses to the integer 0. Old "0" with new "2" sends nothing; old "1" with new "2"
            // sends rcv_stn.
            if (data.rcvStn != null) {
                if (!TextUtils.equals(data.rcvStn.value, rcvStn)) {
                    try {
                        int rcvStnInt = Integer.valueOf(data.rcvStn.value);
                        if (rcvStnInt != 0) {
                            jsonObject.put("rcv_stn", rcvStn);
                        }
                    } catch (Exception e) {
                        // An old value that is not an integer, including null, makes
                        // Integer.valueOf throw NumberFormatException, and the new value is sent.
                        jsonObject.put("rcv_stn", rcvStn);
                    }
                }
            } else {
                // With no old delivery method, rcv_stn is sent only when rcvStn is non-empty.
                if (!TextUtils.isEmpty(rcvStn)) {
                    jsonObject.put("rcv_stn", rcvStn);
                }
            }

            // Uses the same showVal-only test as start_info. When the address counts as changed,
            // the object carries all nine ArrInfo fields.
            if (data.arrInfo != null) {
                if (!TextUtils.equals(data.arrInfo.showVal, arrInfo.showVal)) {
                    JSONObject arrInfoJsonObject = new JSONObject();
                    arrInfoJsonObject.put("id", this.arrInfo.id);
                    arrInfoJsonObject.put("province", this.arrInfo.province);
                    arrInfoJsonObject.put("city", this.arrInfo.city);
                    arrInfoJsonObject.put("district", this.arrInfo.district);
                    arrInfoJsonObject.put("street", this.arrInfo.street);
                    arrInfoJsonObject.put("adcode", this.arrInfo.adcode);
                    arrInfoJsonObject.put("poi", this.arrInfo.poi);
                    arrInfoJsonObject.put("show_val", this.arrInfo.showVal);
                    arrInfoJsonObject.put("show_p_val", this.arrInfo.showPVal);
                    jsonObject.put("arr_info", arrInfoJsonObject);
                }
            } else {
                // arrInfo is non-null from its initializer unless it has been reassigned, so with
                // no old arrival address this branch normally sends arr_info, even when it is
                // blank.
                if (arrInfo != null) {
                    JSONObject arrInfoJsonObject = new JSONObject();
                    arrInfoJsonObject.put("id", this.arrInfo.id);
                    arrInfoJsonObject.put("province", this.arrInfo.province);
                    arrInfoJsonObject.put("city", this.arrInfo.city);
                    arrInfoJsonObject.put("district", this.arrInfo.district);
                    arrInfoJsonObject.put("street", this.arrInfo.street);
                    arrInfoJsonObject.put("adcode", this.arrInfo.adcode);
                    arrInfoJsonObject.put("poi", this.arrInfo.poi);
                    arrInfoJsonObject.put("show_val", this.arrInfo.showVal);
                    arrInfoJsonObject.put("show_p_val", this.arrInfo.showPVal);
                    jsonObject.put("arr_info", arrInfoJsonObject);
                }
            }
            // The old product line is plain name text. If the old name is empty, a non-empty new
            // array is sent. If the old name is "X", the array is sent only when its first
            // element's name is not "X". A null or empty new array is not sent when an old name
            // exists.
            boolean shouldAddProductLine = false;
            if (TextUtils.isEmpty(data.productLine)) {
                if (productLine != null && productLine.length() != 0) {
                    shouldAddProductLine = true;
                }
            } else {
                if (productLine != null && productLine.length() > 0) {
                    // getJSONObject and getString throw JSONException if the first element is not
                    // an object or has no name. That jumps to the outer catch and skips every
                    // later field.
                    JSONObject productLineJsonObject = productLine.getJSONObject(0);
                    if (!TextUtils.equals(data.productLine, productLineJsonObject.getString("name"))) {
                        shouldAddProductLine = true;
                    }
                }
            }
            if (shouldAddProductLine) {
                jsonObject.put("product_line", productLine);
            }


            if (notEquals(data.transMode, transMode)) {
                jsonObject.put("trans_mode", transMode);
            }
            // The old route nodes are written out with Gson and compared as text with
            // route.toString(). The two must match character for character, including key order,
            // to count as unchanged. A null route is never sent here.
            if (data.routeNodes != null) {
                JSONArray oldNodesArray = new JSONArray(new Gson().toJson(data.routeNodes));
                if (route != null) {
                    if (!TextUtils.equals(oldNodesArray.toString(), route.toString())) {
                        jsonObject.put("route", route);
                    }
                }
            } else {
                // With no old route, any non-null route is sent, including an empty one.
                if (route != null) {
                    jsonObject.put("route", route);
                }
            }
            if (notEquals(data.productType, productType)) {
                jsonObject.put("product_type", productType);
            }

            // These six fields are compared as plain strings with the old member info object. With
            // no member info, each one is sent only when non-empty.
            if (data.memberInfo != null) {
                if (!TextUtils.equals(openBank, data.memberInfo.openBank)) {
                    jsonObject.put("open_bank", openBank);
                }
                if (!TextUtils.equals(bankCardNum, data.memberInfo.bankCardNum)) {
                    jsonObject.put("bank_card_num", bankCardNum);
                }
                if (!TextUtils.equals(cardHolder, data.memberInfo.cardHolder)) {
                    jsonObject.put("card_holder", cardHolder);
                }
                if (!TextUtils.equals(contactPhone, data.memberInfo.contactPhone)) {
                    jsonObject.put("contact_phone", contactPhone);
                }
                if (!TextUtils.equals(coDeliveryMode, data.memberInfo.coDeliveryMode)) {
                    jsonObject.put("co_delivery_mode", coDeliveryMode);
                }
                if (!TextUtils.equals(memberCode, data.memberInfo.memberCode)) {
                    jsonObject.put("member_code", memberCode);
                }
            } else {
                if (!TextUtils.isEmpty(openBank)) {
                    jsonObject.put("open_bank", openBank);
                }
                if (!TextUtils.isEmpty(bankCardNum)) {
                    jsonObject.put("bank_card_num", bankCardNum);
                }
                if (!TextUtils.isEmpty(cardHolder)) {
                    jsonObject.put("card_holder", cardHolder);
                }
                if (!TextUtils.isEmpty(contactPhone)) {
                    jsonObject.put("contact_phone", contactPhone);
                }

                if (!TextUtils.isEmpty(coDeliveryMode)) {
                    jsonObject.put("co_delivery_mode", coDeliveryMode);
                }

                if (!TextUtils.isEmpty(memberCode)) {
                    jsonObject.put("member_code", memberCode);
                }
            }

            // The plain text fields from here down all follow the notEquals rule shown at
            // order_num.
            if (notEquals(data.serviceType, serviceType)) {
                jsonObject.put("service_type", serviceType);
            }
            if (notEquals(data.xpcdArrDate, xpcdArrDate)) {
                jsonObject.put("xpcd_arr_date", xpcdArrDate);
            }
            if (notEquals(data.shudArrDate, shudArrDate)) {
                jsonObject.put("shud_arr_date", shudArrDate);
            }
            if (notEquals(data.deliveryMode, deliveryMode)) {
                jsonObject.put("delivery_mode", deliveryMode);
            }
            if (notEquals(data.truckType, truckType)) {
                jsonObject.put("truck_type", truckType);
            }
            if (notEquals(data.truckLength, truckLength)) {
                jsonObject.put("truck_length", truckLength);
            }
            if (notEquals(data.goodsNum, goodsNum)) {
                jsonObject.put("goods_num", goodsNum);
            }
            if (notEquals(data.entrustNum, entrustNum)) {
                jsonObject.put("entrust_num", entrustNum);
            }
            if (notEquals(data.corCustomerNo, corCustomerNo)) {
                jsonObject.put("cor_customer_no", corCustomerNo);
            }
            if (notEquals(data.corIndustry, corIndustry)) {
                jsonObject.put("cor_industry", corIndustry);
            }
            if (notEquals(data.corCom, corCom)) {
                jsonObject.put("cor_com", corCom);
            }
            if (notEquals(data.corName, corName)) {
                jsonObject.put("cor_name", corName);
            }
            if (notEquals(data.corMobile, corMobile)) {
                jsonObject.put("cor_mobile", corMobile);
            }
            if (notEquals(data.corPhone, corPhone)) {
                jsonObject.put("cor_phone", corPhone);
            }
            if (notEquals(data.corIdNum, corIdNum)) {
                jsonObject.put("cor_id_num", corIdNum);
            }
            // Both consignor address branches judge by showVal only. A null corAddrInfo sends
            // nothing.
            if (data.corAddrInfo != null) {
                if (corAddrInfo != null && !TextUtils.equals(corAddrInfo.showVal, data.corAddrInfo.showVal)) {
                    JSONObject corAddrInfoJsonObject = new JSONObject();
                    corAddrInfoJsonObject.put("show_val", this.corAddrInfo.showVal);
                    corAddrInfoJsonObject.put("province", this.corAddrInfo.province);
                    corAddrInfoJsonObject.put("city", this.corAddrInfo.city);
                    corAddrInfoJsonObject.put("district", this.corAddrInfo.district);
                    corAddrInfoJsonObject.put("street", this.corAddrInfo.street);
                    corAddrInfoJsonObject.put("adcode", this.corAddrInfo.adcode);
                    corAddrInfoJsonObject.put("poi", this.corAddrInfo.poi);
                    jsonObject.put("cor_addr_info", corAddrInfoJsonObject);
                }
            } else {
                // With no old consignor address, one is sent only when showVal is non-empty, the
                // same blank test getJsonObject uses.
                if (corAddrInfo != null && !TextUtils.isEmpty(corAddrInfo.showVal)) {
                    JSONObject corAddrInfoJsonObject = new JSONObject();
                    corAddrInfoJsonObject.put("show_val", this.corAddrInfo.showVal);
                    corAddrInfoJsonObject.put("province", this.corAddrInfo.province);
                    corAddrInfoJsonObject.put("city", this.corAddrInfo.city);
                    corAddrInfoJsonObject.put("district", this.corAddrInfo.district);
                    corAddrInfoJsonObject.put("street", this.corAddrInfo.street);
                    corAddrInfoJsonObject.put("adcode", this.corAddrInfo.adcode);
                    corAddrInfoJsonObject.put("poi", this.corAddrInfo.poi);
                    jsonObject.put("cor_addr_info", corAddrInfoJsonObject);
                }
            }
            if (notEquals(data.corAddrRemark, corAddrRemark)) {
                jsonObject.put("cor_addr_remark", corAddrRemark);
            }
            if (notEquals(data.corPickDist, corPickDist)) {
                jsonObject.put("cor_pick_dist", corPickDist);
            }
            if (notEquals(data.ceeCustomerNo, ceeCustomerNo)) {
                jsonObject.put("cee_customer_no", ceeCustomerNo);
            }
            if (notEquals(data.ceeIndustry, ceeIndustry)) {
                jsonObject.put("cee_industry", ceeIndustry);
            }
            if (notEquals(data.ceeCom, ceeCom)) {
                jsonObject.put("cee_com", ceeCom);
            }
            if (notEquals(data.ceeName, ceeName)) {
                jsonObject.put("cee_name", ceeName);
            }
            if (notEquals(data.ceeMobile, ceeMobile)) {
                jsonObject.put("cee_mobile", ceeMobile);
            }
            if (notEquals(data.ceePhone, ceePhone)) {
                jsonObject.put("cee_phone", ceePhone);
            }
            if (notEquals(data.ceeIdNum, ceeIdNum)) {
                jsonObject.put("cee_id_num", ceeIdNum);
            }
            // The consignee address follows the same showVal rules as the consignor address above.
            if (data.ceeAddrInfo != null) {
                if (ceeAddrInfo != null && !TextUtils.equals(ceeAddrInfo.showVal, data.ceeAddrInfo.showVal)) {
                    JSONObject ceeAddrInfoJsonObject = new JSONObject();
                    ceeAddrInfoJsonObject.put("show_val", this.ceeAddrInfo.showVal);
                    ceeAddrInfoJsonObject.put("province", this.ceeAddrInfo.province);
                    ceeAddrInfoJsonObject.put("city", this.ceeAddrInfo.city);
                    ceeAddrInfoJsonObject.put("district", this.ceeAddrInfo.district);
                    ceeAddrInfoJsonObject.put("street", this.ceeAddrInfo.street);
                    ceeAddrInfoJsonObject.put("adcode", this.ceeAddrInfo.adcode);
                    ceeAddrInfoJsonObject.put("poi", this.ceeAddrInfo.poi);
                    jsonObject.put("cee_addr_info", ceeAddrInfoJsonObject);
                }
            } else {
                if (ceeAddrInfo != null && !TextUtils.isEmpty(ceeAddrInfo.showVal)) {
                    JSONObject ceeAddrInfoJsonObject = new JSONObject();
                    ceeAddrInfoJsonObject.put("show_val", this.ceeAddrInfo.showVal);
                    ceeAddrInfoJsonObject.put("province", this.ceeAddrInfo.province);
                    ceeAddrInfoJsonObject.put("city", this.ceeAddrInfo.city);
                    ceeAddrInfoJsonObject.put("district", this.ceeAddrInfo.district);
                    ceeAddrInfoJsonObject.put("street", this.ceeAddrInfo.street);
                    ceeAddrInfoJsonObject.put("adcode", this.ceeAddrInfo.adcode);
                    ceeAddrInfoJsonObject.put("poi", this.ceeAddrInfo.poi);
                    jsonObject.put("cee_addr_info", ceeAddrInfoJsonObject);
                }
            }


            if (notEquals(data.ceeAddrRemark, ceeAddrRemark)) {
                jsonObject.put("cee_addr_remark", ceeAddrRemark);
            }
            if (notEquals(data.ceePickDist, ceePickDist)) {
                jsonObject.put("cee_pick_dist", ceePickDist);
            }

            // goods is sent whole or not at all. A different item count, or any difference in the
            // item at the same position, sends the full current list.
            if (data.goodsItems != null) { // 老清单不空
                // For example, three old items and two new ones sends goods without comparing any
                // fields.
                if (data.goodsItems.size() != goods.size()) { // 老清单和新清单个数不同
                    jsonObject.put("goods", new JSONArray(gson.toJson(goods))); // 提交新清单
                } else { // 老清单和新清单个数相同
                    boolean goodChanged = false;
                    int goodIndex = 0;
                    // Walks the old and new items in step. The sizes are equal in this branch, so
                    // goods.get never runs past the end.
                    for (EditGoodsItem oldGood : data.goodsItems) { // 遍历每个老清单
                        // Numeric fields such as weight and volume use notEqualsFloat, so "2" and
                        // "2.00" match when both parse to 2.0. Text fields such as name and spec
                        // must match exactly.
                        GoodsInfo newGood = goods.get(goodIndex++); // 同位置的新清单
                        // 所有属性都相同时继续比较下一项，否则判定为修改过
                        if (!notEquals(oldGood.name, newGood.name) &&
                                !notEquals(oldGood.pkgService, newGood.pkgService) &&
                                !notEquals(oldGood.num, newGood.num) &&
                                !notEqualsFloat(oldGood.weightPerNum, newGood.weightPerNum) &&
                                !notEquals(oldGood.pkg, newGood.pkg) &&
                                !notEqualsFloat(oldGood.weight, newGood.weight) &&
                                !notEqualsFloat(oldGood.volume, newGood.volume) &&
                                !notEqualsFloat(oldGood.trayCount, newGood.trayCount) &&
                                !notEquals(oldGood.special, newGood.special) &&
                                !notEqualsFloat(oldGood.unitP, newGood.unitP) &&
                                !notEquals(oldGood.unitPUnit, newGood.unitPUnit) &&
                                !notEquals(oldGood.cat, newGood.cat) &&
                                !notEquals(oldGood.spec, newGood.spec) &&
                                !notEquals(oldGood.model, newGood.model) &&
                                !notEqualsFloat(oldGood.subtotalPrice, newGood.subtotalPrice)) {
                            continue;
                        }
                        // The first mismatch ends the scan, because the whole list is sent anyway.
                        goodChanged = true;
                        break;
                    }
                    if (goodChanged) {
                        jsonObject.put("goods", new JSONArray(gson.toJson(goods)));
                    }
                }
            } else { // 老清单为空
                // With no old list, a non-empty current list is sent. goods is initialized, so the
                // null check only matters if it has been reassigned.
                if (goods != null && goods.size() > 0) { // 新清单不为空
                    jsonObject.put("goods", new JSONArray(gson.toJson(goods))); // 提交新清单
                }
            }

            if (notEquals(data.totaPrice, totaPrice)) {
                jsonObject.put("total_price", totaPrice);
            }
            // Boolean flags map an old "1" to "true" and anything else to "false", then compare
            // that with the field's text. Old "1" with taxInc false compares "true" with "false",
            // so tax_inc is sent. With no old value the flag is always sent. rebate_paid,
            // cashreturn_paid, co_pay_adv_paid, pay_billing_paid, notice_delivery and pickup
            // repeat this pattern.
            if (data.taxInc != null) {
                String oldValue = TextUtils.equals("1", data.taxInc.value) ? "true" : "false";
                String newValue = "" + taxInc;
                if (!TextUtils.equals(oldValue, newValue)) {
                    jsonObject.put("tax_inc", taxInc);
                }
            } else {
                jsonObject.put("tax_inc", taxInc);
            }
            if (notEquals(data.coFreightF, coFreightF)) {
                jsonObject.put("co_freight_f", coFreightF);
            }
            if (notEquals(data.rebate, rebate)) {
                jsonObject.put("rebate", rebate);
            }
            // Unlike getJsonObject, rebate_paid goes in here as a JSON boolean.
            if (data.rebatePaid != null) {
                String oldValue = TextUtils.equals("1", data.rebatePaid.value) ? "true" : "false";
                String newValue = "" + rebatePaid;
                if (!TextUtils.equals(oldValue, newValue)) {
                    jsonObject.put("rebate_paid", rebatePaid);
                }
            } else {
                jsonObject.put("rebate_paid", rebatePaid);
            }
            if (notEquals(data.rebateName, rebateName)) {
                jsonObject.put("rebate_name", rebateName);
            }
            if (notEquals(data.rebatePhone, rebatePhone)) {
                jsonObject.put("rebate_phone", rebatePhone);
            }
            if (notEquals(data.cashreturn, cashreturn)) {
                jsonObject.put("cashreturn", cashreturn);
            }
            if (data.cashreturnPaid != null) {
                String oldValue = TextUtils.equals("1", data.cashreturnPaid.value) ? "true" : "false";
                String newValue = "" + cashreturnPaid;
                if (!TextUtils.equals(oldValue, newValue)) {
                    jsonObject.put("cashreturn_paid", cashreturnPaid);
                }
            } else {
                jsonObject.put("cashreturn_paid", cashreturnPaid);
            }
            if (notEquals(data.cashreturnName, cashreturnName)) {
                jsonObject.put("cashreturn_name", cashreturnName);
            }
            if (notEquals(data.cashreturnPhone, cashreturnPhone)) {
                jsonObject.put("cashreturn_phone", cashreturnPhone);
            }
            if (notEquals(data.discount, discount)) {
                jsonObject.put("discount", discount);
            }
            if (notEquals(data.discountName, discountName)) {
                jsonObject.put("discount_name", discountName);
            }
            if (notEquals(data.discountPhone, discountPhone)) {
                jsonObject.put("discount_phone", discountPhone);
            }
            if (notEquals(data.coDeliveryF, coDeliveryF)) {
                jsonObject.put("co_delivery_f", coDeliveryF);
            }
            if (notEquals(data.coPickupF, coPickupF)) {
                jsonObject.put("co_pickup_f", coPickupF);
            }
            if (notEquals(data.coReceiptF, coReceiptF)) {
                jsonObject.put("co_receipt_f", coReceiptF);
            }
            if (notEquals(data.coHandlingF, coHandlingF)) {
                jsonObject.put("co_handling_f", coHandlingF);
            }
            if (notEquals(data.coUpstairsF, coUpstairsF)) {
                jsonObject.put("co_upstairs_f", coUpstairsF);
            }
            if (notEquals(data.declaredValue, declaredValue)) {
                jsonObject.put("declared_value", declaredValue);
            }
            if (notEquals(data.coInsurance, coInsurance)) {
                jsonObject.put("co_insurance", coInsurance);
            }
            if (notEquals(data.coTransF, coTransF)) {
                jsonObject.put("co_trans_f", coTransF);
            }
            if (notEquals(data.coPkgF, coPkgF)) {
                jsonObject.put("co_pkg_f", coPkgF);
            }
            if (notEquals(data.coInWhF, coInWhF)) {
                jsonObject.put("co_in_wh_f", coInWhF);
            }
            if (notEquals(data.coPayAdv, coPayAdv)) {
                jsonObject.put("co_pay_adv", coPayAdv);
            }
            if (data.coPayAdvPaid != null) {
                String oldValue = TextUtils.equals("1", data.coPayAdvPaid.value) ? "true" : "false";
                String newValue = "" + coPayAdvPaid;
                if (!TextUtils.equals(oldValue, newValue)) {
                    jsonObject.put("co_pay_adv_paid", coPayAdvPaid);
                }
            } else {
                jsonObject.put("co_pay_adv_paid", coPayAdvPaid);
            }
            if (notEquals(data.coDeliveryAdv, coDeliveryAdv)) {
                jsonObject.put("co_delivery_adv", coDeliveryAdv);
            }
            if (notEquals(data.coStoragF, coStoragF)) {
                jsonObject.put("co_storage_f", coStoragF);
            }
            if (notEquals(data.coInstallF, coInstallF)) {
                jsonObject.put("co_install_f", coInstallF);
            }
            if (notEquals(data.coMiscF, coMiscF)) {
                jsonObject.put("co_misc_f", coMiscF);
            }
            if (notEquals(data.coMakeF, coMakeF)) {
                jsonObject.put("co_make_f", coMakeF);
            }
            if (notEquals(data.payMode, payMode)) {
                jsonObject.put("pay_mode", payMode);
            }
            if (notEquals(data.payBilling, payBilling)) {
                jsonObject.put("pay_billing", payBilling);
            }
            if (data.payBillingPaid != null) {
                String oldValue = TextUtils.equals("1", data.payBillingPaid.value) ? "true" : "false";
                String newValue = "" + payBillingPaid;
                if (! TextUtils.equals(oldValue,newValue)) {
                    jsonObject.put("pay_billing_paid", payBillingPaid);
                }
            } else {
                jsonObject.put("pay_billing_paid", payBillingPaid);
            }
            if (notEquals(data.payArrival, payArrival)) {
                jsonObject.put("pay_arrival", payArrival);
            }
            if (notEquals(data.payCredit, payCredit)) {
                jsonObject.put("pay_credit", payCredit);
            }
            if (notEquals(data.payMonthly, payMonthly)) {
                jsonObject.put("pay_monthly", payMonthly);
            }
            if (notEquals(data.payReceipt, payReceipt)) {
                jsonObject.put("pay_receipt", payReceipt);
            }
            if (notEquals(data.payCoDelivery, payCoDelivery)) {
                jsonObject.put("pay_co_delivery", payCoDelivery);
            }
            if (notEquals(data.payOwed, payOwed)) {
                jsonObject.put("pay_owed", payOwed);
            }
            if (notEquals(data.coDelivery, coDelivery)) {
                jsonObject.put("co_delivery", coDelivery);
            }
            if (notEquals(data.coDeliveryReleaseDays, coDeliveryReleaseDays)) {
                jsonObject.put("co_delivery_release_days", coDeliveryReleaseDays);
            }
            if (notEquals(data.coDeliveryFee, coDeliveryFee)) {
                jsonObject.put("co_delivery_fee", coDeliveryFee);
            }
            if (notEquals(data.coDeliveryFreight, coDeliveryFreight)) {
                jsonObject.put("co_delivery_freight", coDeliveryFreight);
            }

            // The old account manager is compared by its id. With none, mgrId is sent only when it
            // is non-empty.
            if (data.mgrIdInfo != null) {
                if (!TextUtils.equals(mgrId, data.mgrIdInfo.id)) {
                    jsonObject.put("mgr_id", mgrId);
                }
            } else {
                if (!TextUtils.isEmpty(mgrId)) {
                    jsonObject.put("mgr_id", mgrId);
                }
            }

            // An old notice value of "0" or any other text besides "1" counts as false, so it
            // matches a noticeDelivery of false.
            if (data.noticeDelivery != null) {
                String oldValue = TextUtils.equals("1", data.noticeDelivery.value) ? "true" : "false";
                String newValue = "" + noticeDelivery;
                if (!TextUtils.equals(oldValue, newValue)) {
                    jsonObject.put("notice_delivery", noticeDelivery);
                }
            } else {
                jsonObject.put("notice_delivery", noticeDelivery);
            }
            if (data.pickup != null) {
                String oldValue = TextUtils.equals("1", data.pickup.value) ? "true" : "false";
                String newValue = "" + pickup;
                if (!TextUtils.equals(oldValue, newValue)) {
                    jsonObject.put("pickup", pickup);
                }
            } else {
                jsonObject.put("pickup", pickup);
            }
            if (notEquals(data.receiptCat, receiptCat)) {
                jsonObject.put("receipt_cat", receiptCat);
            }
            if (notEquals(data.receiptN, receiptN)) {
                jsonObject.put("receipt_n", receiptN);
            }
            if (notEquals(data.receiptNum, receiptNum)) {
                jsonObject.put("receipt_num", receiptNum);
            }
            if (notEquals(data.expectedReleaseTime, expectedReleaseTime)) {
                jsonObject.put("expected_release_time", expectedReleaseTime);
            }
            if (notEquals(data.receiptRequire, receiptRequire)) {
                jsonObject.put("receipt_require", receiptRequire);
            }
            if (notEquals(data.trspMode, trspMode)) {
                jsonObject.put("trsp_mode", trspMode);
            }
            if (notEquals(data.remark, remark)) {
                jsonObject.put("remark", remark);
            }
            if (notEquals(data.routeId, routeId)) {
                jsonObject.put("route_id", routeId);
            }
            if (notEquals(data.routeNick, routeNick)) {
                jsonObject.put("route_nick", routeNick);
            }
        } catch (JSONException e) {
            // The exception is only logged. Keys added before the failure stay in the returned
            // object, and later ones are missing.
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Text difference test used for most edit fields. A null operate means the old order had no
     * value, so the field counts as changed only when newValue is non-empty: (null, "") gives
     * false and (null, "abc") gives true. Otherwise operate.value is compared exactly, so ("5",
     * "5") gives false and ("5", "5.0") gives true.
     */
    public boolean notEquals(EditOperate operate, String newValue) {
        boolean display = true;

        if (operate == null) {
            // 初始无值，使用新值
            if (TextUtils.isEmpty(newValue)) {
                display = false;
            }
        } else {
            // TextUtils.equals treats two nulls as equal, so an old null value and a null field do
            // not count as a change.
            if (TextUtils.equals(operate.value, newValue)) {
                display = false;
            }
        }

        return display;
    }

    /**
     * Numeric version of notEquals: both sides are parsed with NumberFormatUtil.parseFloatSafe.
     * With no old value, the field counts as changed only when the new value parses to something
     * other than 0, so a new zero is treated like an absent value.
     */
    public boolean notEqualsFloat(EditOperate operate, String newValue) {
        boolean display = true;

        if (operate == null) {
            // 初始无值，使用新值
            if (NumberFormatUtil.parseFloatSafe(newValue) ==0) {
                display = false;
            }
        } else {
            Float oldValue = NumberFormatUtil.parseFloatSafe(operate.value);
            Float newVal = NumberFormatUtil.parseFloatSafe(newValue);

            // The parsed numbers are compared through their Float text. If both parse to 2.0, "2"
            // and "2.00" both become "2.0" and count as equal.
            if (TextUtils.equals(""+oldValue, ""+newVal)) {
                display = false;
            }
        }

        return display;
    }

}
