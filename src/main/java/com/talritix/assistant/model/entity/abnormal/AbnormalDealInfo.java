/*
 * Maps one JSON deal entry onto string fields through Gson @SerializedName keys. The amount stays
 * a String, so nothing here parses or checks it as a number.
 */
package com.talritix.assistant.model.entity.abnormal;

import com.google.gson.annotations.SerializedName;

public class AbnormalDealInfo {

    /*承担公司ID*/
    @SerializedName("duty_company_id")
    public String dutyCompanyId;

    @SerializedName("deal_company_id")
    public String dealCompanyId;

    @SerializedName("deal_user_id")
    public String dealUserId;

    /*赔偿金额*/
    @SerializedName("abnormal_price")
    public String abnormalPrice;

    /*处理备注*/
    @SerializedName("deal_remark")
    public String remark;
}
