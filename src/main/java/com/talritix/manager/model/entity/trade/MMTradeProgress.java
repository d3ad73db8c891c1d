/*
 * One step of a trade's progress, holding date, description and status strings that default to
 * empty and are read from an org.json object.
 */
package com.talritix.manager.model.entity.trade;

import com.talritix.manager.model.entity.base.MMModel;

import java.io.Serializable;

import org.json.JSONObject;

public class MMTradeProgress extends MMModel implements Serializable {
    private String date = "";
    private String desc = "";
    private String status = "";

    /**
     * Null input leaves the fields unchanged and still returns this, which MMTradeListItem relies
     * on when an array element is not an object. Missing keys give empty strings.
     */
    public MMTradeProgress fromJson(JSONObject jsonObject) {
        if (jsonObject != null) {
            this.desc = jsonObject.optString("desc", "");
            this.date = jsonObject.optString("date", "");
            this.status = jsonObject.optString("status", "");
        }
        return this;
    }

    public String getDate() {
        return this.date;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getStatus() {
        return this.status;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
