/*
 * Holds one order as flat string fields plus a list of goods lines, bound to and from JSON by
 * Gson. objectFromData builds an instance from a JSON string, and the setters and getters expose
 * the fields to the rest of the app. All money, date and count values stay strings, so no parsing
 * or arithmetic happens here. Each goods line is a GoodsBean with its own Gson factory. Gson works
 * on the fields and not on the accessors, so the field names decide the JSON keys.
 */
package com.talritix.manager.model.entity.order;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.ArrayList;
import java.util.List;

public class MMOrderForOfflineCo extends MMModel {

    /**
     * Under Gson's default naming each field name, capitals included, is its JSON key: OrderNum or
     * ConsigneeName bind only to keys spelled exactly that way, so renaming a field changes which
     * key it reads and writes.
     */
    private String startCity;
    private String cashReturn;
    private String OrderNum;
    private String ConsigneeName;
    private String ConsignorPhone;
    private String ConsignorName;
    private String toCityId;
    private String unload_dst_point_id;
    private String receiptNum;
    private String Remark;
    private String pay_co_delivery;
    private String ConsigneeAddress;
    private String ConsigneePhone;
    private String discount;
    private String pay_arrival;
    private String goods_value;
    private String manager_id;
    /**
     * The field is camel case while its accessors are named getBilling_date and setBilling_date;
     * Gson uses the field name, so the accessor names have no effect on its key.
     */
    private String billingDate;
    private String ConsignorAddress;
    private String template_id;
    private String customer_num;
    private String PaymentMode;
    /**
     * Each budget_* field holds one price part as text; nothing here sums them, and totalPrice is
     * set on its own.
     */
    private String budget_trans_price;
    private String pay_owed;
    private String budget_upstairs_price;
    private String pay_billing;
    private String toCity;
    private String Volume1;
    private String insurance;
    private String budget_delivery_price;
    private String totalPrice;
    private String budget_pick_goods_price;
    private String budget_package_price;
    /**
     * Each pay_* field holds one payment amount as text; nothing here checks that they agree with
     * totalPrice or PaymentMode.
     */
    private String pay_advance;
    private String budget_misc_price;
    private String budget_install_price;
    private String budget_handling_price;
    private String pay_credit;
    private String co_delivery_fee;
    private String pay_receipt;
    private String ConsigneeMode;
    private String app_order_uniq_code;
    private String delivery;
    private String freight_price;
    private String pay_monthly;
    /**
     * Starts as an empty list, so getGoods returns non-null on a fresh instance. A goods key in
     * the JSON, or setGoods, replaces the list object itself, and an explicit JSON null or
     * setGoods(null) can leave it null.
     */
    private List<GoodsBean> goods = new ArrayList<>();

    /**
     * Parses a whole order through the shared Gson instance, turning nested goods entries into
     * GoodsBean objects. Null input returns null, and malformed text makes Gson throw
     * JsonSyntaxException.
     */
    public static MMOrderForOfflineCo objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, MMOrderForOfflineCo.class);
    }

    public String getBilling_date() {
        return billingDate;
    }

    public String getBudget_install_price() {
        return budget_install_price;
    }

    public String getBudget_package_price() {
        return budget_package_price;
    }

    public String getBudget_trans_price() {
        return budget_trans_price;
    }

    public String getCashReturn() {
        return cashReturn;
    }

    public String getCo_delivery_fee() {
        return co_delivery_fee;
    }

    public String getConsigneeAddress() {
        return ConsigneeAddress;
    }

    public String getConsigneeMode() {
        return ConsigneeMode;
    }

    public String getConsigneeName() {
        return ConsigneeName;
    }

    public String getConsigneePhone() {
        return ConsigneePhone;
    }

    public String getConsignorAddress() {
        return ConsignorAddress;
    }

    public String getConsignorName() {
        return ConsignorName;
    }

    public String getConsignorPhone() {
        return ConsignorPhone;
    }

    public String getDelivery() {
        return delivery;
    }

    public String getDiscount() {
        return discount;
    }

    public String getFreight_price() {
        return freight_price;
    }

    /**
     * Returns the live list and not a copy, so adding or removing through it changes this order's
     * goods.
     */
    public List<GoodsBean> getGoods() {
        return goods;
    }

    public String getGoods_value() {
        return goods_value;
    }

    public String getManager_id() {
        return manager_id;
    }

    public String getOrderNum() {
        return OrderNum;
    }

    public String getPay_advance() {
        return pay_advance;
    }

    public String getPay_arrival() {
        return pay_arrival;
    }

    public String getPay_billing() {
        return pay_billing;
    }

    public String getPay_co_delivery() {
        return pay_co_delivery;
    }

    public String getPay_credit() {
        return pay_credit;
    }

    public String getPay_monthly() {
        return pay_monthly;
    }

    public String getPay_owed() {
        return pay_owed;
    }

    public String getPay_receipt() {
        return pay_receipt;
    }

    public String getPaymentMode() {
        return PaymentMode;
    }

    public String getReceiptNum() {
        return receiptNum;
    }

    public String getRemark() {
        return Remark;
    }

    public String getStartCity() {
        return startCity;
    }

    public String getToCity() {
        return toCity;
    }

    public String getToCityId() {
        return toCityId;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    /**
     * This field has a setter but no getter in this class; Gson still binds it from and to JSON
     * like the other fields.
     */
    public void setApp_order_uniq_code(String app_order_uniq_code) {
        this.app_order_uniq_code = app_order_uniq_code;
    }

    /**
     * Stores into billingDate despite the underscore in the method name.
     */
    public void setBilling_date(String billing_date) {
        this.billingDate = billing_date;
    }

    public void setBudget_delivery_price(String budget_delivery_price) {
        this.budget_delivery_price = budget_delivery_price;
    }

    public void setBudget_handling_price(String budget_handling_price) {
        this.budget_handling_price = budget_handling_price;
    }

    public void setBudget_install_price(String budget_install_price) {
        this.budget_install_price = budget_install_price;
    }

    public void setBudget_misc_price(String budget_misc_price) {
        this.budget_misc_price = budget_misc_price;
    }

    public void setBudget_package_price(String budget_package_price) {
        this.budget_package_price = budget_package_price;
    }

    public void setBudget_pick_goods_price(String budget_pick_goods_price) {
        this.budget_pick_goods_price = budget_pick_goods_price;
    }

    public void setBudget_trans_price(String budget_trans_price) {
        this.budget_trans_price = budget_trans_price;
    }

    public void setBudget_upstairs_price(String budget_upstairs_price) {
        this.budget_upstairs_price = budget_upstairs_price;
    }

    public void setCashReturn(String cashReturn) {
        this.cashReturn = cashReturn;
    }

    public void setCo_delivery_fee(String co_delivery_fee) {
        this.co_delivery_fee = co_delivery_fee;
    }

    /**
     * Capitalized fields are assigned without this because the parameter names differ in case and
     * so do not shadow them.
     */
    public void setConsigneeAddress(String consigneeAddress) {
        ConsigneeAddress = consigneeAddress;
    }

    public void setConsigneeMode(String consigneeMode) {
        ConsigneeMode = consigneeMode;
    }

    public void setConsigneeName(String consigneeName) {
        ConsigneeName = consigneeName;
    }

    public void setConsigneePhone(String consigneePhone) {
        ConsigneePhone = consigneePhone;
    }

    public void setConsignorAddress(String consignorAddress) {
        ConsignorAddress = consignorAddress;
    }

    public void setConsignorName(String consignorName) {
        ConsignorName = consignorName;
    }

    public void setConsignorPhone(String consignorPhone) {
        ConsignorPhone = consignorPhone;
    }

    public void setCustomer_num(String customer_num) {
        this.customer_num = customer_num;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setFreight_price(String freight_price) {
        this.freight_price = freight_price;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up in this order as well;
     * null is accepted.
     */
    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public void setGoods_value(String goods_value) {
        this.goods_value = goods_value;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public void setManager_id(String manager_id) {
        this.manager_id = manager_id;
    }

    public void setOrderNum(String orderNum) {
        OrderNum = orderNum;
    }

    public void setPay_advance(String pay_advance) {
        this.pay_advance = pay_advance;
    }

    public void setPay_arrival(String pay_arrival) {
        this.pay_arrival = pay_arrival;
    }

    public void setPay_billing(String pay_billing) {
        this.pay_billing = pay_billing;
    }

    public void setPay_co_delivery(String pay_co_delivery) {
        this.pay_co_delivery = pay_co_delivery;
    }

    public void setPay_credit(String pay_credit) {
        this.pay_credit = pay_credit;
    }

    public void setPay_monthly(String pay_monthly) {
        this.pay_monthly = pay_monthly;
    }

    public void setPay_owed(String pay_owed) {
        this.pay_owed = pay_owed;
    }

    public void setPay_receipt(String pay_receipt) {
        this.pay_receipt = pay_receipt;
    }

    public void setPaymentMode(String paymentMode) {
        PaymentMode = paymentMode;
    }

    public void setReceiptNum(String receiptNum) {
        this.receiptNum = receiptNum;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public void setToCity(String toCity) {
        this.toCity = toCity;
    }

    public void setToCityId(String toCityId) {
        this.toCityId = toCityId;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUnload_dst_point_id(String unload_dst_point_id) {
        this.unload_dst_point_id = unload_dst_point_id;
    }

    /**
     * One goods line of the order: volume, packing mode, count, name, weight and unit price, all
     * strings bound by Gson to the field names as written.
     */
    public static class GoodsBean {

        private String Volume;
        private String PacketMode;
        private String Numbers;
        private String GoodsName;
        private String Weight;
        private String unit_price;
        private String unit_price_unit;

        /**
         * Parses a single goods line from JSON; as with the outer objectFromData, null input gives
         * null.
         */
        public static GoodsBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, GoodsBean.class);
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public String getNumbers() {
            return Numbers;
        }

        public String getPacketMode() {
            return PacketMode;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public String getVolume() {
            return Volume;
        }

        public String getWeight() {
            return Weight;
        }

        /**
         * These setters need this because each parameter name matches its capitalized field
         * exactly and would otherwise shadow it.
         */
        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public void setNumbers(String Numbers) {
            this.Numbers = Numbers;
        }

        public void setPacketMode(String PacketMode) {
            this.PacketMode = PacketMode;
        }

        public void setUnit_price(String unit_price) {
            this.unit_price = unit_price;
        }

        public void setUnit_price_unit(String unit_price_unit) {
            this.unit_price_unit = unit_price_unit;
        }

        public void setVolume(String Volume) {
            this.Volume = Volume;
        }

        public void setWeight(String Weight) {
            this.Weight = Weight;
        }
    }
}
