package com.talritix.assistant.model.entity.driver;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of a driver's batches; total is the count of all batches, for paging.
 */
public class BatchInfoList {

    @SerializedName("list")
    public ArrayList<BatchInfo> list = new ArrayList<>();
    @SerializedName("total")
    public int total;
}
