/*
 * Authentication record parsed by Gson; company name and creation time are mapped from snake_case
 * JSON keys, and the other fields carry no annotation.
 */
package com.talritix.manager.model.entity.main;

import com.talritix.manager.model.entity.base.MMModel;
import com.google.gson.annotations.SerializedName;

public class MMAuthInfo extends MMModel {

    public String addr;
    @SerializedName("company_name")
    public String companyName;
    @SerializedName("create_time")
    public String createTime;
    public String telephone;
    public String type;

}
