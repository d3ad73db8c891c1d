/*
 * A trade detail entry whose content is a single string, read after the base title, type and
 * color.
 */
package com.talritix.manager.model.entity.trade;

import java.io.Serializable;

import org.json.JSONObject;

public class MMTradeTextItem extends MMTradeBaseItem implements Serializable {
    private String content = "";

    @Override
    public MMTradeTextItem fromJSON(JSONObject jsonObject) {
        Object opt;
        super.fromJSON(jsonObject);
        if (jsonObject != null) {
            // Only a string value is kept, so a number, an object or a missing key gives an empty
            // content; for example, "content":12 gives "". Null input leaves content as it was.
            opt = jsonObject.opt("content");
            if (opt instanceof String) {
                this.content = (String) opt;
            } else {
                this.content = "";
            }
        }
        return this;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
