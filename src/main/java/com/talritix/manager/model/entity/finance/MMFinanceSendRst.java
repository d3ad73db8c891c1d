/*
 * Holds a share title, description, link and account id read from a JSON object. fromJSON fills
 * all four fields and returns this, so parsing and use can be chained.
 */
package com.talritix.manager.model.entity.finance;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

public class MMFinanceSendRst extends MMModel {

    private String shareTitle = "";
    private String shareDesc = "";
    private String shareUrl = "";
    /**
     * fromJSON fills accountId, but this class has no getter for it.
     */
    private String accountId = "";

    public MMFinanceSendRst fromJSON(JSONObject jsonObject) {
        // optString with a "" fallback turns a missing key into an empty string. A null jsonObject
        // throws NullPointerException here.
        shareTitle = jsonObject.optString("shareTitle", "");
        shareDesc = jsonObject.optString("shareDesc", "");
        shareUrl = jsonObject.optString("shareUrl", "");
        accountId = jsonObject.optString("accountId", "");
        return this;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
