/*
 * Base for the typed entries of a trade detail: holds title, type and color strings that default
 * to empty and fills them from an org.json object; subclasses override fromJSON and call this one
 * first.
 */
package com.talritix.manager.model.entity.trade;

import com.talritix.manager.model.entity.base.MMModel;

import java.io.Serializable;

import org.json.JSONObject;

public class MMTradeBaseItem extends MMModel implements Serializable {
    protected String color = "";
    protected String title = "";
    protected String type = "";

    /**
     * A null object leaves the current values unchanged, and missing keys become empty strings.
     * Returns this so an item can be built and parsed in one expression.
     */
    public MMTradeBaseItem fromJSON(JSONObject jsonObject) {
        if (jsonObject != null) {
            this.title = jsonObject.optString("title", "");
            this.type = jsonObject.optString("type", "");
            this.color = jsonObject.optString("color", "");
        }
        return this;
    }

    public String getColor() {
        return this.color;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
