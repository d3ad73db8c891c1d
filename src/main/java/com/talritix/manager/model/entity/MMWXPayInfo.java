/*
 * Holds a set of payment request parameters that fromJson reads from a JSON object. It also holds
 * a type and an MMButton; fromJson leaves both alone, and callers assign them through setType and
 * setButton. The getters hand the values back unchanged as strings.
 */
package com.talritix.manager.model.entity;

import com.talritix.manager.model.entity.base.MMModel;
import com.talritix.manager.model.entity.common.MMButton;

import org.json.JSONObject;

public class MMWXPayInfo extends MMModel {
    /**
     * type starts as "0" and mButton as null; fromJson reads no key for either.
     */
    private String type = "0";
    private String appId = "";
    private String partnerId = "";
    private String prepayId = "";
    private String nonceStr = "";
    private String timeStamp = "";
    private String out_trade_no = "";
    /**
     * Named packageValue because package is a reserved word in Java; fromJson fills it from the
     * package key.
     */
    private String packageValue = "";
    private String sign = "";
    private MMButton mButton = null;

    /**
     * All keys are lowercase, and optString gives "" for any key that is missing.
     */
    public void fromJson(final JSONObject jsonObject) {
        this.appId = jsonObject.optString("appid");
        this.partnerId = jsonObject.optString("partnerid");
        this.prepayId = jsonObject.optString("prepayid");
        this.nonceStr = jsonObject.optString("noncestr");
        this.timeStamp = jsonObject.optString("timestamp");
        this.packageValue = jsonObject.optString("package");
        this.sign = jsonObject.optString("sign");
        this.out_trade_no = jsonObject.optString("out_trade_no");
    }

    public String getAppId() {
        return appId;
    }

    public MMButton getButton() {
        return mButton;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getSign() {
        return sign;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getType() {
        return type;
    }

    public void setButton(MMButton button) {
        this.mButton = button;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setType(String type) {
        this.type = type;
    }
}
