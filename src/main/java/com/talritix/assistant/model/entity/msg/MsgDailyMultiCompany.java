package com.talritix.assistant.model.entity.msg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One company node of a multi-company daily report, with its amount and its sub-companies.
 * level is not sent by the server; the screen sets it when it flattens the tree.
 */
public class MsgDailyMultiCompany implements Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName("company_name")
    public String companyName;
    @SerializedName("count")
    public String count;
    @SerializedName("child")
    public ArrayList<MsgDailyMultiCompany> child;

    public int level;
}
