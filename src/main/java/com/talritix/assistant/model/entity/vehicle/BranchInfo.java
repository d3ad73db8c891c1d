package com.talritix.assistant.model.entity.vehicle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A bank branch (sub-bank) picked for a payee's bank card.
 */
public class BranchInfo implements Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName("branch")
    public String branch;
}
