package com.talritix.manager.model.entity.vehicle;

import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.util.NumberUtils;
import com.talritix.manager.model.entity.base.MMModel;

import java.io.Serializable;

import org.json.JSONObject;

public class MMFareBatchInfo extends MMModel implements Serializable {

    private String car_record_id = "";
    private String car_batch = "";
    private String settle_status_text = "";
    private String settle_status_flag = "";
    private String carrecord_driver_name = "";
    private String carrecord_driver_phone = "";
    private String car_number = "";
    private String start_city = "";
    private String to_city = "";
    /**
     * settle_todo and the three pay_*_driver fields never hold the raw response text. They hold
     * String.valueOf of the rounded number, so their format follows that conversion and not the
     * server.
     */
    private String settle_todo = "";
    private String truck_time = "";
    private String truck_fee_type = "";
    private String pay_billing_driver = "";
    private String pay_receipt_driver = "";
    private String pay_arrival_driver = "";
    private String receipt_status_flag = "";
    private String receipt_status_text = "";
    private String is_driver_leader = "";
    private String car_record_flag = "";
    private String remote_delivery_price = "";
    private String local_pick_goods_price = "";
    private String isDriverCerted = "";
    private String pop = "";
    private String partPay = "";
    private String leaderPhone = "";
    private String leaderName = "";

    public MMFareBatchInfo() {
    }

    /**
     * Overwrites every field. Most go through the inherited optString helper. The last five call
     * org.json optString with an empty default directly, so those five are "" when their key is
     * missing or JSON null. Because of those direct calls, jsonObject must not be null.
     */
    public MMFareBatchInfo fromJSON(JSONObject jsonObject) {
        car_record_id = optString(jsonObject, "car_record_id");
        car_batch = optString(jsonObject, "car_batch");
        settle_status_text = optString(jsonObject, "settle_status_text");
        settle_status_flag = optString(jsonObject, "settle_status_flag");
        carrecord_driver_name = optString(jsonObject, "carrecord_driver_name");
        carrecord_driver_phone = optString(jsonObject, "carrecord_driver_phone");
        car_number = optString(jsonObject, "car_number");
        start_city = optString(jsonObject, "start_city");
        to_city = optString(jsonObject, "to_city");
        settle_todo = String.valueOf(NumberFormatUtil.roundTwo(NumberUtils.toDouble(optString(jsonObject, "settle_todo"))));
        truck_time = optString(jsonObject, "truck_time");
        truck_fee_type = optString(jsonObject, "truck_fee_type");
        // The three driver payment amounts use the same conversion as settle_todo. Keep all four
        // in step if the conversion changes.
        pay_billing_driver = String.valueOf(NumberFormatUtil.roundTwo(NumberUtils.toDouble(optString(jsonObject, "pay_billing_driver"))));
        pay_receipt_driver = String.valueOf(NumberFormatUtil.roundTwo(NumberUtils.toDouble(optString(jsonObject, "pay_receipt_driver"))));
        pay_arrival_driver = String.valueOf(NumberFormatUtil.roundTwo(NumberUtils.toDouble(optString(jsonObject, "pay_arrival_driver"))));
        receipt_status_flag = optString(jsonObject, "receipt_status_flag");
        receipt_status_text = optString(jsonObject, "receipt_status_text");
        car_record_flag = optString(jsonObject, "car_record_flag");
        // remote_delivery_price and local_pick_goods_price are kept as raw strings, unlike the
        // rounded amounts above. Their text can therefore differ in format from settle_todo.
        remote_delivery_price = optString(jsonObject, "remote_delivery_price");
        local_pick_goods_price = optString(jsonObject, "local_pick_goods_price");
        isDriverCerted = optString(jsonObject, "isDriverCerted");
        // These five keys are read without the inherited helper. leaderPhone, leaderName and
        // partPay use camelCase keys exactly as written here.
        is_driver_leader = jsonObject.optString("is_driver_leader", "");
        pop = jsonObject.optString("pop", "");
        partPay = jsonObject.optString("partPay", "");
        leaderPhone = jsonObject.optString("leaderPhone", "");
        leaderName = jsonObject.optString("leaderName", "");
        return this;
    }

    public String getCar_batch() {
        return car_batch;
    }

    public String getCar_number() {
        return car_number;
    }

    public String getCar_record_flag() {
        return car_record_flag;
    }

    public String getCar_record_id() {
        return car_record_id;
    }

    public String getCarrecord_driver_name() {
        return carrecord_driver_name;
    }

    public String getCarrecord_driver_phone() {
        return carrecord_driver_phone;
    }

    public String getIsDriverCerted() {
        return isDriverCerted;
    }

    public String getIs_driver_leader() {
        return is_driver_leader;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public String getLeaderPhone() {
        return leaderPhone;
    }

    public String getLocal_pick_goods_price() {
        return local_pick_goods_price;
    }

    public String getPartPay() {
        return partPay;
    }

    public String getPay_arrival_driver() {
        return pay_arrival_driver;
    }

    public String getPay_billing_driver() {
        return pay_billing_driver;
    }

    public String getPay_receipt_driver() {
        return pay_receipt_driver;
    }

    public String getPop() {
        return pop;
    }

    public String getReceipt_status_text() {
        return receipt_status_text;
    }

    public String getRemote_delivery_price() {
        return remote_delivery_price;
    }

    public String getSettle_status_flag() {
        return settle_status_flag;
    }

    public String getSettle_status_text() {
        return settle_status_text;
    }

    public String getSettle_todo() {
        return settle_todo;
    }

    public String getStart_city() {
        return start_city;
    }

    public String getTo_city() {
        return to_city;
    }

    public String getTruck_fee_type() {
        return truck_fee_type;
    }

    public String getTruck_time() {
        return truck_time;
    }

    /**
     * Setters cover only the identity, vehicle, driver, route and time fields. Amounts, statuses
     * and leader data change only through fromJSON, so a setter call does not update the values
     * that depend on it.
     */
    public void setCar_batch(String car_batch) {
        this.car_batch = car_batch;
    }

    public void setCar_number(String car_number) {
        this.car_number = car_number;
    }

    public void setCar_record_id(String car_record_id) {
        this.car_record_id = car_record_id;
    }

    public void setCarrecord_driver_name(String carrecord_driver_name) {
        this.carrecord_driver_name = carrecord_driver_name;
    }

    public void setCarrecord_driver_phone(String carrecord_driver_phone) {
        this.carrecord_driver_phone = carrecord_driver_phone;
    }

    public void setStart_city(String start_city) {
        this.start_city = start_city;
    }

    public void setTo_city(String to_city) {
        this.to_city = to_city;
    }

    public void setTruck_time(String truck_time) {
        this.truck_time = truck_time;
    }
}
