/*
 * Holds one company entry, parsed from JSON either by objectFromData or as an element of the lists
 * in ShipperCompanyInfo. Its nested address bean carries region names, an adcode and show_val, but
 * no poi coordinates. The item and its nested bean are both Serializable, so a whole item can go
 * through Java serialization.
 */
package com.talritix.assistant.model.entity.shipper;

import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.model.entity.common.BaseSugModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShipperCompanyItem extends BaseSugModel implements Serializable {
    @SerializedName("id")
    public String id;
    @SerializedName("company_name")
    public String companyName;
    @SerializedName("name")
    public String name;
    @SerializedName("city")
    public String city = "";
    @SerializedName("address_remark")
    public String addressRemark = "";
    @SerializedName("address")
    public AddrInfoDetailBean addressInfo;
    @SerializedName("short_name")
    public String shortName;
    @SerializedName("telephone")
    public String telephone;

    public boolean isTheFist = false;
    public boolean isTheLast = false;

    public String title = "";

    public ShipperCompanyItem() {
    }

    public static ShipperCompanyItem objectFromData(String str) {
        return GsonProvider.getGson().fromJson(str, ShipperCompanyItem.class);
    }


    @SerializedName("group_id")
    public String groupId;
    @SerializedName("company_code")
    public String companyCode;

    public static class AddrInfoDetailBean implements Serializable {

        @SerializedName("adcode")
        public String adcode = "";
        @SerializedName("city")
        public String city = "";
        @SerializedName("district")
        public String district = "";
        @SerializedName("province")
        public String province = "";
        @SerializedName("show_val")
        public String showVal = "";


    }

    /**
     * The text form is companyName alone, and it is null when the JSON had no company_name.
     */
    @Override
    public String toString() {
        return companyName;
    }
}
