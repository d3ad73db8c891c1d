package com.talritix.assistant.model.entity.reimburse;

import com.google.gson.annotations.SerializedName;

/**
 * One operation button of a reimbursement: key is sent back when it is pressed, text is shown,
 * and only buttons with check set are shown.
 */
public class OperationBtnItem {

    @SerializedName("key")
    public String key;
    @SerializedName("text")
    public String text;
    @SerializedName("check")
    public boolean check;
}
