/*
 * Holds the default price suggestion for a shipping order, built from JSON by objectFromData
 * through the shared Gson instance. The field names spell out the snake_case keys listed in the
 * comment below.
 */
package com.talritix.manager.model.entity.shunting;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.base.MMModel;

/**
 * Description:  发货单填写默认价格
 */
public class MMShuntingPrice extends MMModel {

    /**
     * alert :
     * desc :
     * from_city :
     * order_id :
     * strike_price : 0
     * to_city :
     */

    private String alert;
    /**
     * Unlike most models here, these fields have no initial value, so they stay null when the JSON
     * omits them.
     */
    private String desc;
    private String from_city;
    private String order_id;
    private String strike_price;
    private String to_city;

    public static MMShuntingPrice objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, MMShuntingPrice.class);
    }

    public String getAlert() {
        return alert;
    }

    public String getDesc() {
        return desc;
    }

    public String getFrom_city() {
        return from_city;
    }

    public String getOrder_id() {
        return order_id;
    }

    /**
     * strike_price has a getter but no setter, so it cannot be changed through this class after
     * parsing.
     */
    public String getStrike_price() {
        return strike_price;
    }

    public String getTo_city() {
        return to_city;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFrom_city(String from_city) {
        this.from_city = from_city;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setTo_city(String to_city) {
        this.to_city = to_city;
    }
}
