/*
 * Translates the short codes for waybill payment methods, delivery methods and fee types into
 * Chinese display names, and builds PaymentMethod option lists from them. Payment and delivery
 * each keep their pairs twice, as a switch in a to…Names method and as puts in a …NameMap method,
 * and delivery also keeps a separate key list. Nothing ties these copies together, so a code added
 * to one must be added to the others by hand. Every call builds a new list or map, so a caller may
 * change its result without affecting later calls.
 */
package com.talritix.assistant.codes;

import com.talritix.manager.model.entity.PaymentMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Has only static methods and keeps no state between calls.
 */
public class WaybillOptions {


    /**
     * 将支付方式缩写与转化为name
     */
    public static ArrayList<String> toPaymentNames(ArrayList<String> modes) {
        // Walks the input in order and appends the name of each recognised payment code. Codes
        // outside the nine cases hit no default and are dropped, so the output can be shorter than
        // the input and positions need not match, e.g. [pay_arrival, unknown, pay_free] gives [到付,
        // 免费]. Repeated codes give repeated names. A null list or null element throws
        // NullPointerException.
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < modes.size(); i++) {
            switch (modes.get(i)) {
                case "pay_billing":
                    names.add("现付");
                    break;
                case "pay_arrival":
                    names.add("到付");
                    break;
                case "pay_monthly":
                    names.add("月结");
                    break;
                case "pay_receipt":
                    names.add("回付");
                    break;
                case "pay_credit":
                    names.add("货到打卡");
                    break;
                case "pay_owed":
                    names.add("欠付");
                    break;
                case "pay_co_delivery":
                    names.add("货款扣");
                    break;
                case "pay_free":
                    names.add("免费");
                    break;
                case "pay_multi":
                    names.add("多笔付");
                    break;
            }
        }
        return names;
    }

    /**
     * Holds the same nine pairs as the switch above; as a HashMap its iteration order is not the
     * order of the puts.
     */
    public static HashMap<String, String> paymentNameMap() {
        HashMap<String, String> paymentNameMap = new HashMap<>();
        paymentNameMap.put("pay_billing", "现付");
        paymentNameMap.put("pay_arrival", "到付");
        paymentNameMap.put("pay_monthly", "月结");
        paymentNameMap.put("pay_receipt", "回付");
        paymentNameMap.put("pay_credit", "货到打卡");
        paymentNameMap.put("pay_owed", "欠付");
        paymentNameMap.put("pay_co_delivery", "货款扣");
        paymentNameMap.put("pay_free", "免费");
        paymentNameMap.put("pay_multi", "多笔付");
        return paymentNameMap;
    }

    /**
     * 配送方式缩写与转化为name
     */
    public static ArrayList<String> toDeliveryNames(ArrayList<String> modes) {
        // Works like toPaymentNames over the thirteen delivery codes: unknown codes are skipped,
        // duplicates repeated, and a null list or element throws NullPointerException.
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < modes.size(); i++) {
            switch (modes.get(i)) {
                case "self_pick":
                    names.add("自提");
                    break;
                case "pure_delivery":
                    names.add("送货");
                    break;
                case "delivery_door":
                    names.add("送货上门");
                    break;
                case "delivery_floor":
                    names.add("送货上楼(有电梯)");
                    break;
                case "delivery_floor_no":
                    names.add("送货上楼(无电梯)");
                    break;
                case "delivery_handle":
                    names.add("送货卸货");
                    break;
                case "delivery_set":
                    names.add("送货安装");
                    break;
                case "delivery_warehouse":
                    names.add("送货进仓");
                    break;
                case "delivery_not_up":
                    names.add("送货不上楼");
                    break;
                case "direct_complete":
                    names.add("整车直送");
                    break;
                case "direct_truck":
                    names.add("大车直送");
                    break;
                case "without_arr":
                    names.add("不经到货");
                    break;
                case "direct_delivery":
                    names.add("大车送货");
                    break;
            }
        }
        return names;
    }

    /**
     * Repeats the thirteen pairs from toDeliveryNames for lookup by code.
     */
    public static HashMap<String, String> deliveryNameMap() {
        HashMap<String, String> deliveryNameMap = new HashMap<>();
        deliveryNameMap.put("self_pick", "自提");
        deliveryNameMap.put("pure_delivery", "送货");
        deliveryNameMap.put("delivery_door", "送货上门");
        deliveryNameMap.put("delivery_floor", "送货上楼(有电梯)");
        deliveryNameMap.put("delivery_floor_no", "送货上楼(无电梯)");
        deliveryNameMap.put("delivery_handle", "送货卸货");
        deliveryNameMap.put("delivery_set", "送货安装");
        deliveryNameMap.put("delivery_warehouse", "送货进仓");
        deliveryNameMap.put("delivery_not_up", "送货不上楼");
        deliveryNameMap.put("direct_complete", "整车直送");
        deliveryNameMap.put("direct_truck", "大车直送");
        deliveryNameMap.put("without_arr", "不经到货");
        deliveryNameMap.put("direct_delivery", "大车送货");
        return deliveryNameMap;
    }

    /**
     * 配送方式缩写
     */
    public static ArrayList<String> deliveryKeys() {
        // Lists the thirteen delivery codes in the switch's order, a fixed order the HashMap in
        // deliveryNameMap does not give; passing this list to toDeliveryNames returns every name
        // in that order.
        ArrayList<String> modes = new ArrayList<>();
        modes.add("self_pick");
        modes.add("pure_delivery");
        modes.add("delivery_door");
        modes.add("delivery_floor");
        modes.add("delivery_floor_no");
        modes.add("delivery_handle");
        modes.add("delivery_set");
        modes.add("delivery_warehouse");
        modes.add("delivery_not_up");
        modes.add("direct_complete");
        modes.add("direct_truck");
        modes.add("without_arr");
        modes.add("direct_delivery");

        return modes;
    }


    /**
     * Returns a raw HashMap of fee codes to names; co_delivery_f is put twice with the same name,
     * so the second put only overwrites and the map holds eleven entries, not twelve.
     */
    public static HashMap feeNameMap() {
        HashMap<String, String> map = new HashMap();
        map.put("co_freight_f", "运费");
        map.put("co_delivery_f", "送货费");
        map.put("co_pickup_f", "提货费");
        map.put("co_handling_f", "装卸费");
        map.put("co_upstairs_f", "上楼费");
        map.put("co_insurance", "保价费");
        map.put("co_trans_f", "中转费");
        map.put("co_pkg_f", "包装费");
        map.put("co_misc_f", "其它费");
        map.put("co_storage_f", "代收货款手续费");
        map.put("co_in_wh_f", "进仓费");
        map.put("co_delivery_f", "送货费");
        return map;
    }

    /**
     * 返回费用类型集合
     */
    public static ArrayList<PaymentMethod> toFeeMethods() {
        // Builds one PaymentMethod per fee entry, eleven in all, each unselected with isSelected
        // set to the string "0"; the list follows HashMap iteration order, not the order of the
        // puts.
        ArrayList<PaymentMethod> paymentMethods = new ArrayList<>();
        HashMap<String, String> map = feeNameMap();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            PaymentMethod paymentMethod = new PaymentMethod();
            paymentMethod.key = entry.getKey();
            paymentMethod.name = entry.getValue();
            paymentMethod.isSelected = "0";
            paymentMethods.add(paymentMethod);
        }
        return paymentMethods;
    }

    public static ArrayList<PaymentMethod> paymentMethods() {
        // Same construction as toFeeMethods over the nine payment codes, likewise in HashMap order
        // and all unselected.
        ArrayList<PaymentMethod> paymentMethods = new ArrayList<>();
        HashMap<String, String> map = paymentNameMap();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            PaymentMethod paymentMethod = new PaymentMethod();
            paymentMethod.key = entry.getKey();
            paymentMethod.name = entry.getValue();
            paymentMethod.isSelected = "0";
            paymentMethods.add(paymentMethod);
        }
        return paymentMethods;
    }

}
