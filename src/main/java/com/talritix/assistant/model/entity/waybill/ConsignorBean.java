/*
 * Holds a consignor's details parsed from JSON, including identity, address, company and payee
 * bank fields, and tells whether the consignor is on monthly settlement.
 */
package com.talritix.assistant.model.entity.waybill;

import android.text.TextUtils;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

public class ConsignorBean {

    public int type;// 1	开单员或者业务员 0	发车员
    /**
     * String fields set to "" keep that value when their key is absent, since Gson builds the
     * object through the no-arg constructor.
     */
    @SerializedName("member_code")
    public String memberCode = "";
    public int id;
    @SerializedName("id_num")
    public String idNum;
    public String name;
    public String telephone;
    public AddressBean address;
    @SerializedName("address_remark")
    public String addressRemark;
    public int company_id;
    public String company_name;

    @SerializedName("bank_name")
    public String bankName = "";

    /**
     * Accepts either bank_card or bank_card_num from JSON; both end up in bankCardNum.
     */
    @SerializedName(value = "bank_card", alternate = {"bank_card_num"})
    public String bankCardNum = "";

    @SerializedName("account_holder")
    public String accountHolder = "";

    @SerializedName("account_holder_phone")
    public String accountHolderPhone = "";

    @SerializedName("payee_id_card")
    public String payeeIdCard = "";

    @SerializedName("industry")
    public String industry = "";

    @SerializedName("customer_cname")
    public String customerCname = "";

    @SerializedName("is_month")
    private String isMonth;

    /**
     * True only for the exact string "1"; null, "0" or "true" all give false.
     */
    public boolean isMonth() {
        return TextUtils.equals("1", isMonth);
    }

    public static ConsignorBean objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, ConsignorBean.class);
    }

    public static class AddressBean {

        public String show_val;

        public static AddressBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, AddressBean.class);
        }
    }
}
