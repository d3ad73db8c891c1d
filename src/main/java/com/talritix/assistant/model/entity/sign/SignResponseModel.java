/*
 * Outcome of a sign request: ids that succeeded and details of failures, both starting empty, plus
 * an error message.
 */
package com.talritix.assistant.model.entity.sign;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SignResponseModel {
    @SerializedName("success_id")
    public ArrayList<String> successIds = new ArrayList<>();

    @SerializedName("failed_detail")
    public ArrayList<SignFailedDetail> failedDetail = new ArrayList<>();


    public String errMsg;
}
