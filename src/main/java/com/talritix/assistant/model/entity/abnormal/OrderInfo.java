/*
 * Maps order_info to its order number, which AbnormalDetailInfo also copies separately.
 */
package com.talritix.assistant.model.entity.abnormal;

import com.google.gson.annotations.SerializedName;

public class OrderInfo {

    @SerializedName("order_num")
    public String ordeNum;
}
