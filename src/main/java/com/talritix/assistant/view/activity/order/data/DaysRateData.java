/*
 * Both values are strings read from snake_case JSON keys, so callers parse the day count and the
 * rate themselves.
 */
package com.talritix.assistant.view.activity.order.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 按天数返款的代收货款费率：returnDays 天返款收 daysRate 的费率。
 */
public class DaysRateData implements Serializable {

    @SerializedName("return_days")
    public String returnDays;
    @SerializedName("days_rate")
    public String daysRate;
}
