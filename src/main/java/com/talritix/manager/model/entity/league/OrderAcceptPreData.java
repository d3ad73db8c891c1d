/*
 * Models one waybill as a flat set of strings read from a JSON object, plus its list of goods
 * lines. fromJsonLeague copies each known key with optString and then builds one GoodsBean per
 * element of the goods array through GoodsBean.fromJson. StringJoin takes such a goods list and
 * folds it into a single new GoodsBean: its text fields are slash-joined and its count, weight and
 * volume are summed. The remaining methods read and write the fields, and only getReceiptNum
 * formats its value on the way out.
 */
package com.talritix.manager.model.entity.league;

import android.text.TextUtils;
import android.util.Log;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every value, amounts and flags included, is kept as the raw JSON string, so arithmetic such as
 * the totals in StringJoin has to parse them first. Fields that fromJsonLeague does not read, such
 * as uid, budget_package_price and budget_trans_price, stay null until their setters are called.
 */
public class OrderAcceptPreData extends MMModel {

    private String order_id;
    private String in_union_id;
    private String orginOrderId;

    /**
     * Read from the key order_state; it is a separate value from order_status below, which is read
     * from its own key.
     */
    private String orderState;
    private String OrderNum;
    private String union_order_num;
    private String trans_passby;
    private String ConsignorName;
    private String ConsignorPhone;
    private String ConsignorAddress;
    private String ConsigneeName;
    private String ConsigneePhone;
    private String ConsigneeAddress;
    private String ConsigneeMode;
    private String consignee_mode_disp;
    private String receipt_cat;
    private String receipt_cat_disp;
    private String receiptNum;
    private String transport_mode;
    private String startCity;
    private String shuttle_src_point_id;
    private String shuttle_src_point_name;
    private String toCity;
    private String uid;
    private String transactor;
    private String transactor_id;
    private String PaymentMode;
    private String PaymentMode_disp;
    private String freight_price;       // 运费
    private String co_delivery;         // 代收货
    private String co_delivery_fee;     // 代收货手续费
    private String budget_pick_goods_price;  // 提货
    private String budget_delivery_price;    // 送货
    private String budget_handling_price;    // 装货
    private String budget_upstairs_price;    // 上楼
    private String budget_package_price;     // 打包费
    private String pay_advance;         // 垫付
    private String goods_value;         // 货值
    private String insurance;           // 保险
    private String budget_misc_price;   // 其他费用
    private String budget_trans_price;  // 运输费
    private String co_delivery_advance;
    private String totalPrice;
    private String pay_billing;         // 现付
    private String pay_arrival;         // 到付
    private String co_pay_arrival;      // 代收到付
    private String whole_truck_flag;    // 是否专车配送
    private String need_transfer_flag;  // 是否指定转车公司
    private String pay_owed;            // 欠付
    private String pay_monthly;         // 月结
    private String pay_receipt;         // 回单付
    private String pay_credit;          // 刷卡
    private String pay_co_delivery;     // 代收到付
    private String orderType;           // 运单类型
    private String cashReturn;          // 退货单 退款金额
    private String discount;            // 折扣
    private String transFlag;

    private String billingDate;         // 记账时间
    private String order_status;        // 回单状态
    private String customer_num;        // 客户单号

    private String manager_id;
    private String manager_name;
    private String passby;
    private String Remark;

    /**
     * Null on a new object; fromJsonLeague replaces it only when the JSON has a goods key, so
     * without that key an earlier list is kept.
     */
    private List<GoodsBean> goods;

    /**
     * Fills this object from one order JSON object, and calling it again overwrites every scalar
     * field it reads. Each optString call returns an empty string for a missing key, and on
     * Android the text "null" for a JSON null, which is why getReceiptNum checks for that text.
     */
    public void fromJsonLeague(JSONObject json) {
        try {
            orderState = json.optString("order_state");
            order_id = json.optString("order_id");
            orginOrderId = json.optString("orginOrderId");

            billingDate = json.optString("billingDate");
            startCity = json.optString("startCity");
            shuttle_src_point_id= json.optString("shuttle_src_point_id");
            toCity = json.optString("toCity");
            whole_truck_flag = json.optString("whole_truck_flag");
            need_transfer_flag = json.optString("need_transfer_flag");
            need_transfer_flag = json.optString("need_transfer_flag");
            OrderNum = json.optString("OrderNum");
            customer_num = json.optString("customer_num");
            ConsignorName = json.optString("ConsignorName");
            ConsignorPhone = json.optString("ConsignorPhone");
            ConsignorAddress = json.optString("ConsignorAddress");
            ConsigneeName = json.optString("ConsigneeName");
            ConsigneePhone = json.optString("ConsigneePhone");
            ConsigneeAddress = json.optString("ConsigneeAddress");
            freight_price = json.optString("freight_price");
            co_delivery = json.optString("co_delivery");
            co_delivery_fee = json.optString("co_delivery_fee");
            budget_pick_goods_price = json.optString("budget_pick_goods_price");
            budget_delivery_price = json.optString("budget_delivery_price");
            budget_handling_price = json.optString("budget_handling_price");
            budget_upstairs_price = json.optString("budget_upstairs_price");
            pay_advance = json.optString("pay_advance");
            goods_value = json.optString("goods_value");
            insurance = json.optString("insurance");
            budget_misc_price = json.optString("budget_misc_price");
            co_delivery_advance = json.optString("co_delivery_advance");
            totalPrice = json.optString("totalPrice");
            PaymentMode = json.optString("PaymentMode");
            pay_billing = json.optString("pay_billing");
            pay_arrival = json.optString("pay_arrival");
            co_pay_arrival = json.optString("co_pay_arrival");
            pay_owed = json.optString("pay_owed");
            pay_monthly = json.optString("pay_monthly");
            pay_receipt = json.optString("pay_receipt");
            pay_credit = json.optString("pay_credit");
            pay_co_delivery = json.optString("pay_co_delivery");
            cashReturn = json.optString("cashReturn");
            discount = json.optString("discount");
            ConsigneeMode = json.optString("ConsigneeMode");
            receipt_cat_disp = json.optString("receipt_cat_disp");
            receiptNum = json.optString("receiptNum");
            transport_mode = json.optString("transport_mode");
            transactor = json.optString("transactor");
            order_status = json.optString("order_status");
            orderType = json.optString("orderType");
            transFlag = json.optString("transFlag");
            Remark = json.optString("Remark");
            trans_passby = json.optString("trans_passby");
            union_order_num = json.optString("union_order_num");
            in_union_id = json.optString("in_union_id");
            trans_passby = json.optString("trans_passby");
            shuttle_src_point_name = json.optString("shuttle_src_point_name");
            consignee_mode_disp = json.optString("consignee_mode_disp");

            manager_id = json.optString("manager_id");
            manager_name = json.optString("manager_name");
            passby = json.optString("passby");

            // getJSONArray and getJSONObject throw JSONException when goods is not an array or an
            // element is not an object. The catch below then logs the error and leaves goods as it
            // was, but every field assigned above keeps its new value, so the object can end up
            // half updated.
            if (json.has("goods")){
                // The list is built locally and assigned only after every element has parsed, so a
                // failure part way never leaves goods holding a partial list.
                List<GoodsBean> orderGoodsInfos = new ArrayList<>();
                JSONArray goodsInfos = json.getJSONArray("goods");
                for (int k = 0; k < goodsInfos.length(); k++) {
                    JSONObject goodsInfo = goodsInfos.getJSONObject(k);
                    GoodsBean goodsBean = new GoodsBean();
                    goodsBean.fromJson(goodsInfo);
                    orderGoodsInfos.add(goodsBean);
                }

                goods = orderGoodsInfos;
            }

        } catch (JSONException e) {
            // The error is only logged; the caller gets no signal that parsing stopped early.
            Log.e("MMOrder", "Json parse error, mmOrder info incorrect.");
            e.printStackTrace();
        }
    }

    /**
     * One goods line of an order, filled by fromJson from one goods array element. StringJoin also
     * reuses this type as a summary, where GoodsName, Unit_price and PacketMode hold slash-joined
     * text and Numbers, Weight and Volume hold totals.
     */
    public static class GoodsBean extends MMModel {

        private String id;
        private String pid;
        private String factUid;
        private String corId;
        private String oid;
        private String OrderNum;
        private String GoodsName;
        private String Numbers;
        private String Weight;
        private String Volume;
        private String PacketMode;
        private String sort;
        private String unit_price;
        private String unit_price_unit;
        private String unit_price_unit_disp;
        private String specification;
        private String model;
        private String arrival_abnormal_flag;
        private String status;
        private String CreateTime;
        private String db_update_time;

        /**
         * Copies each key with optString, so every field read here is non-null afterwards and is
         * empty when its key is missing.
         */
        public void fromJson(JSONObject json) {
            id = json.optString("id");
            pid = json.optString("pid");
            factUid = json.optString("factUid");
            corId = json.optString("corId");
            oid = json.optString("oid");
            OrderNum = json.optString("OrderNum");
            GoodsName = json.optString("GoodsName");
            Numbers = json.optString("Numbers");
            Weight = json.optString("Weight");
            Volume = json.optString("Volume");
            PacketMode = json.optString("PacketMode");
            sort = json.optString("sort");
            unit_price = json.optString("unit_price");
            unit_price_unit = json.optString("unit_price_unit");
            // The unit code per_number is stored as per_num, and all other codes, an empty one
            // included, are kept as received. optString never returns null, so no null check is
            // needed before equals.
            if (unit_price_unit.equals("per_number")) {
                unit_price_unit = "per_num";
            }
            specification = json.optString("specification");
            model = json.optString("model");
            arrival_abnormal_flag = json.optString("arrival_abnormal_flag");
            status = json.optString("status");
            CreateTime = json.optString("CreateTime");
            db_update_time = json.optString("db_update_time");
            unit_price_unit_disp = json.optString("unit_price_unit_disp");
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getOrderNum() {
            return OrderNum;
        }

        public void setOrderNum(String OrderNum) {
            this.OrderNum = OrderNum;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public String getNumbers() {
            return Numbers;
        }

        public void setNumbers(String Numbers) {
            this.Numbers = Numbers;
        }

        public String getVolume() {
            return Volume;
        }

        public void setVolume(String Volume) {
            this.Volume = Volume;
        }

        public String getWeight() {
            return Weight;
        }

        public void setWeight(String Weight) {
            this.Weight = Weight;
        }

        public String getPacketMode() {
            return PacketMode;
        }

        public void setPacketMode(String PacketMode) {
            this.PacketMode = PacketMode;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        /**
         * Display text for the price unit; StringJoin appends it right after unit_price, so a
         * price of "12" with a display text of "kg" becomes "12kg".
         */
        public String getUnit_price_unit_disp() {
            return unit_price_unit_disp;
        }


        public String getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(String unit_price) {
            this.unit_price = unit_price;
        }
    }

    /**
     * Collapses a goods list into one new GoodsBean for display. The list must hold at least one
     * element, because the last element is read at index size-1 and an empty list throws
     * IndexOutOfBoundsException. Every Numbers value must parse as an int and every Weight and
     * Volume as a float, or NumberFormatException is thrown. The empty string that fromJson stores
     * for a missing key fails this parse too. Only the six fields set at the end are filled on the
     * result.
     */
    public GoodsBean StringJoin(ArrayList<GoodsBean> bean) {
        // 接受得到得内容进行拼接，进行展示
        int ss = 0;
        GoodsBean goodsBean = new GoodsBean();
        StringBuilder sb = new StringBuilder();
        StringBuilder sh = new StringBuilder();
        StringBuilder sk = new StringBuilder();
        // Runs over all but the last element, so each part is followed by a slash. The last part
        // is appended after the loop with no trailing slash, and with a single element this loop
        // does nothing.
        for (int i = 0; i < bean.size() - 1; i++) {
            sb.append(bean.get(i).getGoodsName());
            sb.append("/");
            sh.append(bean.get(i).getUnit_price() + bean.get(i).getUnit_price_unit_disp());
            sh.append("/");
            sk.append(bean.get(i).getPacketMode());
            sk.append("/");
        }
        // With two goods named A and B and packet modes P and Q, sb ends as "A/B" and sk as "P/Q".
        sb.append(bean.get(bean.size() - 1).getGoodsName());
        sh.append(bean.get(bean.size() - 1).getUnit_price() + bean.get(bean.size() - 1).getUnit_price_unit_disp());
        sk.append(bean.get(bean.size() - 1).getPacketMode());
        float ww = 0;
        float hh = 0;
        // Totals run over every element, the last one included. For Numbers "2" and "3", Weight
        // "1" and "2.5", and Volume "0.5" and "0.5", the result holds Numbers "5", Weight "3.5"
        // and Volume "1.0". A float turned into a string keeps its decimal point.
        for (int j = 0; j < bean.size(); j++) {
            ss += Integer.parseInt(bean.get(j).getNumbers());
            ww += Float.parseFloat(bean.get(j).getWeight());
            hh += Float.parseFloat(bean.get(j).getVolume());
        }
        goodsBean.setGoodsName(sb.toString());
        goodsBean.setNumbers(ss + "");
        goodsBean.setWeight(ww + "");
        goodsBean.setVolume(hh + "");
        // The joined price-and-unit text goes into unit_price. unit_price_unit_disp on the result
        // is never set here and stays null.
        goodsBean.setUnit_price(sh.toString());
        goodsBean.setPacketMode(sk.toString());
        return goodsBean;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getStartCity() {
        return startCity;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public String getToCity() {
        return toCity;
    }

    public void setToCity(String toCity) {
        this.toCity = toCity;
    }

    public String getBillingDate() {
        return billingDate;
    }

    public void setBillingDate(String billingDate) {
        this.billingDate = billingDate;
    }

    public String getTransport_mode() {
        return transport_mode;
    }

    public void setTransport_mode(String transport_mode) {
        this.transport_mode = transport_mode;
    }

    public String getConsigneeMode() {
        return ConsigneeMode;
    }

    public void setConsigneeMode(String consigneeMode) {
        ConsigneeMode = consigneeMode;
    }

    public String getManager_id() {
        return manager_id;
    }

    public void setManager_id(String manager_id) {
        this.manager_id = manager_id;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object. It is
     * null when no goods key has been parsed and setGoods was not called.
     */
    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public String getOrderNum() {
        return OrderNum;
    }

    public void setOrderNum(String orderNum) {
        OrderNum = orderNum;
    }

    public String getConsignorName() {
        return ConsignorName;
    }

    public void setConsignorName(String consignorName) {
        ConsignorName = consignorName;
    }

    public String getConsigneeName() {
        return ConsigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        ConsigneeName = consigneeName;
    }

    /**
     * Taken as is from the totalPrice key; it is not recomputed from the fee and payment fields.
     */
    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getFreight_price() {
        return freight_price;
    }

    public void setFreight_price(String freight_price) {
        this.freight_price = freight_price;
    }

    /**
     * Adds the count suffix 份 to the stored number. An empty value, a null one, or the text "null"
     * that optString gives for a JSON null all show as "0份". Any other text, numeric or not, gets
     * the suffix unchanged, so "2" becomes "2份".
     */
    public String getReceiptNum() {
        if (TextUtils.isEmpty(receiptNum) || TextUtils.equals(receiptNum, "null") ){
            return "0份";
        }else {
            return receiptNum + "份";
        }

    }

    public void setReceiptNum(String receiptNum) {
        this.receiptNum = receiptNum;
    }

    public String getPay_advance() {
        return pay_advance;
    }

    public void setPay_advance(String pay_advance) {
        this.pay_advance = pay_advance;
    }


    public String getPay_billing() {
        return pay_billing;
    }

    public void setPay_billing(String pay_billing) {
        this.pay_billing = pay_billing;
    }

    public String getPay_arrival() {
        return pay_arrival;
    }

    public void setPay_arrival(String pay_arrival) {
        this.pay_arrival = pay_arrival;
    }

    public String getCo_pay_arrival() {
        return co_pay_arrival;
    }

    public void setCo_pay_arrival(String co_pay_arrival) {
        this.co_pay_arrival = co_pay_arrival;
    }


    public String getCashReturn() {
        return cashReturn;
    }

    public void setCashReturn(String cashReturn) {
        this.cashReturn = cashReturn;
    }


    public String getGoods_value() {
        return goods_value;
    }

    public void setGoods_value(String goods_value) {
        this.goods_value = goods_value;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * There is no setter for this field, so its value comes only from fromJsonLeague.
     */
    public String getConsigneePhone() {
        return ConsigneePhone;
    }


    public String getConsignorAddress() {
        return ConsignorAddress;
    }

    public void setConsignorAddress(String consignorAddress) {
        ConsignorAddress = consignorAddress;
    }

    public String getConsignorPhone() {
        return ConsignorPhone;
    }

    public void setConsignorPhone(String consignorPhone) {
        ConsignorPhone = consignorPhone;
    }


    public String getConsigneeAddress() {
        return ConsigneeAddress;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        ConsigneeAddress = consigneeAddress;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getPaymentMode_disp() {
        return PaymentMode_disp;
    }

    /**
     * Read from the key consignee_mode_disp, separately from ConsigneeMode, which getConsigneeMode
     * returns.
     */
    public String getConsignee_mode_disp() {
        return consignee_mode_disp;
    }

    public String getCo_delivery() {
        return co_delivery;
    }

    public void setCo_delivery(String co_delivery) {
        this.co_delivery = co_delivery;
    }

    public String getCo_delivery_fee() {
        return co_delivery_fee;
    }

    public void setCo_delivery_fee(String co_delivery_fee) {
        this.co_delivery_fee = co_delivery_fee;
    }

    public String getBudget_pick_goods_price() {
        return budget_pick_goods_price;
    }

    public String getBudget_delivery_price() {
        return budget_delivery_price;
    }

    public String getBudget_handling_price() {
        return budget_handling_price;
    }

    /**
     * fromJsonLeague does not read budget_package_price or budget_trans_price, so these setters
     * are the only way this class gives them a value.
     */
    public void setBudget_package_price(String budget_package_price) {
        this.budget_package_price = budget_package_price;
    }

    public String getBudget_package_price() {
        return budget_package_price;
    }

    public void setBudget_trans_price(String budget_trans_price) {
        this.budget_trans_price = budget_trans_price;
    }

    public String getBudget_trans_price() {
        return budget_trans_price;
    }

    public String getBudget_misc_price() {
        return budget_misc_price;
    }

    public String getPay_owed() {
        return pay_owed;
    }

    public void setPay_owed(String pay_owed) {
        this.pay_owed = pay_owed;
    }

    public String getPay_monthly() {
        return pay_monthly;
    }

    public void setPay_monthly(String pay_monthly) {
        this.pay_monthly = pay_monthly;
    }

    public String getPay_receipt() {
        return pay_receipt;
    }

    public void setPay_receipt(String pay_receipt) {
        this.pay_receipt = pay_receipt;
    }

    public String getPay_credit() {
        return pay_credit;
    }

    public void setPay_credit(String pay_credit) {
        this.pay_credit = pay_credit;
    }

    public String getPay_co_delivery() {
        return pay_co_delivery;
    }

    public void setPay_co_delivery(String pay_co_delivery) {
        this.pay_co_delivery = pay_co_delivery;
    }

    /**
     * Holds the raw value of the PaymentMode key; the pay_* fields keep the value for each payment
     * method separately.
     */
    public String getPaymentMode() {
        return PaymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        PaymentMode = paymentMode;
    }
}
