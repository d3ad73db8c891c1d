/*
 * Holds a set of integer settings for creating an order. objectFromData parses them from a JSON
 * string through the shared Gson instance, and tran2map flattens them back into string key-value
 * pairs. Most fields have a getter and a setter; pay_advance_check is public and has neither.
 * tran2map copies 37 of the 49 fields from the object passed in, each under its own field name, so
 * parsing and flattening share key spellings. Instances share no state, and tran2map reflects only
 * the values set before it is called.
 */
package com.talritix.manager.model.entity;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.HashMap;
import java.util.Map;

public class MMOrderCreateCfg extends MMModel {

    /**
     * Every field is a plain int named exactly like its JSON key, case included, so that Gson can
     * fill it. Keys missing from the data leave the field at 0, which tran2map later writes as
     * "0".
     */
    private int startCity;
    private int OrderNum;
    private int ConsignorName;
    private int ConsignorPhone;
    private int ConsignorAddress;
    private int ConsigneeName;
    private int ConsigneePhone;
    private int ConsigneeAddress;
    private int Numbers;
    private int Weight;
    private int Volume;
    private int GoodsName;
    private int ConsigneeMode;
    private int Remark;
    private int PaymentMode;
    private int toCityId;
    private int toCity;
    private int pay_billing;
    private int pay_arrival;
    private int pay_monthly;
    private int pay_receipt;
    private int pay_advance;
    private int pay_owed;
    private int pay_credit;
    private int customer_num;
    private int manager_id;
    private int receiptNum;
    private int transport_mode;
    private int delivery;
    private int co_delivery_fee;
    private int PacketMode;
    private int budget_delivery_price;
    private int pay_co_delivery;
    private int cashReturn;
    private int discount;
    private int freight_price;
    private int billingDate;
    private int unit_price;
    private int goods_value;
    private int insurance;
    private int budget_pick_goods_price;
    private int budget_handling_price;
    private int budget_upstairs_price;
    private int budget_package_price;
    private int budget_install_price;
    private int budget_misc_price;
    private int unload_dst_point_id;
    /**
     * Public, with no getter or setter; tran2map reads the field directly on the object it is
     * given.
     */
    public  int pay_advance_check;

    /**
     * Returns null for null or empty input. Malformed JSON, or a value that cannot be read as an
     * int, makes Gson throw rather than return a partly filled object.
     */
    public static MMOrderCreateCfg objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, MMOrderCreateCfg.class);
    }

    public int getBillingDate() {
        return billingDate;
    }

    public int getBudget_delivery_price() {
        return budget_delivery_price;
    }

    public int getBudget_handling_price() {
        return budget_handling_price;
    }

    public int getBudget_install_price() {
        return budget_install_price;
    }

    public int getBudget_misc_price() {
        return budget_misc_price;
    }

    public int getBudget_package_price() {
        return budget_package_price;
    }

    public int getBudget_pick_goods_price() {
        return budget_pick_goods_price;
    }

    /**
     * Reads budget_trans_price, which is declared near the end of the class; methods may use a
     * field declared later, and Gson fills it like any other.
     */
    public int getBudget_trans_price() {
        return budget_trans_price;
    }

    public int getBudget_upstairs_price() {
        return budget_upstairs_price;
    }

    public int getCashReturn() {
        return cashReturn;
    }

    public int getCo_delivery_fee() {
        return co_delivery_fee;
    }

    public int getConsigneeAddress() {
        return ConsigneeAddress;
    }

    public int getConsigneeMode() {
        return ConsigneeMode;
    }

    public int getConsigneeName() {
        return ConsigneeName;
    }

    public int getConsigneePhone() {
        return ConsigneePhone;
    }

    public int getConsignorAddress() {
        return ConsignorAddress;
    }

    public int getConsignorName() {
        return ConsignorName;
    }

    public int getConsignorPhone() {
        return ConsignorPhone;
    }

    public int getCustomer_num() {
        return customer_num;
    }

    public int getDelivery() {
        return delivery;
    }

    public int getDiscount() {
        return discount;
    }

    public int getFreight_price() {
        return freight_price;
    }

    public int getGoodsName() {
        return GoodsName;
    }

    public int getGoods_value() {
        return goods_value;
    }

    public int getInsurance() {
        return insurance;
    }

    public int getManager_id() {
        return manager_id;
    }

    public int getNumbers() {
        return Numbers;
    }

    /**
     * OrderNum is one of the 12 fields that tran2map leaves out, along with the consignor and
     * consignee names and phones, Numbers, GoodsName, ConsigneeMode, PaymentMode, toCityId, toCity
     * and freight_price.
     */
    public int getOrderNum() {
        return OrderNum;
    }

    public int getPacketMode() {
        return PacketMode;
    }

    public int getPay_advance() {
        return pay_advance;
    }

    public int getPay_arrival() {
        return pay_arrival;
    }

    public int getPay_billing() {
        return pay_billing;
    }

    public int getPay_co_delivery() {
        return pay_co_delivery;
    }

    public int getPay_credit() {
        return pay_credit;
    }

    public int getPay_monthly() {
        return pay_monthly;
    }

    public int getPay_owed() {
        return pay_owed;
    }

    public int getPay_receipt() {
        return pay_receipt;
    }

    /**
     * Like getOrderNum, this value stays out of the map built by tran2map.
     */
    public int getPaymentMode() {
        return PaymentMode;
    }

    public int getReceiptNum() {
        return receiptNum;
    }

    public int getRemark() {
        return Remark;
    }

    public int getStartCity() {
        return startCity;
    }

    public int getToCity() {
        return toCity;
    }

    public int getToCityId() {
        return toCityId;
    }

    public int getTransport_mode() {
        return transport_mode;
    }

    public int getUnit_price() {
        return unit_price;
    }

    public int getUnload_dst_point_id() {
        return unload_dst_point_id;
    }

    public int getVolume() {
        return Volume;
    }

    public int getWeight() {
        return Weight;
    }

    /**
     * Setters change only this instance; their values reach tran2map's output only when this same
     * object is passed to it as the argument.
     */
    public void setBillingDate(int billingDate) {
        this.billingDate = billingDate;
    }

    public void setBudget_delivery_price(int budget_delivery_price) {
        this.budget_delivery_price = budget_delivery_price;
    }

    public void setBudget_handling_price(int budget_handling_price) {
        this.budget_handling_price = budget_handling_price;
    }

    public void setBudget_install_price(int budget_install_price) {
        this.budget_install_price = budget_install_price;
    }

    public void setBudget_misc_price(int budget_misc_price) {
        this.budget_misc_price = budget_misc_price;
    }

    public void setBudget_package_price(int budget_package_price) {
        this.budget_package_price = budget_package_price;
    }

    public void setBudget_pick_goods_price(int budget_pick_goods_price) {
        this.budget_pick_goods_price = budget_pick_goods_price;
    }

    public void setBudget_trans_price(int budget_trans_price) {
        this.budget_trans_price = budget_trans_price;
    }

    public void setBudget_upstairs_price(int budget_upstairs_price) {
        this.budget_upstairs_price = budget_upstairs_price;
    }

    public void setCashReturn(int cashReturn) {
        this.cashReturn = cashReturn;
    }

    public void setCo_delivery_fee(int co_delivery_fee) {
        this.co_delivery_fee = co_delivery_fee;
    }

    public void setConsigneeAddress(int ConsigneeAddress) {
        this.ConsigneeAddress = ConsigneeAddress;
    }

    public void setConsigneeMode(int ConsigneeMode) {
        this.ConsigneeMode = ConsigneeMode;
    }

    public void setConsigneeName(int ConsigneeName) {
        this.ConsigneeName = ConsigneeName;
    }

    public void setConsigneePhone(int ConsigneePhone) {
        this.ConsigneePhone = ConsigneePhone;
    }

    public void setConsignorAddress(int ConsignorAddress) {
        this.ConsignorAddress = ConsignorAddress;
    }

    public void setConsignorName(int ConsignorName) {
        this.ConsignorName = ConsignorName;
    }

    public void setConsignorPhone(int ConsignorPhone) {
        this.ConsignorPhone = ConsignorPhone;
    }

    public void setCustomer_num(int customer_num) {
        this.customer_num = customer_num;
    }

    public void setDelivery(int delivery) {
        this.delivery = delivery;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setFreight_price(int freight_price) {
        this.freight_price = freight_price;
    }

    public void setGoodsName(int GoodsName) {
        this.GoodsName = GoodsName;
    }

    public void setGoods_value(int goods_value) {
        this.goods_value = goods_value;
    }

    public void setInsurance(int insurance) {
        this.insurance = insurance;
    }

    public void setManager_id(int manager_id) {
        this.manager_id = manager_id;
    }

    public void setNumbers(int Numbers) {
        this.Numbers = Numbers;
    }

    /**
     * Setting OrderNum has no effect on tran2map's output, since that key is not copied.
     */
    public void setOrderNum(int OrderNum) {
        this.OrderNum = OrderNum;
    }

    public void setPacketMode(int PacketMode) {
        this.PacketMode = PacketMode;
    }

    public void setPay_advance(int pay_advance) {
        this.pay_advance = pay_advance;
    }

    public void setPay_arrival(int pay_arrival) {
        this.pay_arrival = pay_arrival;
    }

    public void setPay_billing(int pay_billing) {
        this.pay_billing = pay_billing;
    }

    public void setPay_co_delivery(int pay_co_delivery) {
        this.pay_co_delivery = pay_co_delivery;
    }

    public void setPay_credit(int pay_credit) {
        this.pay_credit = pay_credit;
    }

    public void setPay_monthly(int pay_monthly) {
        this.pay_monthly = pay_monthly;
    }

    public void setPay_owed(int pay_owed) {
        this.pay_owed = pay_owed;
    }

    public void setPay_receipt(int pay_receipt) {
        this.pay_receipt = pay_receipt;
    }

    public void setPaymentMode(int PaymentMode) {
        this.PaymentMode = PaymentMode;
    }

    public void setReceiptNum(int receiptNum) {
        this.receiptNum = receiptNum;
    }

    public void setRemark(int Remark) {
        this.Remark = Remark;
    }

    public void setStartCity(int startCity) {
        this.startCity = startCity;
    }

    public void setToCity(int toCity) {
        this.toCity = toCity;
    }

    public void setToCityId(int toCityId) {
        this.toCityId = toCityId;
    }

    public void setTransport_mode(int transport_mode) {
        this.transport_mode = transport_mode;
    }

    public void setUnit_price(int unit_price) {
        this.unit_price = unit_price;
    }

    public void setUnload_dst_point_id(int unload_dst_point_id) {
        this.unload_dst_point_id = unload_dst_point_id;
    }

    public void setVolume(int Volume) {
        this.Volume = Volume;
    }

    public void setWeight(int Weight) {
        this.Weight = Weight;
    }

    /**
     * Declared after the accessors but still an ordinary field; Gson reads it from
     * "budget_trans_price", and tran2map writes it back under the same key.
     */
    private int budget_trans_price;


    /**
     * Reads only the argument, not this instance, so cfg.tran2map(cfg) is the way to flatten one
     * object's own settings. Each call builds a new map with exactly 37 entries, because every key
     * is put once and none repeats.
     */
    public Map<String, String> tran2map(MMOrderCreateCfg cfg) {
        // A HashMap, so iteration order of the keys is unspecified and need not follow the order
        // of the put calls below.
        Map<String, String> map = new HashMap<>();

        // Appending "" turns each int into its decimal text: 12 becomes "12", -3 becomes "-3", and
        // a field never set becomes "0".
        map.put("startCity", cfg.getStartCity() + "");
        map.put("billingDate", cfg.getBillingDate() + "");
        map.put("customer_num", cfg.getCustomer_num() + "");
        map.put("ConsignorAddress", cfg.getConsignorAddress() + "");
        map.put("ConsigneeAddress", cfg.getConsigneeAddress() + "");
        map.put("Weight", cfg.getWeight() + "");
        map.put("Volume", cfg.getVolume() + "");

        map.put("unit_price", cfg.getUnit_price() + "");
        map.put("PacketMode", cfg.getPacketMode() + "");
        map.put("manager_id", cfg.getManager_id() + "");
        map.put("receiptNum", cfg.getReceiptNum() + "");

        // The transport and delivery settings keep their field names as keys, so a receiver keyed
        // by the same names can read them straight back.
        map.put("transport_mode", cfg.getTransport_mode() + "");
        map.put("delivery", cfg.getDelivery() + "");
        map.put("co_delivery_fee", cfg.getCo_delivery_fee() + "");
        map.put("budget_delivery_price", cfg.getBudget_delivery_price() + "");

        map.put("pay_advance", cfg.getPay_advance() + "");
        // Read as a field rather than through a getter, since pay_advance_check has none; its
        // value is converted to text the same way, e.g. 1 becomes "1".
        map.put("pay_advance_check", cfg.pay_advance_check + "");

        map.put("goods_value", cfg.getGoods_value() + "");
        map.put("insurance", cfg.getInsurance() + "");

        map.put("budget_pick_goods_price", cfg.getBudget_pick_goods_price() + "");
        map.put("budget_handling_price", cfg.getBudget_handling_price() + "");
        map.put("budget_upstairs_price", cfg.getBudget_upstairs_price() + "");
        map.put("budget_package_price", cfg.getBudget_package_price() + "");

        // budget_trans_price sits between the package and install budgets here, although its field
        // is declared at the very end of the class.
        map.put("budget_trans_price", cfg.getBudget_trans_price() + "");
        map.put("budget_install_price", cfg.getBudget_install_price() + "");
        map.put("budget_misc_price", cfg.getBudget_misc_price() + "");


        // The six payment flags, pay_billing through pay_credit, are copied in one group, each as
        // its own decimal string.
        map.put("pay_billing", cfg.getPay_billing() + "");
        map.put("pay_arrival", cfg.getPay_arrival() + "");
        map.put("pay_owed", cfg.getPay_owed() + "");
        map.put("pay_receipt", cfg.getPay_receipt() + "");
        map.put("pay_monthly", cfg.getPay_monthly() + "");
        map.put("pay_credit", cfg.getPay_credit() + "");


        // pay_co_delivery is copied separately from the six payment flags above, next to
        // cashReturn and discount.
        map.put("pay_co_delivery", cfg.getPay_co_delivery() + "");
        map.put("cashReturn", cfg.getCashReturn() + "");
        map.put("discount", cfg.getDiscount() + "");

        map.put("Remark", cfg.getRemark() + "");
        // unload_dst_point_id is the last of the 37 keys written before the map is returned.
        map.put("unload_dst_point_id", cfg.getUnload_dst_point_id() + "");

        // The map is newly created on each call, so the caller may change it without touching this
        // object.
        return map;
    }
}
