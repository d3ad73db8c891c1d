package com.talritix.assistant.model.entity.pay;

import com.google.gson.annotations.SerializedName;

/**
 * Payment data returned when a payment is created: the WeChat fields (appid to sign), the Alipay
 * fields (sign_string, sign_type) and the url of a web payment.
 */
public class PayInfo {

    @SerializedName("appid")
    public String appid;
    @SerializedName("partnerid")
    public String partnerid;
    @SerializedName("prepayid")
    public String prepayid;
    @SerializedName("noncestr")
    public String noncestr;
    @SerializedName("timestamp")
    public String timestamp;
    @SerializedName("package")
    public String packageX;
    @SerializedName("sign")
    public String sign;
    @SerializedName("sign_string")
    public String signString;
    @SerializedName("sign_type")
    public String signType;
    @SerializedName("url")
    public String url;
}
