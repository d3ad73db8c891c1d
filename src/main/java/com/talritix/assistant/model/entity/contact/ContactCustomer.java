/*
 * Holds one customer record that Gson fills from JSON, with each public field bound to a
 * snake_case key through @SerializedName and the address kept in a nested object. Both the class
 * and AddressModel implement Serializable, so a filled record can be written whole with Java
 * serialization. The only logic is getMaintainFee, which turns the raw positional fee list into
 * one readable price line with a unit on each part.
 */
package com.talritix.assistant.model.entity.contact;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 客户端基本信息实体
 */

public class ContactCustomer implements Serializable {

    @SerializedName("account_code")
    public String accountCode;
    @SerializedName("account_holder")
    public String accountHolder;
    @SerializedName("account_holder_phone")
    public String accountHolderPhone;
    /**
     * Null when the JSON has no address object; otherwise the nested type keeps province, city,
     * district and the other parts as separate strings.
     */
    @SerializedName("address")
    public AddressModel address;
    @SerializedName("address_remark")
    public String addressRemark;
    @SerializedName("alipay_id")
    public String alipayId;
    @SerializedName("bank_card")
    public String bankCard;
    @SerializedName("bank_name")
    public String bankName;
    /**
     * Typed Object rather than String, as are the other Object fields here, so Gson stores
     * whatever the JSON token is (a String, Double, Boolean, list or map); callers must check the
     * runtime type before treating it as text.
     */
    @SerializedName("check_order_user_name")
    public Object checkOrderUserName;
    @SerializedName("check_order_user_phone")
    public Object checkOrderUserPhone;
    @SerializedName("chinese_spell")
    public String chineseSpell;
    @SerializedName("city_id")
    public Object cityId;
    @SerializedName("co_delivery_ratio")
    public String coDeliveryRatio;
    @SerializedName("company_id")
    public String companyId;
    @SerializedName("create_by")
    public String createBy;
    @SerializedName("create_by_uid")
    public String createByUid;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("customer_cname")
    public String customerCname;
    @SerializedName("customer_code")
    public String customerCode;
    @SerializedName("customer_m_code")
    public String customerMCode;
    @SerializedName("customer_no")
    public String customerNo;
    @SerializedName("customer_pm")
    public String customerPm;
    @SerializedName("customer_pm_type")
    public String customerPmType;
    @SerializedName("customer_star")
    public String customerStar;
    @SerializedName("district_id")
    public Object districtId;
    @SerializedName("ext")
    public String ext;
    @SerializedName("finance_phone")
    public String financePhone;
    @SerializedName("flag")
    public String flag;
    @SerializedName("group_id")
    public String groupId;
    @SerializedName("id")
    public String id;
    @SerializedName("id_num")
    public Object idNum;
    @SerializedName("industry")
    public String industry;
    @SerializedName("invoice_btime")
    public Object invoiceBtime;
    @SerializedName("invoice_etime")
    public Object invoiceEtime;
    @SerializedName("invoice_ratio")
    public String invoiceRatio;
    @SerializedName("invoice_title")
    public String invoiceTitle;
    @SerializedName("is_invoice")
    public String isInvoice;
    @SerializedName("is_month")
    public String isMonth;
    @SerializedName("is_remind")
    public String isRemind;
    @SerializedName("last_deliver_time")
    public Object lastDeliverTime;
    /**
     * Positional list read by getMaintainFee: index 0 is the per-kilogram price, 1 the
     * per-cubic-metre price and 2 the per-order price; entries past index 2 are never read.
     */
    @SerializedName("maintain_fee")
    public ArrayList<String> maintainFee;
    @SerializedName("member_code")
    public String memberCode;
    @SerializedName("name")
    public String name;
    /**
     * Holds raw keys, not labels; the list type matches what ContactEnum.getDisplaysByKeys takes
     * together with ContactEnum.payMode.
     */
    @SerializedName("pay_mode")
    public ArrayList<String> payMode;
    @SerializedName("payee_id_card")
    public String payeeIdCard;
    @SerializedName("payment_mode")
    public String paymentMode;
    @SerializedName("phone")
    public String phone;
    @SerializedName("province_id")
    public Object provinceId;
    @SerializedName("queryer_name")
    public String queryerName;
    @SerializedName("queryer_phone")
    public String queryerPhone;
    @SerializedName("remark")
    public String remark;
    @SerializedName("remind_days")
    public String remindDays;
    @SerializedName("salesmen")
    public String salesmen;
    @SerializedName("salesmen_type")
    public String salesmenType;
    @SerializedName("short_spell")
    public String shortSpell;
    @SerializedName("species")
    public String species;
    @SerializedName("status")
    public String status;
    @SerializedName("tax_type")
    public String taxType;
    @SerializedName("telephone")
    public String telephone;
    @SerializedName("town_id")
    public Object townId;
    @SerializedName("type")
    public String type;
    @SerializedName("update_by")
    public String updateBy;
    @SerializedName("update_by_uid")
    public String updateByUid;
    @SerializedName("update_time")
    public String updateTime;
    @SerializedName("use_corp_type")
    public String useCorpType;
    @SerializedName("webchat_id")
    public String webchatId;


    /**
     * Builds a comma-separated price line from up to three fee slots, giving each non-empty slot
     * its unit suffix and skipping null or empty ones so no doubled commas appear. A null list or
     * all-empty slots yield "". Example: ["2", "", "5"] appends "2元/公斤," and "5元/单,", skips the
     * empty middle slot, then drops the final comma to give "2元/公斤,5元/单".
     */
    public String getMaintainFee() {
        StringBuilder stringBuilder = new StringBuilder();
        if (maintainFee != null) {
            // The size check before each get lets a list shorter than three entries contribute
            // fewer parts instead of throwing IndexOutOfBoundsException.
            if (maintainFee.size() >= 1 && !TextUtils.isEmpty(maintainFee.get(0))) {
                stringBuilder.append(maintainFee.get(0)).append("元/公斤,");
            }
            if (maintainFee.size() >= 2 && !TextUtils.isEmpty(maintainFee.get(1))) {
                stringBuilder.append(maintainFee.get(1)).append("元/方,");
            }
            if (maintainFee.size() >= 3 && !TextUtils.isEmpty(maintainFee.get(2))) {
                stringBuilder.append(maintainFee.get(2)).append("元/单,");
            }

            // Every appended part ends in a comma, so removing the last character strips only the
            // trailing separator; the length check keeps deleteCharAt off an empty builder, where
            // it would throw.
            if (stringBuilder.length() > 0) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Nested address object. Like the outer class it implements Serializable, so a customer
     * whose address is non-null can be serialized.
     */
    public static class AddressModel implements Serializable {
        /**
         * adcode :
         * city : 重庆市
         * district :
         * poi :
         * province : 重庆市
         * show_val : 重庆市重庆市
         * street :
         */

        @SerializedName("adcode")
        public String adcode;
        @SerializedName("city")
        public String city;
        @SerializedName("district")
        public String district;
        @SerializedName("poi")
        public String poi;
        @SerializedName("province")
        public String province;
        @SerializedName("show_val")
        public String showVal;
        @SerializedName("street")
        public String street;
    }
}
