/*
 * Payload of stock-overrun alerts, which MMMsg picks for code "3". It holds from_overrun_cnt,
 * to_overrun_cnt and the alert mode as raw strings. fromJson overwrites all three and returns
 * this.
 */
package com.talritix.manager.model.entity.message;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

/**
 * 警报
 *
 */
public class MMMsgAlertStockOverrun extends MMModel {

    private String from_overrun_cnt = ""; // 起始城市列表
    private String to_overrun_cnt = ""; // 结束城市列表
    private String alert = ""; // 提醒方式

    public MMMsgAlertStockOverrun fromJson(JSONObject jsonObject) {
        this.from_overrun_cnt = optString(jsonObject, "from_overrun_cnt");
        this.to_overrun_cnt = optString(jsonObject, "to_overrun_cnt");
        this.alert = optString(jsonObject, "alert");

        return this;
    }

    public String getAlert() {
        return alert;
    }

    public String getFrom_overrun_cnt() {
        return from_overrun_cnt;
    }

    public String getTo_overrun_cnt() {
        return to_overrun_cnt;
    }

    /**
     * Only the alert mode is settable; the two overrun values come only from fromJson.
     */
    public void setAlert(String alert) {
        this.alert = alert;
    }
}
