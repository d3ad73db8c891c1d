/*
 * Holds a consignee's details as returned in JSON: identity, phone, address, and company and
 * arrival-point names. Snake_case keys are either mapped by SerializedName or used directly as
 * field names.
 */
package com.talritix.assistant.model.entity.waybill;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

public class ConsigneeBean {

    public int id;
    public String name;
    public String telephone;
    public AddressBean address;
    @SerializedName("id_num")
    public String idNum;
    @SerializedName("address_remark")
    public String addressRemark;
    public String customer_cname;
    public String company_id;
    public String company_name;
    @SerializedName("rap_name")
    public String rapName;
    @SerializedName("rap_short_name")
    public String rapShortName;
    /**
     * This is kept as the raw string from JSON; unlike ConsignorBean, no boolean accessor reads it
     * here.
     */
    public String is_month;
    @SerializedName("re_arr_point")
    public String reArrPoint;

    public static ConsigneeBean objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, ConsigneeBean.class);
    }

    /**
     * Only the address's display string, show_val, is read.
     */
    public static class AddressBean {

        public String show_val;

        public static ConsignorBean.AddressBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, ConsignorBean.AddressBean.class);
        }
    }
}
