/*
 * Serializable address holder; show_val and show_p_val map to camelCase fields through
 * SerializedName.
 */
package com.talritix.assistant.view.activity.order.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 原运单的一个地址（省/市/区/街道、坐标、显示文字），editable 为能否修改。
 */
public class EditAddressInfo implements Serializable {

    public String id;
    public String province;
    public String city;
    public String district;
    public String street;
    public String adcode;
    public String poi;
    @SerializedName("show_val")
    public String showVal;
    @SerializedName("show_p_val")
    public String showPval;
    /**
     * Starts true, so when Gson builds the object through the default constructor and the JSON has
     * no editable key, the address counts as editable.
     */
    public boolean editable = true;
}
