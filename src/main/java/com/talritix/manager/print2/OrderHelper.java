/*
 * Converts flat string maps of order fields, keyed by form names, into order entities and manages
 * the per-pid auto-increment counters used in waybill numbers. fillOrder fills an MMOrder by
 * merging the three goods lines into slash-joined strings. toOfflineOrder keeps the three goods
 * lines as separate beans. The counters live in the "settings" store under
 * "order_auto_add_num_key_<pid>_<n>" for n 1 to 3. buildOrderNum only reads them,
 * getAutoAddOrderNumJson exports them, and saveAutoAddOrderNumKey merges exported values back.
 */
package com.talritix.manager.print2;

import android.content.Context;
import android.text.TextUtils;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.config.SettingsStore;
import com.talritix.manager.model.entity.MMCoInfo;
import com.talritix.manager.model.entity.MMOrder;
import com.talritix.manager.model.entity.order.AutoAddOrderNumKey;
import com.talritix.manager.model.entity.order.MMOrderForOfflineCo;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class OrderHelper {

    /**
     * Writes every field straight from the map into the given order and returns that same
     * instance. A missing key passes null to its setter. Keys here differ from toOfflineOrder, for
     * example order_num against OrderNum.
     */
    public static MMOrder fillOrder(final MMOrder order, final HashMap<String, String> orderInfo) {
        order.setPoint_code(orderInfo.get("router"));
        order.setOrderId(orderInfo.get("order_id"));
        order.setGid(orderInfo.get("global_id"));
        order.setOrder_qrcode(orderInfo.get("order_qrcode"));
        order.setOrderNum(orderInfo.get("order_num"));
        order.setSrcPhone(orderInfo.get("src_phone"));
        order.setDstPhone(orderInfo.get("dst_phone"));
        order.setStartAddr(orderInfo.get("src_addr"));
        order.setDstAddr(orderInfo.get("dst_addr"));
        order.setCompanyName(orderInfo.get("companyName"));
        order.setOrderTo(orderInfo.get("toCity"));
        order.setOrderFrom(orderInfo.get("startCity"));
        order.setOrderTo(orderInfo.get("toCity"));

        // billing_date is parsed by DateUtils.parseDate; when the key is absent the creation time
        // falls back to the current time.
        if (orderInfo.get("billing_date") != null) {
            order.setCreateTime(DateUtils.parseDate(orderInfo.get("billing_date")));
        } else {
            order.setCreateTime(new Date());
        }


        order.setConsignorName(orderInfo.get("ConsignorName"));
        order.setConsignorTelephone(orderInfo.get("ConsignorPhone"));
        order.setConsignorAddress(orderInfo.get("ConsignorAddress"));
        order.setConsigneeName(orderInfo.get("ConsigneeName"));
        order.setConsigneeTelephone(orderInfo.get("ConsigneePhone"));
        order.setConsigneeAddress(orderInfo.get("ConsigneeAddress"));

        // The three goods lines are merged per field, for example GoodsName "Sofa", GoodsName1
        // empty and GoodsName2 "Desk" give "Sofa/Desk".
        order.setGoodsName(OrderHelper.joinNonEmpty(orderInfo.get("GoodsName"), orderInfo.get("GoodsName1"),
                orderInfo.get("GoodsName2")));

        // Weight is "0" when all three weights are empty, and otherwise the joined value, such as
        // "12/3"; joinNonEmpty runs twice with the same inputs. Volume below follows the same
        // rule.
        order.setWeight(OrderHelper.joinNonEmpty(orderInfo.get("Weight"), orderInfo.get("Weight1"),
                orderInfo.get("Weight2")).length() == 0 ? "0" : OrderHelper.joinNonEmpty(orderInfo.get("Weight"), orderInfo.get("Weight1"),
                orderInfo.get("Weight2")));

        order.setVolume(OrderHelper.joinNonEmpty(orderInfo.get("Volume"), orderInfo.get("Volume1"),
                orderInfo.get("Volume2")).length() == 0 ? "0" : OrderHelper.joinNonEmpty(orderInfo.get("Volume"), orderInfo.get("Volume1"),
                orderInfo.get("Volume2")));

        order.setGoodsAmount(OrderHelper.joinNonEmpty(orderInfo.get("Numbers"),
                orderInfo.get("Numbers1"), orderInfo.get("Numbers2")));

        order.setPackingManner(OrderHelper.joinNonEmpty(orderInfo.get("PacketMode"), orderInfo.get("PacketMode1"),
                orderInfo.get("PacketMode2")));
        order.setReceiptNum(orderInfo.get("receiptNum"));

        order.setOperatorName(orderInfo.get("operator"));
        order.setOrderCreater(orderInfo.get("order_creater"));
        order.setShould_received(orderInfo.get("should_received"));
        order.setBudget_trans_price(orderInfo.get("budget_trans_price"));
        order.setBudgetInstallPrice(orderInfo.get("budget_install_price"));
        order.setBudget_package_price(orderInfo.get("budget_package_price"));
        order.setUnload_dst_point_name(orderInfo.get("unload_dst_point_name"));
        order.setInsurancePrice(orderInfo.get("insurance"));
        order.setGoodValue(orderInfo.get("goods_value"));

        order.setCoDeliveryFee(orderInfo.get("co_delivery_fee"));
        order.setCollectionOnDelivery(orderInfo.get("delivery"));
        order.setDeliveryPrice(orderInfo.get("budget_delivery_price"));
        order.setPayAdvance(orderInfo.get("pay_advance"));
        order.setPickGoodPrice(orderInfo.get("budget_pick_goods_price"));
        order.setHandlingPrice(orderInfo.get("budget_handling_price"));
        order.setUpstairsPrice(orderInfo.get("budget_upstairs_price"));
        order.setMiscPrice(orderInfo.get("budget_misc_price"));
        order.setCashReturn(orderInfo.get("cashReturn"));
        order.setDiscount(orderInfo.get("discount"));

        order.setPayBilling(orderInfo.get("pay_billing"));
        order.setArrivalPay(orderInfo.get("pay_arrival"));
        order.setToPay(orderInfo.get("pay_owed"));
        order.setPayBack(orderInfo.get("pay_receipt"));
        order.setPayMonth(orderInfo.get("pay_monthly"));
        order.setArrivalPayByCredit(orderInfo.get("pay_credit"));
        order.setPayCoDelivery(orderInfo.get("pay_co_delivery"));

        order.setRemark(orderInfo.get("Remark"));
        order.setFreightPrice(orderInfo.get("freight_price"));
        order.setPaymentMode(orderInfo.get("PaymentMode"));
        order.setConsigneeMode(orderInfo.get("ConsigneeMode"));

        // Only the codes "10" and "20" are replaced by their display labels; any other value stays
        // as set on the line above.
        if ("10".equals(orderInfo.get("ConsigneeMode"))) {
            order.setConsigneeMode("自提");
        }
        if ("20".equals(orderInfo.get("ConsigneeMode"))) {
            order.setConsigneeMode("送货");
        }

        order.setOrderPrice(orderInfo.get("total_price"));
        order.setOrderPriceZh(orderInfo.get("total_price_zh"));
        // This second call replaces the value set from "delivery" earlier, so the "co_delivery"
        // entry decides the final value, null when it is absent.
        order.setCollectionOnDelivery(orderInfo.get("co_delivery"));
        order.setCollectionOnDeliveryZh(orderInfo.get("co_delivery_zh"));



        return order;
    }


    /**
     * Reads the current pid's stored month and its three counters, with 0 when a counter is unset,
     * and serialises them as AutoAddOrderNumKey JSON. That is the format saveAutoAddOrderNumKey
     * expects.
     */
    public static String getAutoAddOrderNumJson() {
        String pid = assistant.common.storage.SettingsStore.getString("settings", "pid");

        String current_month = assistant.common.storage.SettingsStore.getString("settings", "current_month_" + pid);
        int key_1 = assistant.common.storage.SettingsStore.getInt("settings", "order_auto_add_num_key_" + pid + "_1", 0, new int[0]);
        int key_2 = assistant.common.storage.SettingsStore.getInt("settings", "order_auto_add_num_key_" + pid + "_2", 0, new int[0]);
        int key_3 = assistant.common.storage.SettingsStore.getInt("settings", "order_auto_add_num_key_" + pid + "_3", 0, new int[0]);

        AutoAddOrderNumKey addOrderNumKey = new AutoAddOrderNumKey();
        addOrderNumKey.setCurrent_month(current_month);
        addOrderNumKey.setAuto_add_num_key_1(key_1);
        addOrderNumKey.setAuto_add_num_key_2(key_2);
        addOrderNumKey.setAuto_add_num_key_3(key_3);

        String autoAddOrderNumString = GsonProvider.getGson().toJson(addOrderNumKey);

        return autoAddOrderNumString;
    }

    /**
     * With a config present, returns the label that the config's payment-mode map holds for this
     * code, which is null for an unknown code. Without a config, it returns the code unchanged.
     */
    public static String translatePaymentMode(Context context, String paymentMode) {
        MMCoInfo coInfo = SettingsStore.getCurrentConfig(context);

        if (coInfo != null) {
            return (String) ((HashMap) coInfo.getPaymentMode()).get(paymentMode);
        } else {
            return paymentMode;
        }

    }

    /**
     * 获取待打印（下次打印）的运单号
     *
     * @param auto_order_num_ordinal_num 运单号生成方式："1" 年月+流水号，"2" 流水号，"3" 年月日+流水号
     * @param auto_order_num_date_num    拼接在日期之前的编号
     * @return 运单号
     */
    public static String buildOrderNum(String auto_order_num_ordinal_num, String auto_order_num_date_num) {
        // Only reads the counter for the chosen mode and never increments it.
        // auto_order_num_ordinal_num must be non-null, and a mode other than "1", "2" or "3"
        // returns "".
        String order_num_key = assistant.common.storage.SettingsStore.getString("settings", "order_num_key");
        String pid = assistant.common.storage.SettingsStore.getString("settings", "pid");
        int auto_add_key = assistant.common.storage.SettingsStore.getInt("settings",
                "order_auto_add_num_key_" + pid + "_" + auto_order_num_ordinal_num, 0, new int[0]);
        String order_number = "";

        if (auto_order_num_ordinal_num.equals("1")) {
            Date now = new Date();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyMM");
            // DecimalFormat "0000" pads to at least four digits, so counter 7 gives "0007". At
            // 1000 or more the plain number is already four or more digits, for example 1234. With
            // key "K" and date number "9", mode 1 gives "LK-9" + yyMM + "0007".
            if (auto_add_key < 1000) {
                DecimalFormat df = new DecimalFormat("0000");
                order_number = "L" + order_num_key + "-" + auto_order_num_date_num +
                        dateFormat.format(now) + df.format(auto_add_key);
            } else {
                order_number = "L" + order_num_key + "-" + auto_order_num_date_num +
                        dateFormat.format(now) + auto_add_key;
            }
        } else if (auto_order_num_ordinal_num.equals("2")) {
            if (auto_add_key < 1000) {
                DecimalFormat df = new DecimalFormat("0000");
                // Mode 2 has no date part: key "K" and counter 7 give "LK-0007".
                order_number = "L" + order_num_key + "-" + df.format(auto_add_key);
            } else {
                order_number = "L" + order_num_key + "-" + auto_add_key;
            }
        } else if (auto_order_num_ordinal_num.equals("3")) {
            Date now = new Date();
            // Mode 3 is mode 1 with a yyMMdd date instead of yyMM.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMdd");
            if (auto_add_key < 1000) {
                DecimalFormat df = new DecimalFormat("0000");
                order_number = "L" + order_num_key + "-" + auto_order_num_date_num +
                        dateFormat.format(now) + df.format(auto_add_key);
            } else {
                order_number = "L" + order_num_key + "-" + auto_order_num_date_num +
                        dateFormat.format(now) + auto_add_key;
            }
        }

        return order_number;
    }

    /**
     * 把map格式的数据转换成json字符串
     */
    public static String mapToJsonString(HashMap map) {
        // Each key and value is wrapped in single quotes through string concatenation, so a null
        // value becomes 'null'. Order follows the map's iteration order, for example
        // {'a':'1','b':'2'}.
        String string = "{";
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry) it.next();
            string += "'" + pair.getKey() + "':";
            string += "'" + pair.getValue() + "',";
        }
        // Strips the trailing comma after the last pair. An empty map never appends one, so it
        // yields "{}".
        int lastComma = string.lastIndexOf(",");
        if (lastComma >= 0) {
            string = string.substring(0, lastComma);
        }
        string += "}";
        return string;
    }

    /**
     * 把所有非空值用"/"连接起来
     */
    public static String joinNonEmpty(String... values) {
        String result = "";
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                value = result.isEmpty() ? value : (result + "/" + value);
                result = value;
            }
        }
        return result;
    }


    /**
     * Merges counters from JSON made by getAutoAddOrderNumJson and only ever raises a stored
     * counter. Stored 5 with incoming 8 becomes 8, while incoming 3 leaves 5.
     */
    public static void saveAutoAddOrderNumKey(String addOrderNumJson) {
        AutoAddOrderNumKey addOrderNumKey = AutoAddOrderNumKey.objectFromData(addOrderNumJson);


        String pid = assistant.common.storage.SettingsStore.getString("settings", "pid");
        int key_1 = assistant.common.storage.SettingsStore.getInt("settings", "order_auto_add_num_key_" + pid + "_1", 0, new int[0]);
        int key_2 = assistant.common.storage.SettingsStore.getInt("settings", "order_auto_add_num_key_" + pid + "_2", 0, new int[0]);
        int key_3 = assistant.common.storage.SettingsStore.getInt("settings", "order_auto_add_num_key_" + pid + "_3", 0, new int[0]);

        // Counters 1 and 3 are taken only when DateUtils.monthsBetween reports 0 for the JSON's
        // month; counter 2 below has no month check.
        if (key_1 < addOrderNumKey.getAuto_add_num_key_1() && DateUtils.monthsBetween(addOrderNumKey.getCurrent_month()) == 0) {
            assistant.common.storage.SettingsStore.putInt("settings", "order_auto_add_num_key_" + pid + "_1", addOrderNumKey.getAuto_add_num_key_1(),
                    new int[0]);
        }

        if (key_2 < addOrderNumKey.getAuto_add_num_key_2()) {
            assistant.common.storage.SettingsStore.putInt("settings", "order_auto_add_num_key_" + pid + "_2", addOrderNumKey.getAuto_add_num_key_2(),
                    new int[0]);
        }

        if (key_3 < addOrderNumKey.getAuto_add_num_key_3() && DateUtils.monthsBetween(addOrderNumKey.getCurrent_month()) == 0) {
            assistant.common.storage.SettingsStore.putInt("settings", "order_auto_add_num_key_" + pid + "_3", addOrderNumKey.getAuto_add_num_key_3(),
                    new int[0]);
        }
    }

    /**
     * Builds an offline order whose goods list always holds three beans, from the unsuffixed keys
     * and the suffixes 1 and 2, even when a line's keys are absent, so those beans carry null
     * fields.
     */
    public static MMOrderForOfflineCo toOfflineOrder(HashMap<String, String> orderInfo) {
        MMOrderForOfflineCo order = new MMOrderForOfflineCo();
        order.setOrderNum(orderInfo.get("OrderNum"));
        order.setCustomer_num(orderInfo.get("customer_num"));
        order.setStartCity(orderInfo.get("startCity"));
        order.setToCity(orderInfo.get("toCity"));
        order.setToCityId(orderInfo.get("toCityId"));
        order.setBilling_date(orderInfo.get("billingDate"));
        order.setConsignorName(orderInfo.get("ConsignorName"));
        order.setConsignorPhone(orderInfo.get("ConsignorPhone"));
        order.setConsignorAddress(orderInfo.get("ConsignorAddress"));
        order.setConsigneeName(orderInfo.get("ConsigneeName"));
        order.setConsigneePhone(orderInfo.get("ConsigneePhone"));
        order.setConsigneeAddress(orderInfo.get("ConsigneeAddress"));

        MMOrderForOfflineCo.GoodsBean goodsBean1 = new MMOrderForOfflineCo.GoodsBean();
        goodsBean1.setGoodsName(orderInfo.get("GoodsName"));
        goodsBean1.setNumbers(orderInfo.get("Numbers"));
        goodsBean1.setWeight(orderInfo.get("Weight"));
        goodsBean1.setVolume(orderInfo.get("Volume"));
        goodsBean1.setUnit_price(orderInfo.get("unit_price"));
        goodsBean1.setUnit_price_unit(orderInfo.get("unit_price_unit"));
        goodsBean1.setPacketMode(orderInfo.get("PacketMode"));

        MMOrderForOfflineCo.GoodsBean goodsBean2 = new MMOrderForOfflineCo.GoodsBean();
        goodsBean2.setGoodsName(orderInfo.get("GoodsName1"));
        goodsBean2.setNumbers(orderInfo.get("Numbers1"));
        goodsBean2.setWeight(orderInfo.get("Weight1"));
        goodsBean2.setVolume(orderInfo.get("Volume1"));
        goodsBean2.setUnit_price(orderInfo.get("unit_price1"));
        goodsBean2.setUnit_price_unit(orderInfo.get("unit_price_unit1"));
        goodsBean2.setPacketMode(orderInfo.get("PacketMode1"));

        MMOrderForOfflineCo.GoodsBean goodsBean3 = new MMOrderForOfflineCo.GoodsBean();
        goodsBean3.setGoodsName(orderInfo.get("GoodsName2"));
        goodsBean3.setNumbers(orderInfo.get("Numbers2"));
        goodsBean3.setWeight(orderInfo.get("Weight2"));
        goodsBean3.setVolume(orderInfo.get("Volume2"));
        goodsBean3.setUnit_price(orderInfo.get("unit_price2"));
        goodsBean3.setUnit_price_unit(orderInfo.get("unit_price_unit2"));
        goodsBean3.setPacketMode(orderInfo.get("PacketMode2"));

        ArrayList<MMOrderForOfflineCo.GoodsBean> goods = new ArrayList<>();
        goods.add(goodsBean1);
        goods.add(goodsBean2);
        goods.add(goodsBean3);

        order.setGoods(goods);

        order.setReceiptNum(orderInfo.get("receiptNum"));
        order.setManager_id(orderInfo.get("manager_id"));
        order.setUnload_dst_point_id(orderInfo.get("unload_dst_point_id"));
        order.setBudget_trans_price(orderInfo.get("budget_trans_price"));
        order.setBudget_install_price(orderInfo.get("budget_install_price"));

        order.setBudget_package_price(orderInfo.get("budget_package_price"));
        order.setInsurance(orderInfo.get("insurance"));
        order.setGoods_value(orderInfo.get("goods_value"));
        order.setCo_delivery_fee(orderInfo.get("co_delivery_fee"));
        order.setDelivery(orderInfo.get("delivery"));
        order.setBudget_delivery_price(orderInfo.get("budget_delivery_price"));

        order.setPay_advance(orderInfo.get("pay_advance"));
        order.setBudget_pick_goods_price(orderInfo.get("budget_pick_goods_price"));
        order.setBudget_handling_price(orderInfo.get("budget_handling_price"));
        order.setBudget_upstairs_price(orderInfo.get("budget_upstairs_price"));
        order.setBudget_misc_price(orderInfo.get("budget_misc_price"));
        order.setCashReturn(orderInfo.get("cashReturn"));
        order.setDiscount(orderInfo.get("discount"));

        order.setPay_billing(orderInfo.get("pay_billing"));
        order.setPay_arrival(orderInfo.get("pay_arrival"));
        order.setPay_owed(orderInfo.get("pay_owed"));
        order.setPay_receipt(orderInfo.get("pay_receipt"));
        order.setPay_monthly(orderInfo.get("pay_monthly"));
        order.setPay_credit(orderInfo.get("pay_credit"));
        order.setPay_co_delivery(orderInfo.get("pay_co_delivery"));

        order.setRemark(orderInfo.get("Remark"));
        order.setFreight_price(orderInfo.get("freight_price"));
        order.setPaymentMode(orderInfo.get("PaymentMode"));
        order.setConsigneeMode(orderInfo.get("ConsigneeMode"));
        order.setTotalPrice(orderInfo.get("totalPrice"));
        return order;
    }
}
