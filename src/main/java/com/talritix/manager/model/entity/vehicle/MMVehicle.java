/*
 * Holds one vehicle dispatch record, with its truck, driver, car and fee fields, as strings read
 * from a JSON object. Every field starts as an empty string, so getters return "" rather than null
 * until fromJSON runs. fromJSON then replaces each field it reads, using the key of the same name.
 * Values such as trans_price stay as text and are never parsed or summed here. Setters change
 * single fields after loading, and a later fromJSON call overwrites those changes.
 */
package com.talritix.manager.model.entity.vehicle;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

public class MMVehicle extends MMModel {

    private String id = "";
    private String duser_id = "";
    private String truck_id = "";
    private String truck_time = "";
    private String driver_phone = "";
    private String driver_name = "";
    private String car_num = "";
    private String did = "";
    private String car_batch = "";
    private String car_type = "";
    private String car_length = "";

    private String property = "";
    private String car_weight = "";
    private String car_volume = "";
    private String flag = "";
    private String order_count = "";
    private String local_handling_price = "";
    private String local_misc_price = "";
    private String trans_price = "";
    private String pay_billing_driver = "";
    private String pay_billing_fuel_card = "";
    private String pay_arrival_driver_total = "";
    private String pay_receipt_driver = "";
    private String pay_insurance_price = "";
    private String handling_price = "";
    private String misc_price = "";
    private String remark = "";
    private String route_id = "";
    private String pay_arrival_driver ="";
    /**
     * truck_status, truck_flag and trans_price have getters but no setters, so only fromJSON
     * changes them.
     */
    private String truck_status = "";
    private String truck_flag = "";

    /**
     * car_record_id uses the same JSON key as carRecordId in MMScanLoadUnloadResponse, and
     * car_batch does the same for carBatch, so both classes read these values under identical
     * names.
     */
    private String car_record_id = "";


    public String getCar_batch() {
        return car_batch;
    }

    public String getCar_length() {
        return car_length;
    }

    public String getCar_num() {
        return car_num;
    }

    public String getCar_record_id() {
        return car_record_id;
    }

    public String getCar_type() {
        return car_type;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public String getDriver_phone() {
        return driver_phone;
    }

    public String getDuser_id() {
        return duser_id;
    }

    public String getFlag() {
        return flag;
    }

    public String getId() {
        return id;
    }

    public String getOrder_count() {
        return order_count;
    }

    public String getRemark() {
        return remark;
    }

    public String getTrans_price() {
        return trans_price;
    }

    public String getTruck_flag() {
        return truck_flag;
    }

    public String getTruck_id() {
        return truck_id;
    }

    public String getTruck_status() {
        return truck_status;
    }

    public String getTruck_time() {
        return truck_time;
    }

    /**
     * Setters store the given value as is, including null, which would replace the empty-string
     * default that getters otherwise guarantee.
     */
    public void setCar_batch(String car_batch) {
        this.car_batch = car_batch;
    }

    public void setCar_length(String car_length) {
        this.car_length = car_length;
    }

    public void setCar_num(String car_num) {
        this.car_num = car_num;
    }

    public void setCar_record_id(String car_record_id) {
        this.car_record_id = car_record_id;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public void setDriver_phone(String driver_phone) {
        this.driver_phone = driver_phone;
    }

    public void setDuser_id(String duser_id) {
        this.duser_id = duser_id;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTruck_id(String truck_id) {
        this.truck_id = truck_id;
    }

    public void setTruck_time(String truck_time) {
        this.truck_time = truck_time;
    }

    /**
     * Assigns fields one by one, so after the call each listed field holds whatever the inherited
     * optString reports for its key, and the empty-string defaults are replaced. The object must
     * be non-null, because the final line calls optString on it directly. The assignments are
     * independent, so their order does not matter.
     */
    public void fromJSON(JSONObject object) {
        id = optString(object, "id");
        duser_id = optString(object, "duser_id");
        truck_id = optString(object, "truck_id");
        truck_time = optString(object, "truck_time");
        driver_phone = optString(object, "driver_phone");
        driver_name = optString(object, "driver_name");
        car_num = optString(object, "car_num");
        did = optString(object, "did");
        car_type = optString(object, "car_type");
        car_length = optString(object, "car_length");
        car_batch = optString(object, "car_batch");
        property = optString(object, "property");
        car_weight = optString(object, "car_weight");
        car_volume = optString(object, "car_volume");
        flag = optString(object, "flag");
        // order_count is kept as text, so callers that compare counts must parse it themselves.
        order_count = optString(object, "order_count");
        local_handling_price = optString(object, "local_handling_price");
        local_misc_price = optString(object, "local_misc_price");
        trans_price = optString(object, "trans_price");
        pay_billing_driver = optString(object, "pay_billing_driver");
        pay_billing_fuel_card = optString(object, "pay_billing_fuel_card");
        pay_arrival_driver_total = optString(object, "pay_arrival_driver_total");
        pay_receipt_driver = optString(object, "pay_receipt_driver");
        pay_insurance_price = optString(object, "pay_insurance_price");
        handling_price = optString(object, "handling_price");
        misc_price = optString(object, "misc_price");
        remark = optString(object, "remark");
        route_id = optString(object, "route_id");
        truck_status = optString(object, "truck_status");
        car_record_id = optString(object, "car_record_id");
        // Uses org.json's own optString with an explicit "" fallback, so a missing truck_flag key
        // leaves the field empty without going through the inherited helper.
        truck_flag = object.optString("truck_flag", "");
    }
}
