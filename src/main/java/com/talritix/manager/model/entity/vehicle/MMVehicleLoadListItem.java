/*
 * Holds one goods row for the vehicle goods lists as a flat set of String fields that start as
 * empty strings, with getters and setters for a subset of them. Several values appear twice under
 * different spellings, such as billingDate and billing_date or ConsigneeName and consignee_name.
 * Each spelling is its own field, and its getter and setter touch only that field, so a row filled
 * through one spelling reads back as empty through the other. No method here parses, converts or
 * checks a value, so prices, counts, weights and flags stay text until a caller interprets them.
 */
package com.talritix.manager.model.entity.vehicle;

import com.talritix.manager.model.entity.base.MMModel;

/**
 * Declares no constructor and no parsing method, so a new instance holds an empty string in every
 * field it declares. Through this class's own methods, values change only when a setter is called.
 */
public class MMVehicleLoadListItem extends MMModel {
    // 以下是 发货 ,装车 和多批次规划时 货物列表 共同的属性
    private String is_split = "";
    /**
     * nNumbers is a separate field from Numbers and numbers; getNumbers and setNumbers read and
     * write only Numbers, so a count stored here is not visible through them.
     */
    private String nNumbers = "";
    private String actual_price = "";
    private String discount = "";
    private String pay_billing = "";
    private String pay_arrival = "";
    private String pay_credit = "";
    private String is_trans_partner = "";
    private String to_order_id = "";
    private String tongcheng_carrecord_id = "";
    /**
     * OrderNum and order_num are independent: after setOrderNum("A1"), getOrder_num() still
     * returns "" until setOrder_num is also called.
     */
    private String OrderNum = "";
    /**
     * billingDate and billing_date are likewise independent; each has its own getter and setter,
     * and neither copies into the other.
     */
    private String billingDate = "";
    /**
     * ConsignorName and consignor_name are separate fields with separate accessors, so code that
     * fills a row under one naming style must read it back with the getter of the same style.
     */
    private String ConsignorName = "";
    private String ConsignorPhone = "";
    private String ConsigneeName = "";
    private String ConsigneePhone = "";
    private String g_oid = "";
    /**
     * toCity pairs with to_city, and startCity with start_city, in the same way: four fields and
     * four getters, with no syncing between the spellings.
     */
    private String toCity = "";
    private String co_delivery = "";
    /**
     * cashReturn and cash_return are separate; getCashReturn reads only the camel-case field and
     * getCash_return only the underscore one.
     */
    private String cashReturn = "";
    private String receiptNum = "";
    /**
     * getRemark and setRemark work on this capitalised Remark field and not on the lower-case
     * remark declared among the transfer planning items, because Java field names are
     * case-sensitive.
     */
    private String Remark = "";
    private String is_price_changed = "";
    /**
     * PaymentMode and payment_mode are two fields; getPaymentMode and getPayment_mode each return
     * their own value.
     */
    private String PaymentMode = "";
    /**
     * carrecord_id is distinct from car_record_id at the end of the class; getCar_record_id and
     * setCar_record_id use only car_record_id.
     */
    private String carrecord_id = "";
    private String unload_state = "";
    private String shuttle_state = "";
    private String pay_arrival_flag = "";
    private String point_next_delivery_y = "";
    private String receiptFlag_ori = "";
    private String driver_flag = "";
    private String shFlag = "";
    private String OrderFlag = "";
    private String outOrderType = "";
    private String orderType = "";
    private String orderSort = "";
    private String cee_msg_flag = "";
    private String to_uid = "";
    private String from_receipt_flag = "";
    private String to_receipt_flag = "";
    /**
     * Price fields such as freight_price, totalPrice and the pay_ fields are text. A caller that
     * does arithmetic must parse them and handle the empty default, since Double.parseDouble("")
     * throws NumberFormatException.
     */
    private String freight_price = "";
    private String totalPrice = "";
    private String pay_owed = "";
    private String pay_monthly = "";
    private String pay_receipt = "";
    private String startCity = "";
    private String remote_delivery_price = "";
    private String remote_handling_price = "";
    private String remote_forklift_price = "";
    private String remote_warehousing_price = "";
    private String remote_upstairs_price = "";
    private String remote_misc_price = "";
    private String local_pick_goods_price = "";
    private String local_handling_price = "";
    private String local_misc_price = "";
    private String transPrice = "";
    private String pay_co_delivery = "";
    private String from_is_split = "";
    private String from_order_id = "";
    private String driver_flag_max = "";
    private String fWeight = "";
    private String fVolume = "";
    private String delivery = "";
    private String order_id = "";
    private String uid = "";
    private String remote_delivery_price_flag = "";
    /**
     * GoodsName and goods_name both have accessors and hold separate values; writing one leaves
     * the other as it was.
     */
    private String GoodsName = "";
    private String pay_arrival_done = "";
    private String split_type = "";

    // 货物列表中的表格项
    private String load_numbers = "";
    private String unit_price = "";
    private String unit_price_unit = "";
    private String from_split_type = "";
    /**
     * getWeight, setWeight, getVolume and setVolume use these capitalised Weight and Volume
     * fields, not weight and volumn further down. They return the stored text without appending a
     * unit, unlike the unit-appending getters of MMVehicleSendInfo and MMVehicleTakeInfo.
     */
    private String Weight = "";
    private String Volume = "";
    /**
     * Numbers is the field behind getNumbers and setNumbers; the lower-case numbers among the
     * goods detail items is a different field.
     */
    private String Numbers = "";
    private String strWeight = "";
    private String strVolume = "";
    private String unload_numbers = "";
    private String from_unload_numbers = "";
    private String _actual_load_numbers = "";
    private String _actual_load_weight = "";
    private String load_weight = "";
    private String _actual_load_volume = "";
    private String load_volume = "";
    /**
     * PacketMode backs getPacketMode and setPacketMode; packet_mode below is a different field.
     */
    private String PacketMode = "";
    private String actual_load_numbers = "";
    private String receiptFlag = "";
    private String actual_load_weight = "";
    private String actual_load_volume = "";
    private String strNumber = "";
    private String strPacketmode = "";
    private String _transfer_flag = "";
    private String _transfer_reason = "";

    // 中转单单列表规划 项

    private String order_num = "";
    private String billing_date = "";
    private String consignor_name = "";
    private String consignor_phone = "";
    private String consignee_name = "";
    private String consignee_phone = "";
    private String to_city = "";
    /**
     * consigneemode and consignee_mode are two fields with two getter and setter pairs, so writing
     * one leaves the other unchanged.
     */
    private String consigneemode = "";
    private String consignee_mode = "";
    private String cash_return = "";
    private String receipt_number = "";
    private String remark = "";

    //已配载货物列表项
    private String error_id = "";
    private String payment_mode = "";
    private String delivery_flag = "";
    private String order_flag = "";
    private String out_order_type = "";
    private String order_type = "";
    private String order_sort = "";
    private String start_city = "";
    private String transmit_price = "";

    //货物详情列表项
    private String orderinfo_id = "";
    private String goods_name = "";
    private String weight = "";
    private String volumn = "";
    private String numbers = "";
    private String packet_mode = "";
    private String carriage_price = "";
    private String arrival_charge = "";
    private String owed_monthly_receipt = "";
    private String per_profit = "";

    private String car_record_id = "";

    /**
     * Getters return the stored reference as is. Before any setter call they return "", not null,
     * because every field starts as an empty string.
     */
    public String getBillingDate() {
        return billingDate;
    }

    public String getBilling_date() {
        return billing_date;
    }

    public String getCar_record_id() {
        return car_record_id;
    }

    public String getCashReturn() {
        return cashReturn;
    }

    public String getCash_return() {
        return cash_return;
    }

    public String getCo_delivery() {
        return co_delivery;
    }

    public String getConsigneeName() {
        return ConsigneeName;
    }

    public String getConsigneePhone() {
        return ConsigneePhone;
    }

    public String getConsignee_mode() {
        return consignee_mode;
    }

    public String getConsignee_name() {
        return consignee_name;
    }

    public String getConsigneemode() {
        return consigneemode;
    }

    public String getConsignorName() {
        return ConsignorName;
    }

    public String getConsignorPhone() {
        return ConsignorPhone;
    }

    public String getConsignor_name() {
        return consignor_name;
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

    public String getGoodsName() {
        return GoodsName;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getNumbers() {
        return Numbers;
    }

    public String getOrderNum() {
        return OrderNum;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_num() {
        return order_num;
    }

    public String getPacketMode() {
        return PacketMode;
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

    public String getPayment_mode() {
        return payment_mode;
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

    public String getStart_city() {
        return start_city;
    }

    public String getToCity() {
        return toCity;
    }

    public String getTo_city() {
        return to_city;
    }

    public String getTo_uid() {
        return to_uid;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTransPrice() {
        return transPrice;
    }

    public String getUid() {
        return uid;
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
     * Setters store the argument unchecked. A null argument replaces the empty default, after
     * which the matching getter returns null, and no setter trims, parses or validates.
     */
    public void setBillingDate(String billingDate) {
        this.billingDate = billingDate;
    }

    public void setBilling_date(String billing_date) {
        this.billing_date = billing_date;
    }

    public void setCar_record_id(String car_record_id) {
        this.car_record_id = car_record_id;
    }

    public void setCashReturn(String cashReturn) {
        this.cashReturn = cashReturn;
    }

    public void setCash_return(String cash_return) {
        this.cash_return = cash_return;
    }

    public void setCo_delivery(String co_delivery) {
        this.co_delivery = co_delivery;
    }

    /**
     * Assigns without this. because the parameter consigneeName differs from the field
     * ConsigneeName in case, so the bare name refers to the field. The same holds for the other
     * setters whose fields start with a capital letter.
     */
    public void setConsigneeName(String consigneeName) {
        ConsigneeName = consigneeName;
    }

    public void setConsignee_mode(String consignee_mode) {
        this.consignee_mode = consignee_mode;
    }

    public void setConsignee_name(String consignee_name) {
        this.consignee_name = consignee_name;
    }

    public void setConsigneemode(String consigneemode) {
        this.consigneemode = consigneemode;
    }

    public void setConsignorName(String consignorName) {
        ConsignorName = consignorName;
    }

    public void setConsignorPhone(String consignorPhone) {
        ConsignorPhone = consignorPhone;
    }

    public void setConsignor_name(String consignor_name) {
        this.consignor_name = consignor_name;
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

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setNumbers(String numbers) {
        Numbers = numbers;
    }

    public void setOrderNum(String orderNum) {
        OrderNum = orderNum;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public void setPacketMode(String packetMode) {
        PacketMode = packetMode;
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

    public void setPayment_mode(String payment_mode) {
        this.payment_mode = payment_mode;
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

    public void setStart_city(String start_city) {
        this.start_city = start_city;
    }

    public void setToCity(String toCity) {
        this.toCity = toCity;
    }

    public void setTo_city(String to_city) {
        this.to_city = to_city;
    }

    public void setTo_uid(String to_uid) {
        this.to_uid = to_uid;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTransPrice(String transPrice) {
        this.transPrice = transPrice;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public void setVolume(String volume) {
        Volume = volume;
    }

    public void setWeight(String weight) {
        Weight = weight;
    }
}
