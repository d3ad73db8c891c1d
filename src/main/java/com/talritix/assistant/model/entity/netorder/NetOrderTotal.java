package com.talritix.assistant.model.entity.netorder;

import com.google.gson.annotations.SerializedName;

/**
 * Totals of a net order list: number of orders, pieces, weight and volume.
 */
public class NetOrderTotal {

    @SerializedName("count")
    public String count;
    @SerializedName("g_n")
    public String gNum;
    @SerializedName("g_weight")
    public String gWeight;
    @SerializedName("g_volume")
    public String gVolume;
}
