package com.talritix.assistant.model.entity.pda;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One company (point) on a truck load's route.
 */
public class RouteBean implements Serializable {

    @SerializedName("company_id")
    public String companyId;
    @SerializedName("company_name")
    public String companyName;
}
