/*
 * Plain serializable holder of one payment request's fields, grouped by payment method, with
 * payType defaulting to 0 and extra to null.
 */
package assistant.common.pay;

import java.io.Serializable;

/**
 * 一次支付请求的参数：微信（appId 到 sign）、支付宝（orderInfo、sign、signType）、网页支付（webUrl、webTitle）。
 * payType 与 extra 原样带回 PayResult。
 */
public class PayParams implements Serializable {

    public int payType = 0;
    public String extra = null;

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;

    public String orderInfo;
    public String signType;

    public String webUrl;
    public String webTitle;
}
