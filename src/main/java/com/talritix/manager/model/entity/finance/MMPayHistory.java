/*
 * Mirrors one payment record with nineteen string fields, which objectFromData fills from JSON
 * text through Gson. A few fields have setters, so code can change a record after parsing.
 */
package com.talritix.manager.model.entity.finance;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.base.MMModel;

public class MMPayHistory extends MMModel {

    /**
     * No field has a default, so any key missing from the parsed JSON stays null and its getter
     * returns null.
     */
    private String id;
    private String type;
    private String status;
    private String pay_id;
    private String batch_num;
    private String car_number;
    private String route;
    private String driver_name;
    /**
     * pay_price and the time fields stay raw strings. Callers must parse them before doing
     * arithmetic or comparing dates.
     */
    private String pay_price;
    private String operate_time;
    private String pay_time;
    private String pay_online_flag;
    private String account_type;
    private String account_number;
    private String rp_flag;
    /**
     * update_by, create_by, update_time and create_time have no getters or setters in this class.
     */
    private String update_by;
    private String create_by;
    private String update_time;
    private String create_time;


    /**
     * Uses the Gson instance from GsonProvider. Gson returns null for null or empty input and
     * throws JsonSyntaxException on malformed JSON, so callers need to check for both.
     */
    public static MMPayHistory objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, MMPayHistory.class);
    }


    public String getAccount_number() {
        return account_number;
    }

    public String getAccount_type() {
        return account_type;
    }

    public String getBatch_num() {
        return batch_num;
    }

    public String getCar_number() {
        return car_number;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public String getId() {
        return id;
    }

    public String getOperate_time() {
        return operate_time;
    }

    public String getPay_id() {
        return pay_id;
    }

    public String getPay_online_flag() {
        return pay_online_flag;
    }

    public String getPay_price() {
        return pay_price;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getRoute() {
        return route;
    }

    public String getRp_flag() {
        return rp_flag;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public void setBatch_num(String batch_num) {
        this.batch_num = batch_num;
    }

    public void setCar_number(String car_number) {
        this.car_number = car_number;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }
}
