/*
 * Gson-mapped recharge payment options: a top-level description with phone and text lines, and a
 * list of payment modes. Each mode carries its own description, phone, text lines, name, numeric
 * id and a default flag. Each nested type parses through GsonProvider via its own objectFromData.
 */
package com.talritix.assistant.model.entity.account;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChargePayMode {

    /**
     * The top-level desc is an object, while each PayModeBean has a desc of its own that is a
     * plain String.
     */
    @SerializedName("desc")
    public DescBean desc;

    @SerializedName("pay_mode")
    public List<PayModeBean> payMode;

    public static ChargePayMode objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, ChargePayMode.class);
    }

    public static class DescBean {

        @SerializedName("phone")
        public String phone;
        @SerializedName("text")
        public List<String> text;

        public static DescBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, DescBean.class);
        }

    }

    public static class PayModeBean {

        @SerializedName("desc")
        public String desc;
        @SerializedName("phone")
        public String phone;
        /**
         * A primitive boolean, so a mode without is_default reads as false.
         */
        @SerializedName("is_default")
        public boolean isDefault;
        @SerializedName("name")
        public String name;
        /**
         * A primitive int, so a missing id reads as 0.
         */
        @SerializedName("id")
        public int id;
        @SerializedName("text")
        public List<String> text;

        public static PayModeBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, PayModeBean.class);
        }

    }
}
