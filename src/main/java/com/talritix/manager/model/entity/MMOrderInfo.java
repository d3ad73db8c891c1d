/*
 * Keeps one shipping order as strings plus lookup collections, all filled by fromJson from a JSON
 * object with two parts: the order itself under oinfo_data and shared options under co_data.
 * fromJson copies each order field, turns every goods entry into an MMGoods, and copies payment
 * modes, consignee modes and price modes into maps and packet types into a list. It then loads
 * every point as an MMCoPointInfo, keeps the one whose uid equals the destination city id, and
 * passes the default config to MMCoConfig. Getters show real data only after fromJson has run.
 */
package com.talritix.manager.model.entity;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MMOrderInfo extends MMModel{

    /**
     * Order details built from "oinfo_data" (the order fields and its goods)
     * and "co_data" (payment modes, packet types, points, consignee modes,
     * price modes and the default config).
     */


    private MMCoPointInfo mmCoPointInfo;


    /**
     * Raw order object from the most recent fromJson call; it is package-private and replaced on
     * every call.
     */
    JSONObject oInfoData;

    /**
     * Getters return these initial values only until fromJson runs. After that, each scalar field
     * holds the text read from oinfo_data, and optString makes it an empty string when the key is
     * missing. Amounts and the date stay text, such as 11.00.
     */
    private String id = "";
    private String OrderNum = "CS15100011";
    private String customer_num = "";
    private String manager_id = "2666";
    private String startCity = "上海";
    private String toCity = "天津";
    private String toCityId = "10911";
    private String ConsignorName = "张三";
    private String ConsignorAddress = "示例路1号";
    private String ConsignorPhone = "13000000000";
    private String ConsigneeName = "李四";
    private String ConsigneeAddress = "示例路2号";
    private String ConsigneePhone = "13000000001";
    /**
     * Read from the PaymentMode key of oinfo_data. It is kept apart from the PaymentMode map,
     * which is filled from co_data's object of the same name.
     */
    private String paymentModeKey = "20";
    private String receiptNum = "0";
    private String Remark = "";
    private String totalPrice = "11.00";
    private String pay_billing = "0.00";
    private String pay_arrival = "11.00";
    private String delivery = "0.00";
    private String discount = "0.00";
    private String cashReturn = "0.00";
    private String billingDate = "2015-10-15";
    private String freight_price = "11.00";
    private String co_delivery_fee = "0.00";
    private String budget_pick_goods_price = "0.00";
    private String budget_delivery_price = "0.00";
    private String budget_handling_price = "0.00";
    private String goods_value = "0.00";
    private String budget_misc_price = "0.00";
    private String insurance = "0.00";
    private String budget_upstairs_price = "0.00";
    private String pay_monthly = "";
    private String pay_receipt = "";
    private String pay_credit = "";
    private String pay_owed = "";
    private String pay_co_delivery = "";
    private String transactor = "";
    private String ConsigneeMode = "";



    private String pay_advance = "";

    /**
     * Only GoodList is cleared at the start of fromJson. The other lists keep entries from earlier
     * calls, and the maps replace values only for keys that appear again.
     */
    private List<MMGoods> GoodList = new ArrayList<>();
    private Map<String,String> PaymentMode = new HashMap<>();
    private List<String> PacketType = new ArrayList<>();
    private Map<String,String> CeeMode = new HashMap<>();
    private Map<String,String> PriceMode = new HashMap<>();
    private List<MMCoPointInfo> PointInfoList = new ArrayList<>();

    /**
     * Built once here and refilled in place from default_config on each fromJson call.
     */
    private MMCoConfig coConfig = new MMCoConfig();

    public void fromJson(JSONObject jsonObject) {
        // The argument must hold an oinfo_data object, because every order field below is read
        // through it.
        oInfoData = jsonObject.optJSONObject("oinfo_data");


        id = oInfoData.optString("id");
        OrderNum = oInfoData.optString("OrderNum");
        customer_num = oInfoData.optString("customer_num");
        manager_id = oInfoData.optString("manager_id");
        startCity = oInfoData.optString("startCity");
        toCity = oInfoData.optString("toCity");
        toCityId = oInfoData.optString("toCityId");
        ConsignorName = oInfoData.optString("ConsignorName");
        ConsignorAddress = oInfoData.optString("ConsignorAddress");
        ConsignorPhone = oInfoData.optString("ConsignorPhone");
        ConsigneeName = oInfoData.optString("ConsigneeName");
        ConsigneeAddress = oInfoData.optString("ConsigneeAddress");
        ConsigneePhone = oInfoData.optString("ConsigneePhone");
        paymentModeKey = oInfoData.optString("PaymentMode");
        receiptNum = oInfoData.optString("receiptNum");
        Remark = oInfoData.optString("Remark");
        totalPrice = oInfoData.optString("totalPrice");
        pay_billing = oInfoData.optString("pay_billing");
        pay_arrival = oInfoData.optString("pay_arrival");
        delivery = oInfoData.optString("delivery");
        discount = oInfoData.optString("discount");
        cashReturn = oInfoData.optString("cashReturn");
        billingDate = oInfoData.optString("billingDate");
        freight_price = oInfoData.optString("freight_price");
        pay_advance = oInfoData.optString("pay_advance");
        ConsigneeMode = oInfoData.optString("ConsigneeMode");
        co_delivery_fee = oInfoData.optString("co_delivery_fee");
        budget_pick_goods_price = oInfoData.optString("budget_pick_goods_price");
        budget_delivery_price = oInfoData.optString("budget_delivery_price");
        budget_handling_price = oInfoData.optString("budget_handling_price");
        goods_value = oInfoData.optString("goods_value");
        budget_misc_price = oInfoData.optString("budget_misc_price");
        insurance = oInfoData.optString("insurance");
        budget_upstairs_price = oInfoData.optString("budget_upstairs_price");
        pay_monthly = oInfoData.optString("pay_monthly");
        pay_receipt = oInfoData.optString("pay_receipt");
        pay_credit = oInfoData.optString("pay_credit");
        pay_owed = oInfoData.optString("pay_owed");
        pay_co_delivery = oInfoData.optString("pay_co_delivery");
        transactor = oInfoData.optString("transactor");



        // Clearing first means a second fromJson call replaces the goods rather than appending to
        // them.
        GoodList.clear();
        JSONArray goodsData = oInfoData.optJSONArray("goods");

        // Each array element becomes one MMGoods in array order, and an empty array leaves
        // GoodList empty.
        for (int i = 0;i < goodsData.length();i++){
            MMGoods mmGoods = new MMGoods();
            mmGoods.fromJson(goodsData.optJSONObject(i));
            GoodList.add(mmGoods);
        }

        JSONObject cooData = jsonObject.optJSONObject("co_data");

        JSONObject paymentJson = cooData.optJSONObject("PaymentMode");

        // JSONObject keys are strings, so each element of the raw iterator is cast to String and
        // mapped to its value as text through optString.
        Iterator iterator = paymentJson.keys();

        while (iterator.hasNext()){

            String iter = (String) iterator.next();

            PaymentMode.put(iter,paymentJson.optString(iter));
        }
        JSONArray packetJson = cooData.optJSONArray("packetType");


        // Packet types are stored as text in array order, and duplicates are kept.
        for (int i = 0;i < packetJson.length();i++){
            PacketType.add(packetJson.optString(i));
        }

        JSONArray pointInfoJson = cooData.optJSONArray("point_info");

        for (int i = 0;i < pointInfoJson.length();i++){
            // This local variable hides the mmCoPointInfo field, so only the matching loop below
            // sets the field.
            MMCoPointInfo mmCoPointInfo = new MMCoPointInfo();
            mmCoPointInfo.fromJson(pointInfoJson.optJSONObject(i));
            PointInfoList.add(mmCoPointInfo);
        }
        // pick the point whose uid matches the destination city id
        for (int i = 0;i<PointInfoList.size();i++){

            // The test is exact string equality, and the first match wins. For example, a toCityId
            // of 10911 selects the first point whose sUid is 10911. If nothing matches, the field
            // keeps its previous value, which is null before any match.
            if(PointInfoList.get(i).getsUid().equals(toCityId)){
                mmCoPointInfo =  PointInfoList.get(i);
                break;
            }
        }
        // Consignee modes are copied key by key in the same way as payment modes. A key that is
        // already present gets the new value.
        JSONObject ceeModeJson = cooData.optJSONObject("cee_mode_list");
        Iterator iterator1= ceeModeJson.keys();

        while (iterator1.hasNext()){

            String iter = (String) iterator1.next();

            CeeMode.put(iter,ceeModeJson.optString(iter));
        }
        // Price modes use the same key-by-key copy, and values are always stored as text.
        JSONObject priceModeJson = cooData.optJSONObject("price_mode");
        Iterator iterator2 = priceModeJson.keys();

        while (iterator2.hasNext()){

            String iter = (String) iterator2.next();

            PriceMode.put(iter,priceModeJson.optString(iter));
        }

        JSONObject mm = cooData.optJSONObject("default_config");

        // This runs last, after the point lookup, and MMCoConfig reads the default_config object
        // itself.
        coConfig.fromJson(mm);




    }

    public String getBillingDate() {
        return billingDate;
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

    public String getGoods_value() {
        return goods_value;
    }

    public String getId() {
        return id;
    }

    public String getInsurance() {
        return insurance;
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

    /**
     * Returns the map itself, not a copy, so a caller's changes show up in this object and later
     * fromJson calls change what the caller sees.
     */
    public Map<String, String> getPaymentMode() {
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

    /**
     * This is the same value that fromJson compared against each point's uid to choose
     * mmCoPointInfo.
     */
    public String getToCityId() {
        return toCityId;
    }

    /**
     * Returned as the text that was received, such as 11.00. Nothing in this class parses or
     * checks it against the other amounts.
     */
    public String getTotalPrice() {
        return totalPrice;
    }
}
