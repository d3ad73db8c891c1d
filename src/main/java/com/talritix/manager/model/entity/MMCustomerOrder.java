/*
 * Holds one order: scalar strings, consignor and consignee ContactInfo objects, a list of
 * additional services and a list of CostDetail lines. fromJson fills the scalars, delegates each
 * contact to its ContactInfo and rebuilds both lists. The lists are cleared first, so parsing
 * again replaces entries rather than appending. The two ContactInfo objects are created with the
 * order and have no setters, so their getters always return the same non-null instances.
 */
package com.talritix.manager.model.entity;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MMCustomerOrder extends MMModel {


    String id = "";
    String number = "";  //订单号
    String state = "";
    String goodsInfo = "";
    String totalCosts = "";
    String createTime = "";
    String payMode = "";
    String payModeText = "";
    String originalAddress = "";
    String arrivalAddress = "";
    String orderId = "";
    String stateText = "";

    ContactInfo consignorInfo = new ContactInfo();  // 托运人
    ContactInfo consigneeInfo = new ContactInfo();  // 收货人

    ArrayList<String> additionalServiceList = new ArrayList<>(); // 增值服务

    ArrayList<CostDetail> allCostsArrayList = new ArrayList<>(); // 费用明细

    String remark = "";

    /**
     * The array loops use getString and getJSONObject, which throw JSONException on an entry they
     * cannot read. Fields assigned before that point keep their new values, and the list being
     * rebuilt stays partly filled.
     */
    public void fromJson(JSONObject json) throws JSONException {
        this.id = optString(json, "id");
        this.number = optString(json, "number");
        this.state = optString(json, "state");
        this.goodsInfo = optString(json, "goodsInfo");
        this.totalCosts = optString(json, "totalCosts");
        this.createTime = optString(json, "createTime");
        this.originalAddress = optString(json, "originalAddress");
        this.arrivalAddress = optString(json, "arrivalAddress");
        this.orderId = optString(json, "orderId");
        this.stateText = optString(json, "stateText");
        this.payMode = optString(json, "payMode");
        this.payModeText = optString(json, "payModeText");

        // A missing section passes null, which ContactInfo.fromJson turns into an empty name,
        // phone and address rather than keeping stale values.
        this.consignorInfo.fromJson(json.optJSONObject("consignorInfo"));
        this.consigneeInfo.fromJson(json.optJSONObject("consigneeInfo"));

        // The getters hand out these same list instances, so a caller holding one sees it emptied
        // and refilled on the next parse.
        additionalServiceList.clear();
        JSONArray addServiceJsonArray = json.optJSONArray("additionalService");
        if(addServiceJsonArray != null){
            for (int i = 0; i < addServiceJsonArray.length(); i++) {
                String  serviceJson = addServiceJsonArray.getString(i);
                additionalServiceList.add(serviceJson);
            }
        }

        allCostsArrayList.clear();
        JSONArray allCostsJsonArray = json.optJSONArray("allCosts");
        if(allCostsJsonArray != null){
            for (int i = 0; i < allCostsJsonArray.length(); i++) {
                // getJSONObject throws for an entry that is not an object. That aborts the rest of
                // the parse, including remark.
                JSONObject costJsonObject = allCostsJsonArray.getJSONObject(i);
                CostDetail costDetail = new CostDetail();
                costDetail.fromJson(costJsonObject);
                allCostsArrayList.add(costDetail);
            }
        }

        // Read with json.optString directly, so a missing remark becomes "".
        this.remark = json.optString("remark");
    }


    public ArrayList<String> getAdditionalServiceList() {
        return additionalServiceList;
    }

    public ArrayList<CostDetail> getAllCostsArrayList() {
        return allCostsArrayList;
    }

    public String getArrivalAddress() {
        return arrivalAddress;
    }

    public ContactInfo getConsigneeInfo() {
        return consigneeInfo;
    }

    public ContactInfo getConsignorInfo() {
        return consignorInfo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getGoodsInfo() {
        return goodsInfo;
    }

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOriginalAddress() {
        return originalAddress;
    }

    public String getPayMode() {
        return payMode;
    }

    public String getPayModeText() {
        return payModeText;
    }

    public String getRemark() {
        return remark;
    }

    public String getState() {
        return state;
    }

    public String getStateText() {
        return stateText;
    }

    public String getTotalCosts() {
        return totalCosts;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * An inner class, so each instance belongs to an order. A null argument resets all three
     * fields to "".
     */
    public class ContactInfo extends MMModel{

        public String name = "";
        public String phone = "";
        public String address = "";

        public void fromJson(JSONObject json) {
            if(json != null){
                this.name = optString(json, "name");
                this.phone = optString(json, "phone");
                this.address = optString(json, "address");
            }else{
                this.name = "";
                this.phone = "";
                this.address = "";
            }
        }
    }

    /**
     * Does not extend MMModel, so its unqualified optString calls resolve to the enclosing order's
     * inherited helper. Its fields are null until fromJson runs.
     */
    public class CostDetail{

        public String content;
        public String price;

        public void fromJson(JSONObject json) {
            if(json != null){
                this.content = optString(json, "content");
                this.price = optString(json, "price");
            }else{
                this.content = "";
                this.price = "";
            }
        }
    }
}
