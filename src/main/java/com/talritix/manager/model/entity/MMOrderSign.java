/*
 * Parses an order-sign response into one flat model. fromJson first folds the nested order_info,
 * company_info and sign_info objects into a working object through the base class mergeObj helper.
 * It then reads each field from that result, builds a sign notice text, and rebuilds the receipt
 * photo list, contact list, abnormal config and print config. Most fields are strings that default
 * to "", and the two lists are cleared and refilled in place on each fromJson call. canSign and
 * arrayList are never set by fromJson and only change through their setters.
 */
package com.talritix.manager.model.entity;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.abnormal.MMAbnormalConf;
import com.talritix.manager.model.entity.base.MMModel;
import com.talritix.manager.model.entity.print.MMOrderPrintCfg;
import com.talritix.manager.model.entity.sign.SignPhotoModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单签收
 */
public class MMOrderSign extends MMModel {
    /**
     * Starts at -1 and is not read from JSON; only setCanSign changes it.
     */
    int canSign = -1;
    String order_id = "";
    String orderNum = "";
    String reason = "";
    String companyName = "";
    String companyPhone = "";
    /**
     * Built by fromJson from consignee_name, companyName and companyPhone rather than read from a
     * key, so any value given to setMessageConent is replaced by the next fromJson call.
     */
    String messageConent = "";


    String uid = "";
    String pay_arrival_collect = "";
    String co_delivery_collect = "";
    String receipt_sign_collect = "";
    String name = "";
    String cancel_collect = "";
    String change_manager = "";
    String consignee_name = "";
    String consignee_phone = "";
    String consignor_phone = "";
    String pay_arrival = "";
    String default_manager_uid = "";
    String default_manager_name = "";
    String employee_pay_arrival = "";
    String compensate = "";
    String compensate_reason = "";
    String employee_co_delivery = "";
    String signTime = "";
    String signReceiver = "";
    String signIdNum = "";
    String receipt_received = "";
    String receiptNum = "";
    String receiptFileName = "";
    String receiptPath = "";
    String can_receipt_receive = "";
    String can_compensate = "";
    /**
     * The same list instance is cleared and refilled by fromJson, so anyone holding the list from
     * getReceiptImgList sees the new photos.
     */
    List<SignPhotoModel> receiptImgList = new ArrayList<>();

    String billingDate = "";
    String startCity = "";
    String toCity = "";

    String PaymentMode = "";
    String totalPrice = "";

    String ConsignorName = "";
    String ConsigneeName = "";
    String nNumbers = "";
    String GoodsName = "";
    String Numbers = "";
    String PacketMode = "";
    String orderCreater = "";

    String consignee_mode = "";
    String pay_billing = "";
    String should_received = "";
    String remote_delivery_price = "";
    String co_delivery = "";
    String order_qrcode = "";
    String remark = "";
    String gid = "";

    /**
     * Untouched by fromJson; only setArrayList replaces it.
     */
    ArrayList<MMImgInfo> arrayList = new ArrayList<>();

    /**
     * Cleared and refilled in place by fromJson from the namesug array.
     */
    List<MMContactItem> contactList = new ArrayList<>();

    String dstAddr = "";
    String dstTel = "";

    /**
     * Replaced with a new instance on every fromJson call.
     */
    MMAbnormalConf mmAbnormalConf = new MMAbnormalConf();

    /**
     * Kept across fromJson calls unless a print_cfg entry parses without an exception.
     */
    MMOrderPrintCfg orderPrintCfg = new MMOrderPrintCfg();


    /**
     * Derived from the receive_flag number in fromJson: true for any value other than 10.
     */
    private boolean receive_flag = false;


    public void fromJson(JSONObject json) {
        // obj is reassigned after each merge below, so each later has() check and field read looks
        // at the result of the previous merge, not at the raw json argument.
        JSONObject obj = json;

        // 有 order_info 字段的票单
        if (obj.has("order_info")) {
            JSONObject object = obj.optJSONObject("order_info");
            try {
                // On JSONException the trace is printed and obj keeps its previous value, so
                // parsing goes on with the unmerged object.
                obj = mergeObj(obj, object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Checked on the object returned by the order_info merge, so the order of the three merges
        // decides what each later step sees.
        if (obj.has("company_info")) {
            JSONObject object = obj.optJSONObject("company_info");
            try {
                obj = mergeObj(obj, object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // Merged last of the three nested objects, on top of the results of the two merges above.
        if (obj.has("sign_info")) {
            JSONObject object = obj.optJSONObject("sign_info");
            try {
                obj = mergeObj(obj, object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        order_id = obj.optString("order_id");

        // Three spellings are tried in order and the first key present wins; for example, with
        // both OrderNum and order_num present, OrderNum is used. If none is present, orderNum
        // keeps whatever it held before, which is "" on a fresh object.
        if (obj.has("orderNum")) {
            orderNum = obj.optString("orderNum");
        } else if (obj.has("OrderNum")) {
            orderNum = obj.optString("OrderNum");
        } else if (obj.has("order_num")) {
            orderNum = obj.optString("order_num");
        }

        // The keys differ from the field names: dst_addr fills dstAddr and dst_phone fills dstTel.
        dstAddr = obj.optString("dst_addr", "");
        dstTel = obj.optString("dst_phone","");

        reason = obj.optString("reason");
        companyName = obj.optString("company_name");
        companyPhone = obj.optString("company_phone");


        pay_arrival_collect = obj.optString("pay_arrival_collect");
        co_delivery_collect = obj.optString("co_delivery_collect");
        receipt_sign_collect = obj.optString("receipt_sign_collect");

        uid = obj.optString("uid");
        name = obj.optString("name");
        cancel_collect = obj.optString("cancel_collect");
        change_manager = obj.optString("change_manager");
        consignee_name = optString(obj,"consignee_name");
        consignee_phone = optString(obj,"consignee_phone");
        consignor_phone = optString(obj,"consignor_phone");
        pay_arrival = optString(obj,"pay_arrival");
        co_delivery = optString(obj,"co_delivery");

        default_manager_uid = obj.optString("default_manager_uid");
        default_manager_name = obj.optString("default_manager_name");

        employee_pay_arrival = optString(obj,"employee_pay_arrival");
        compensate = optString(obj,"compensate");
        compensate_reason = optString(obj,"compensate_reason");
        employee_co_delivery = optString(obj,"employee_co_delivery");
        signTime = optString(obj,"signTime");
        signReceiver = optString(obj,"signReceiver");
        signIdNum = optString(obj,"signIdNum");

        order_qrcode = obj.optString("order_qrcode");
        orderCreater = obj.optString("orderCreater");
        pay_billing = obj.optString("pay_billing");
        should_received = obj.optString("should_received");
        consignee_mode = obj.optString("consignee_mode");
        remote_delivery_price = obj.optString("remote_delivery_price");
        receipt_received = obj.optString("receipt_received");
        can_receipt_receive = obj.optString("can_receipt_receive");
        can_compensate = obj.optString("can_compensate");
        receiptNum = optString(obj,"receiptNum");
        // Read from the capitalised key Remark, not remark.
        remark = obj.optString("Remark", "");

        receiptPath = obj.optString("receiptPath");
        receiptFileName = obj.optString("receiptFileName");

        // Must run after consignee_name, companyName and companyPhone are assigned above; moved
        // earlier, it would embed the values from the previous call or the "" defaults. For
        // consignee_name "A", company_name "B" and company_phone "C", the text names A as the
        // recipient, thanks B and ends with phone C.
        messageConent = "【快运宝】您好，您发给" + consignee_name + "的运单已签收。感谢您对" + companyName + "的大力支持！联系电话：" + companyPhone + "。";

        // Cleared before reading, so a response without sign_receive_img leaves the list empty
        // rather than holding photos from an earlier call.
        receiptImgList.clear();
        JSONArray jsonArray = obj.optJSONArray("sign_receive_img");
        Gson gson = GsonProvider.getGson();
        if (null != jsonArray) {
            // Each array element is turned back into JSON text and deserialized by the shared Gson
            // into a SignPhotoModel, keeping array order.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject photo = jsonArray.optJSONObject(i);
                receiptImgList.add(gson.fromJson(photo.toString(),SignPhotoModel.class));
            }
        }


        billingDate = obj.optString("billingDate");
        startCity = optString(obj,"startCity");
        toCity = optString(obj,"toCity");
        gid = obj.optString("gid");

        PaymentMode= obj.optString("PaymentMode");
        totalPrice = obj.optString("totalPrice");


        // These capitalised keys are separate from the snake_case consignee_name and
        // consignor_phone read above, so ConsigneeName and consignee_name can hold different
        // values.
        ConsignorName= obj.optString("ConsignorName");
        ConsigneeName= obj.optString("ConsigneeName");
        nNumbers= obj.optString("nNumbers");
        GoodsName= obj.optString("GoodsName");
        Numbers= obj.optString("Numbers");
        PacketMode= obj.optString("PacketMode");

        // Cleared even when namesug is absent, so the list holds only contacts from the current
        // response.
        contactList.clear();
        // has() is also true for a namesug that is not an array; optJSONArray then returns null
        // and the list stays empty.
        if (obj.has("namesug")) {
            JSONArray name_sug = obj.optJSONArray("namesug");
            if (name_sug != null) {
                for (int i = 0; i < name_sug.length(); i++) {
                    MMContactItem mmIntimate = new MMContactItem();
                    // Each entry fills a fresh MMContactItem through its own fromJson.
                    mmIntimate.fromJson(name_sug.optJSONObject(i));
                    contactList.add(mmIntimate);
                }
            }
        }

        // Recreated before the has() check, so a response without abnormal_info yields a new
        // default config instead of the previous one.
        mmAbnormalConf = new MMAbnormalConf();
        if (obj.has("abnormal_info")) {
            mmAbnormalConf.fromJson(obj.optJSONObject("abnormal_info"));
        }

        if (obj.has("print_cfg")) {
            // fromJSON returns the parsed config, which is assigned only if no exception is
            // thrown. Any exception is ignored, and orderPrintCfg keeps its earlier value.
            try {
                orderPrintCfg = new MMOrderPrintCfg().fromJSON(obj.optJSONObject("print_cfg"));
            } catch (Exception e) {

            }
        }
        // optInt yields 0 when the key is missing or not numeric, so a missing receive_flag gives
        // true. Only 10, or the string "10", which optInt converts, gives false.
        receive_flag = obj.optInt("receive_flag") != 10;
    }


    /**
     * Returns the field directly; fromJson never fills this list.
     */
    public ArrayList<MMImgInfo> getArrayList() {
        return arrayList;
    }

    public String getBillingDate() {
        return billingDate;
    }

    /**
     * Returns -1 unless setCanSign has been called, since fromJson does not touch canSign.
     */
    public int getCanSign() {
        return canSign;
    }

    public String getCan_compensate() {
        return can_compensate;
    }

    public String getCan_receipt_receive() {
        return can_receipt_receive;
    }

    public String getCancel_collect() {
        return cancel_collect;
    }

    public String getChange_manager() {
        return change_manager;
    }

    public String getCo_delivery() {
        return co_delivery;
    }

    public String getCo_delivery_collect() {
        return co_delivery_collect;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public String getCompensate() {
        return compensate;
    }

    public String getCompensate_reason() {
        return compensate_reason;
    }

    public String getConsigneeName() {
        return ConsigneeName;
    }

    public String getConsignee_mode() {
        return consignee_mode;
    }

    public String getConsignee_name() {
        return consignee_name;
    }

    public String getConsignee_phone() {
        return consignee_phone;
    }

    public String getConsignorName() {
        return ConsignorName;
    }

    public String getConsignor_phone() {
        return consignor_phone;
    }

    /**
     * Returns the live list that fromJson clears and refills.
     */
    public List<MMContactItem> getContactList() {
        return contactList;
    }

    public String getDefault_manager_name() {
        return default_manager_name;
    }

    public String getDefault_manager_uid() {
        return default_manager_uid;
    }

    public String getDstAddr() {
        return dstAddr;
    }

    public String getDstTel() {
        return dstTel;
    }

    public String getEmployee_co_delivery() {
        return employee_co_delivery;
    }

    public String getEmployee_pay_arrival() {
        return employee_pay_arrival;
    }

    public String getGid() {
        return gid;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    /**
     * Holds whichever came last: the text built by fromJson or a value given to setMessageConent.
     */
    public String getMessageConent() {
        return messageConent;
    }

    /**
     * Returns the instance built by the last fromJson call; a reference taken earlier is not
     * updated by later calls.
     */
    public MMAbnormalConf getMmAbnormalConf() {
        return mmAbnormalConf;
    }

    public String getName() {
        return name;
    }

    public String getNumbers() {
        return Numbers;
    }

    public String getOrderCreater() {
        return orderCreater;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public MMOrderPrintCfg getOrderPrintCfg() {
        return orderPrintCfg;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_qrcode() {
        return order_qrcode;
    }

    public String getPacketMode() {
        return PacketMode;
    }

    public String getPay_arrival() {
        return pay_arrival;
    }

    public String getPay_arrival_collect() {
        return pay_arrival_collect;
    }

    public String getPay_billing() {
        return pay_billing;
    }

    public String getPaymentMode() {
        return PaymentMode;
    }

    public String getReason() {
        return reason;
    }

    public String getReceiptFileName() {
        return receiptFileName;
    }

    /**
     * Returns the live list that fromJson clears and refills in place.
     */
    public List<SignPhotoModel> getReceiptImgList() {
        return receiptImgList;
    }

    public String getReceiptNum() {
        return receiptNum;
    }

    public String getReceiptPath() {
        return receiptPath;
    }

    public String getReceipt_received() {
        return receipt_received;
    }

    public String getReceipt_sign_collect() {
        return receipt_sign_collect;
    }

    public String getRemark() {
        return remark;
    }

    public String getRemote_delivery_price() {
        return remote_delivery_price;
    }

    public String getShould_received() {
        return should_received;
    }

    public String getSignIdNum() {
        return signIdNum;
    }

    public String getSignReceiver() {
        return signReceiver;
    }

    public String getSignTime() {
        return signTime;
    }

    public String getStartCity() {
        return startCity;
    }

    public String getToCity() {
        return toCity;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getUid() {
        return uid;
    }

    public String getnNumbers() {
        return nNumbers;
    }

    /**
     * True unless the last parsed receive_flag was 10, or as last set by setReceive_flag.
     */
    public boolean isReceive_flag() {
        return receive_flag;
    }

    /**
     * The given list becomes the field itself; fromJson does not touch it.
     */
    public void setArrayList(ArrayList<MMImgInfo> arrayList) {
        this.arrayList = arrayList;
    }

    public void setBillingDate(String billingDate) {
        this.billingDate = billingDate;
    }

    public void setCanSign(int canSign) {
        this.canSign = canSign;
    }

    public void setCan_compensate(String can_compensate) {
        this.can_compensate = can_compensate;
    }

    public void setCan_receipt_receive(String can_receipt_receive) {
        this.can_receipt_receive = can_receipt_receive;
    }

    public void setCancel_collect(String cancel_collect) {
        this.cancel_collect = cancel_collect;
    }

    public void setChange_manager(String change_manager) {
        this.change_manager = change_manager;
    }

    public void setCo_delivery(String co_delivery) {
        this.co_delivery = co_delivery;
    }

    public void setCo_delivery_collect(String co_delivery_collect) {
        this.co_delivery_collect = co_delivery_collect;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public void setCompensate(String compensate) {
        this.compensate = compensate;
    }

    public void setCompensate_reason(String compensate_reason) {
        this.compensate_reason = compensate_reason;
    }

    public void setConsigneeName(String consigneeName) {
        ConsigneeName = consigneeName;
    }

    public void setConsignee_mode(String consignee_mode) {
        this.consignee_mode = consignee_mode;
    }

    public void setConsignee_name(String consignee_name) {
        this.consignee_name = consignee_name;
    }

    public void setConsignee_phone(String consignee_phone) {
        this.consignee_phone = consignee_phone;
    }

    public void setConsignorName(String consignorName) {
        ConsignorName = consignorName;
    }

    public void setConsignor_phone(String consignor_phone) {
        this.consignor_phone = consignor_phone;
    }

    /**
     * The given list becomes the field itself, so the next fromJson call clears and refills the
     * caller's list.
     */
    public void setContactList(List<MMContactItem> contactList) {
        this.contactList = contactList;
    }

    public void setDefault_manager_name(String default_manager_name) {
        this.default_manager_name = default_manager_name;
    }

    public void setDefault_manager_uid(String default_manager_uid) {
        this.default_manager_uid = default_manager_uid;
    }

    public void setDstAddr(String dstAddr) {
        this.dstAddr = dstAddr;
    }

    public void setDstTel(String dstTel) {
        this.dstTel = dstTel;
    }

    public void setEmployee_co_delivery(String employee_co_delivery) {
        this.employee_co_delivery = employee_co_delivery;
    }

    public void setEmployee_pay_arrival(String employee_pay_arrival) {
        this.employee_pay_arrival = employee_pay_arrival;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    /**
     * Replaced by the next fromJson call, which rebuilds the text.
     */
    public void setMessageConent(String messageConent) {
        this.messageConent = messageConent;
    }

    /**
     * Discarded by the next fromJson call, which always creates a new instance.
     */
    public void setMmAbnormalConf(MMAbnormalConf mmAbnormalConf) {
        this.mmAbnormalConf = mmAbnormalConf;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumbers(String numbers) {
        Numbers = numbers;
    }

    public void setOrderCreater(String orderCreater) {
        this.orderCreater = orderCreater;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * Survives the next fromJson call unless that response carries a print_cfg that parses.
     */
    public void setOrderPrintCfg(MMOrderPrintCfg orderPrintCfg) {
        this.orderPrintCfg = orderPrintCfg;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_qrcode(String order_qrcode) {
        this.order_qrcode = order_qrcode;
    }

    public void setPacketMode(String packetMode) {
        PacketMode = packetMode;
    }

    public void setPay_arrival(String pay_arrival) {
        this.pay_arrival = pay_arrival;
    }

    public void setPay_arrival_collect(String pay_arrival_collect) {
        this.pay_arrival_collect = pay_arrival_collect;
    }

    public void setPay_billing(String pay_billing) {
        this.pay_billing = pay_billing;
    }

    public void setPaymentMode(String paymentMode) {
        PaymentMode = paymentMode;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReceiptFileName(String receiptFileName) {
        this.receiptFileName = receiptFileName;
    }

    /**
     * The given list becomes the field itself, so the next fromJson call clears it and adds the
     * parsed photos to it.
     */
    public void setReceiptImgList(List<SignPhotoModel> receiptImgList) {
        this.receiptImgList = receiptImgList;
    }

    public void setReceiptNum(String receiptNum) {
        this.receiptNum = receiptNum;
    }

    public void setReceiptPath(String receiptPath) {
        this.receiptPath = receiptPath;
    }

    public void setReceipt_received(String receipt_received) {
        this.receipt_received = receipt_received;
    }

    public void setReceipt_sign_collect(String receipt_sign_collect) {
        this.receipt_sign_collect = receipt_sign_collect;
    }

    /**
     * Replaced by the next fromJson call, which derives the flag from receive_flag.
     */
    public void setReceive_flag(boolean receive_flag) {
        this.receive_flag = receive_flag;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemote_delivery_price(String remote_delivery_price) {
        this.remote_delivery_price = remote_delivery_price;
    }

    public void setShould_received(String should_received) {
        this.should_received = should_received;
    }

    public void setSignIdNum(String signIdNum) {
        this.signIdNum = signIdNum;
    }

    public void setSignReceiver(String signReceiver) {
        this.signReceiver = signReceiver;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public void setToCity(String toCity) {
        this.toCity = toCity;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * nNumbers and Numbers are distinct fields, read from the keys nNumbers and Numbers.
     */
    public void setnNumbers(String nNumbers) {
        this.nNumbers = nNumbers;
    }
}
