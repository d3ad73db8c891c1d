/*
 * Gson model of a vehicle fare payment response: trade id, pay id and a nested PayInfo payload.
 */
package com.talritix.assistant.model.entity.vehicle;

import com.talritix.assistant.model.entity.pay.PayInfo;
import com.google.gson.annotations.SerializedName;

public class PayVehicleFareInfo {

    @SerializedName("trade_id")
    public String tradeId;
    /**
     * Parsed as a nested object, using whatever mapping PayInfo declares.
     */
    @SerializedName("pay_data")
    public PayInfo payData;
    @SerializedName("pay_id")
    public String payId;
}
