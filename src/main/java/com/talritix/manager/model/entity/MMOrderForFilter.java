package com.talritix.manager.model.entity;

import com.talritix.manager.model.entity.base.MMModel;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Order row for filtered lists. Its JSON keys are snake_case and differ from MMOrderForDelivery's
 * even for the same concepts.
 */
public class MMOrderForFilter extends MMModel implements Serializable {
    String originOrderId = ""; // 原始订单号
    String orderID = "";// 订单号id
    String OrderNum = "";// order_number
    String startCity = "";// start_city
    String toCity = "";// to_city
    String billingDate = "";// billingDate
    String totalPrice = "";// 合计运费
    String PaymentMode = "";// payment_mode
    String ConsignorName = "";// consignor_name
    String ConsigneeName = "";// consignee_name
    String ConsignorPhone = "";// consignor_phone
    String ConsigneePhone = "";// consignee_phone
    String ConsigneeMode = "";// consignee_mode
    String GoodsName = "";// goods_names
    String Numbers = "";// quantities
    String PacketMode = "";// packet_modes
    String Weights = "";// total_weight
    String companyName = "";// company_name
    String orderCreator = "";// creator_name
    String billingPay = "";// billing_pay
    String arrivalPay = "";// arrival_pay
    String remoteDeliveryPrice = ""; // 代收运费
    String collectionOnDelivery = ""; // 代收货款
    String accountsReceivable = ""; // 应收账款
    String searchOrderUrl = ""; // 查单
    /**
     * gid is read from its own key, separate from orderID, and is used for order lookup.
     */
    String gid = "";
    String receipt_count = "";
    String coPayArrival = "";
    String remark ="";
    String dstAddr="";
    String dstTel="";
    /**
     * UI selection state; fromJson never touches it.
     */
    boolean isSelected = false;
    String total_volume = "";
    String weight_unit = "";

    /**
     * Never filled by fromJson. getTags hands out this same map, so changes a caller makes are
     * seen by this object.
     */
    HashMap<String, String> tags = new HashMap<>();

    /**
     * Overwrites nearly every field. A missing key becomes "" through optString. The exceptions
     * are weight_unit and the display_content override, which change only when their keys exist.
     * tags and isSelected are left alone.
     */
    public void fromJson(JSONObject json) {
        this.originOrderId = json.optString("origin_order_id");// 原始订单号
        this.orderID = json.optString("order_id");// 订单号id
        this.OrderNum = json.optString("order_number");// order_number
        this.startCity = json.optString("start_city");// start_city
        this.toCity = json.optString("to_city");// to_city
        this.billingDate = json.optString("billingDate");// 开单日期
        this.totalPrice = json.optString("total_price");// 合计运费
        this.PaymentMode = json.optString("payment_mode");// payment_mode
        this.ConsignorName = json.optString("consignor_name");// consignor_name
        this.ConsigneeName = json.optString("consignee_name");// consignee_name
        this.ConsignorPhone = json.optString("consignor_phone");// 发货人电话
        this.ConsigneePhone = json.optString("consignee_phone");//  收货人电话
        this.ConsigneeMode = json.optString("consignee_mode");// consignee_mode
        this.GoodsName = json.optString("goods_names");// goods_names
        this.Numbers = json.optString("quantities");// quantities
        this.PacketMode = json.optString("packet_modes");// packet_modes
        this.Weights = json.optString("total_weight");// total_weight
        // Only overwritten when the key exists, so a value set earlier through setWeight_unit
        // survives a JSON that lacks the key.
        if(json.has("weight_unit")){
            this.weight_unit = json.optString("weight_unit");// weight_unit
        }
        this.companyName = json.optString("company_name");// company_name
        this.orderCreator = json.optString("creator_name");// creator_name
        this.billingPay = json.optString("billing_pay");// billing_pay
        this.arrivalPay = json.optString("arrival_pay");// arrival_pay
        this.coPayArrival = json.optString("co_pay_arrival");// co_pay_arrival 到付代付款
        // Stored in remoteDeliveryPrice even though the key is budget_delivery_price.
        this.remoteDeliveryPrice = json.optString("budget_delivery_price");// budget_delivery_price 代收运费
        this.collectionOnDelivery = json.optString("collection_on_delivery");// collection_on_delivery 代收货款
        this.accountsReceivable = json.optString("accounts_receivable");// accounts_receivable 应收账款
        // The key here is capitalised "Remark", unlike the snake_case keys around it.
        this.remark =json.optString("Remark", "");// 备注
        // display_content arrives as a JSON string, not a nested object, so it is parsed again
        // here. If it holds accounts_receivable, that value replaces the top-level one read just
        // above. On a parse error the top-level value is kept and the exception is only printed.
        if(json.has("display_content")){
            String jsonStr = json.optString("display_content");
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                // This must run after the top-level accounts_receivable read. Otherwise the
                // top-level value would overwrite the display_content one.
                if(jsonObject.has("accounts_receivable")){
                    this.accountsReceivable = jsonObject.optString("accounts_receivable");// accounts_receivable 应收账款
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        this.dstAddr=json.optString("dst_addr","");
        this.dstTel=json.optString("dst_phone","");
        this.searchOrderUrl = json.optString("search_order_url");// search_order_url

        this.gid = json.optString("gid");// 订单ID 用于查单。
        this.receipt_count = json.optString("receipt_count");
        this.total_volume = json.optString("total_volume");
        // optString never returns null, so these equals calls cannot throw. A missing key gives ""
        // and leaves the flag false.
        isFilterPrint = json.optString("app_print_flag").equals("1");
        // Only the exact string "signed" counts. Other statuses, and any difference in case, give
        // false.
        isFilterSign = json.optString("signed_status").equals("signed");
        // Both "1" and "-1" mark the receipt flag. Any other value, including "0" or a missing
        // key, clears it.
        isFilterReceipt = json.optString("app_receipt_flag").equals("1")|| json.optString("app_receipt_flag").equals("-1");

    }

    /**
     * @return the accountsReceivable
     */
    public String getAccountsReceivable() {
        return accountsReceivable;
    }

    /**
     * @return the arrivalPay
     */
    public String getArrivalPay() {
        return arrivalPay;
    }

    /**
     * @return the billingDate
     */
    public String getBillingDate() {
        return billingDate;
    }

    /**
     * @return the billingPay
     */
    public String getBillingPay() {
        return billingPay;
    }

    public String getCoPayArrival() {
        return coPayArrival;
    }

    public String getCollectionOnDelivery() {
        return collectionOnDelivery;
    }

    /**
     * @return the companyName 开单网点/公司名称
     */
    public String getCompanyName() {
        return companyName;
    }

    /**
     * @return the consigneeMode
     */
    public String getConsigneeMode() {
        return ConsigneeMode;
    }

    /**
     * @return the consigneeName
     */
    public String getConsigneeName() {
        return ConsigneeName;
    }

    /**
     * @return the consigneePhone
     */
    public String getConsigneePhone() {
        return ConsigneePhone;
    }

    /**
     * @return the consignorName
     */
    public String getConsignorName() {
        return ConsignorName;
    }

    /**
     * @return the consignorPhone
     */
    public String getConsignorPhone() {
        return ConsignorPhone;
    }

    /**
     * @return the dstAddr
     */
    public String getDstAddr() {
        return dstAddr;
    }
    /**
     * @return the dstTel
     */
    public String getDstTel() {
        return dstTel;
    }

    public String getGid() {
        return gid;
    }

    /**
     * @return the goodsName
     */
    public String getGoodsName() {
        return GoodsName;
    }

    /**
     * @return the numbers
     */
    public String getNumbers() {
        return Numbers;
    }

    /**
     * @return the orderCreator
     */
    public String getOrderCreator() {
        return orderCreator;
    }

    /**
     * @return the orderID
     */
    public String getOrderID() {
        return orderID;
    }

    /**
     * @return the orderNum
     */
    public String getOrderNum() {
        return OrderNum;
    }

    public String getOriginOrderId() {
        return originOrderId;
    }

    public String getPacketMode() {
        return PacketMode;
    }

    /**
     * @return the paymentMode
     */
    public String getPaymentMode() {
        return PaymentMode;
    }

    public String getReceipt_count() {
        return receipt_count;
    }

    public String getRemark() {
        return remark;
    }

    public String getRemoteDeliveryPrice() {
        return remoteDeliveryPrice;
    }

    /**
     * @return the searchOrderUrl
     */
    public String getSearchOrderUrl() {
        return searchOrderUrl;
    }

    /**
     * @return the startCity
     */
    public String getStartCity() {
        return startCity;
    }

    /**
     * Returns the live map, not a copy.
     */
    public HashMap<String, String> getTags() {
        return tags;
    }

    /**
     * @return the toCity
     */
    public String getToCity() {
        return toCity;
    }

    /**
     * @return the totalPrice
     */
    public String getTotalPrice() {
        return totalPrice;
    }


    public String getTotal_volume() {
        return total_volume;
    }

    public String getWeight_unit() {
        return weight_unit;
    }

    /**
     * @return the weights
     */
    public String getWeights() {
        return Weights;
    }


    public boolean isSelected() {
        return isSelected;
    }

    /**
     * @param accountsReceivable the accountsReceivable to set 应收账款
     */
    public void setAccountsReceivable(String accountsReceivable) {
        this.accountsReceivable = accountsReceivable;
    }

    /**
     * @param arrivalPay the arrivalPay to set 到付款
     */
    public void setArrivalPay(String arrivalPay) {
        this.arrivalPay = arrivalPay;
    }

    /**
     * @param billingDate the billingDate to set 开单日期
     */
    public void setBillingDate(String billingDate) {
        this.billingDate = billingDate;
    }

    /**
     * @param billingPay the billingPay to set 预付款
     */
    public void setBillingPay(String billingPay) {
        this.billingPay = billingPay;
    }

    /**
     * 到付代收
     */
    public void setCoPayArrival(String coPayArrival) {
        this.coPayArrival = coPayArrival;
    }


    public void setCollectionOnDelivery(String collectionOnDelivery) {
        this.collectionOnDelivery = collectionOnDelivery;
    }

    /**
     * @param companyName the companyName to set 开单网点/公司名称
     */
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * @param consigneeMode the consigneeMode to set 提货方式
     */
    public void setConsigneeMode(String consigneeMode) {
        ConsigneeMode = consigneeMode;
    }

    /**
     * @param consigneeName the consigneeName to set 接受方
     */
    public void setConsigneeName(String consigneeName) {
        ConsigneeName = consigneeName;
    }

    /**
     * @param consigneePhone the consigneePhone to set 收货人电话
     */
    public void setConsigneePhone(String consigneePhone) {
        ConsigneePhone = consigneePhone;
    }

    /**
     * @param consignorName the consignorName to set 发送方
     */
    public void setConsignorName(String consignorName) {
        ConsignorName = consignorName;
    }

    /**
     * @param consignorPhone the consignorPhone to set 发货人电话
     */
    public void setConsignorPhone(String consignorPhone) {
        ConsignorPhone = consignorPhone;
    }

    public void setDstAddr(String dstAddr) {
        this.dstAddr = dstAddr;
    }

    public void setDstTel(String dstTel) {
        this.dstTel = dstTel;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    /**
     * @param goodsName the goodsName to set 货物名称
     */
    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    /**
     * @param numbers the numbers to set 货物数量
     */
    public void setNumbers(String numbers) {
        Numbers = numbers;
    }

    /**
     * @param orderCreator the orderCreator to set 制单人/录单员
     */
    public void setOrderCreator(String orderCreator) {
        this.orderCreator = orderCreator;
    }

    /**
     * @param orderID the orderID to set 订单ID
     */
    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    /**
     * @param orderNum the orderNum to set 订单单号
     */
    public void setOrderNum(String orderNum) {
        OrderNum = orderNum;
    }

    /**
     * 原始订单号
     */
    public void setOriginOrderId(String originOrderId) {
        this.originOrderId = originOrderId;
    }

    public void setPacketMode(String packetMode) {
        PacketMode = packetMode;
    }

    /**
     * @param paymentMode the paymentMode to set 支付方式
     */
    public void setPaymentMode(String paymentMode) {
        PaymentMode = paymentMode;
    }

    public void setReceipt_count(String receipt_count) {
        this.receipt_count = receipt_count;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemoteDeliveryPrice(String remoteDeliveryPrice) {
        this.remoteDeliveryPrice = remoteDeliveryPrice;
    }

    /**
     * @param searchOrderUrl the searchOrderUrl to set
     */
    public void setSearchOrderUrl(String searchOrderUrl) {
        this.searchOrderUrl = searchOrderUrl;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * @param startCity the startCity to set 起点城市
     */
    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    /**
     * Stores the caller's map itself. Later changes to that map show up here, and a null argument
     * makes getTags return null.
     */
    public void setTags(HashMap<String, String> tags) {
        this.tags = tags;
    }

    /**
     * @param toCity the toCity to set 终点城市
     */
    public void setToCity(String toCity) {
        this.toCity = toCity;
    }

    /**
     * @param totalPrice the totalPrice to set 运费
     */
    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTotal_volume(String total_volume) {
        this.total_volume = total_volume;
    }

    public void setWeight_unit(String weight_unit) {
        this.weight_unit = weight_unit;
    }

    /**
     * @param weights the weights to set 货物重量
     */
    public void setWeights(String weights) {
        Weights = weights;
    }

    /**
     * Declared below fromJson, but field initialisers run at construction, so fromJson always
     * overwrites these defaults.
     */
    private boolean isFilterPrint = false;// 是否打印过
    private boolean isFilterSign = false;// 是否签收过
    private boolean isFilterReceipt = false;// 是否回单

    public boolean isFilterPrint() {
        return isFilterPrint;
    }

    public boolean isFilterReceipt() {
        return isFilterReceipt;
    }

    public boolean isFilterSign() {
        return isFilterSign;
    }

    public void setFilterPrint(boolean filterPrint) {
        isFilterPrint = filterPrint;
    }

    public void setFilterReceipt(boolean filterReceipt) {
        isFilterReceipt = filterReceipt;
    }

    public void setFilterSign(boolean filterSign) {
        isFilterSign = filterSign;
    }
}
