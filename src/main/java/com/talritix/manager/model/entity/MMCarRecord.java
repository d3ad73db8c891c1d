/*
 * Builds a car record from a response. Five nested sections are folded into one JSON view with
 * mergeObj, and every field is then read from that view. The "car" and "driver" objects found
 * there are combined into a separate object and handed to the owned MMVehicle. Counts become ints,
 * the send-off time becomes a Date, and money, weights and flags stay strings. All parsing runs in
 * one try, so a JSONException partway through leaves the later fields unread.
 */
package com.talritix.manager.model.entity;

import android.util.Log;

import com.talritix.manager.model.entity.base.MMModel;
import com.talritix.manager.print2.JsonUtils;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a car record whose fields are spread over the nested objects
 * "node", "contactors", "goods", "cost" and "driver_cost"; these are merged
 * into one object before reading.
 */
public class MMCarRecord extends MMModel {

    /**
     * Created once with the record; every parse calls car.fromJson on this same MMVehicle
     * instance.
     */
    private MMVehicle car = new MMVehicle();
    private int carRecordId;
    private Date sendoffTime;
    private String operatorName;
    private String carFrom;
    /**
     * A raw list of destination strings. fromJson appends without clearing it, so parsing twice
     * into one object repeats the entries.
     */
    private ArrayList carTo = new ArrayList();
    private String contactor;
    private String contactorTelephone;
    private String contactorAddress;
    private String goodsName;
    private int goodsAmount;
    private int orderAmount;
    private int receiptNum;
    private String weight;
    private String volume;
    private String weightUnit;
    private String volumeUnit;
    private String paid;
    private String toPay;
    private String arrivalPay;
    private String arrivalPayByCredit;
    private String paidBack;
    private String arrivalBack;
    private String collectionOnDelivery;
    private String toPayDriver;
    private String totalOrderPrice;
    private String driverFee;
    private String driverPayBilling;
    private String driverPayBillingFlag;
    private String driverPayArrival;
    private String driverPayArrivalFlag;
    private String driverPayReceipt;
    private String driverPayReceiptFlag;
    private String driverTotalFreightPrice;

    public void fromJson(JSONObject srcJSON) {
        // Only JSONException is caught, so a null srcJSON throws a NullPointerException out of
        // this method.
        try {

            JSONObject objNode = srcJSON.optJSONObject("node");
            JSONObject objContactors = srcJSON.optJSONObject("contactors");
            JSONObject objGoods = srcJSON.optJSONObject("goods");
            JSONObject objCost = srcJSON.optJSONObject("cost");
            JSONObject objDriverCost = srcJSON.optJSONObject("driver_cost");

            // Every field below is read from the value the last mergeObj call returns, not from
            // srcJSON directly, so a key may come from any of the five sections as mergeObj
            // combines them.
            JSONObject srcJSONObj = srcJSON;
            srcJSONObj = mergeObj(srcJSONObj, objNode);
            srcJSONObj = mergeObj(srcJSONObj, objContactors);
            srcJSONObj = mergeObj(srcJSONObj, objGoods);
            srcJSONObj = mergeObj(srcJSONObj, objCost);
            srcJSONObj = mergeObj(srcJSONObj, objDriverCost);

            JSONObject objCar = srcJSONObj.optJSONObject("car");
            JSONObject objDriver = srcJSONObj.optJSONObject("driver");

            // Starts from an empty JSONObject rather than the merged view, and then "car" and
            // "driver" are merged into it.
            JSONObject objCarAndDriver = new JSONObject();
            objCarAndDriver = mergeObj(objCarAndDriver, objCar);
            objCarAndDriver = mergeObj(objCarAndDriver, objDriver);

            car.fromJson(objCarAndDriver);

            carRecordId = srcJSONObj.optInt("car_record_id");
            // sendoff_timestamp is in seconds and Date takes milliseconds, e.g. 60 becomes 60000
            // ms. A missing key gives 0 and so the epoch start, not null.
            sendoffTime = new Date(srcJSONObj.optLong("sendoff_timestamp") * 1000L);
            operatorName = srcJSONObj.optString("operator");
            carFrom = srcJSONObj.optString("from");
            // The loop runs only when JsonUtils.hasJsonArray reports an array under "to";
            // otherwise carTo keeps its entries.
            if (JsonUtils.hasJsonArray(srcJSONObj, "to")) {
                JSONArray arrTo = srcJSONObj.optJSONArray("to");
                for (int i = 0; i < arrTo.length(); i++) {
                    carTo.add(arrTo.optString(i));
                }
            }

            // Here "contactors" is read as an array from the merged view, and only its first entry
            // is used. If the array is absent or empty, the three contactor fields keep their
            // values, which are null on a new object.
            JSONArray objContacotrs = srcJSONObj.optJSONArray("contactors");
            if (objContacotrs != null && objContacotrs.length() > 0) {
                // getJSONObject throws JSONException when the first entry is not an object. That
                // jumps to the catch and leaves the goods, cost and driver fields unread.
                JSONObject objContactor = srcJSONObj.optJSONArray("contactors").getJSONObject(0);
                contactor = objContactor.optString("contactor");
                contactorTelephone = objContactor.optString("contactor_telephone");
                contactorAddress = objContactor.optString("contactor_address");
            }

            // optInt gives 0 for missing or non-numeric values, so a 0 count cannot be told apart
            // from an absent one.
            goodsAmount = srcJSONObj.optInt("goods_amount");
            orderAmount = srcJSONObj.optInt("order_amount");
            receiptNum = srcJSONObj.optInt("receipt_amount");
            goodsName = srcJSONObj.optString("goods_name");
            weight = srcJSONObj.optString("weight");
            weightUnit = srcJSONObj.optString("weight_unit");
            volume = srcJSONObj.optString("volume");
            volumeUnit = srcJSONObj.optString("volume_unit");

            // Money values are kept as the raw strings sent, with "" when a key is missing.
            paid = srcJSONObj.optString("paid");
            toPay = srcJSONObj.optString("to_pay");
            arrivalPay = srcJSONObj.optString("arrival_pay");
            arrivalPayByCredit = srcJSONObj.optString("arrival_pay_by_credit");
            paidBack = srcJSONObj.optString("paid_back");
            arrivalBack = srcJSONObj.optString("arrival_back");
            collectionOnDelivery = srcJSONObj.optString("collection_on_delivery");
            toPayDriver = srcJSONObj.optString("to_pay_driver");
            totalOrderPrice = srcJSONObj.optString("total_order_price");
            driverFee = srcJSONObj.optString("driver_fee");

            driverPayBilling = srcJSONObj.optString("driver_pay_billing");
            driverPayBillingFlag = srcJSONObj.optString("driver_pay_billing_flag");
            driverPayArrival = srcJSONObj.optString("driver_pay_arrival");
            driverPayArrivalFlag = srcJSONObj.optString("driver_pay_arrival_flag");
            driverPayReceipt = srcJSONObj.optString("driver_pay_receipt");
            driverPayReceiptFlag = srcJSONObj.optString("driver_pay_receipt_flag");
            driverTotalFreightPrice = srcJSONObj.optString("driver_totalfreightprice");

        } catch (JSONException e) {
            Log.e("MMCarRecord", "Json parse error, mmCarRecord info incorrect.");
            e.printStackTrace();
        }
    }

    public String getArrivalPayByCredit() {
        return arrivalPayByCredit;
    }

    public int getCarRecordId() {
        return carRecordId;
    }

    public String getCollectionOnDelivery() {
        return collectionOnDelivery;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getReceiptNum() {
        return receiptNum;
    }

    public String getToPay() {
        return toPay;
    }

    public String getVolume() {
        return volume;
    }

    public String getWeight() {
        return weight;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public void setArrivalPayByCredit(String arrivalPayByCredit) {
        this.arrivalPayByCredit = arrivalPayByCredit;
    }

    public void setCarRecordId(int carRecordId) {
        this.carRecordId = carRecordId;
    }

    public void setCollectionOnDelivery(String collectionOnDelivery) {
        this.collectionOnDelivery = collectionOnDelivery;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setReceiptNum(int receiptNum) {
        this.receiptNum = receiptNum;
    }

    public void setToPay(String toPay) {
        this.toPay = toPay;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
