/*
 * Models the reply to a successful loan application: a description, a RepayTipBean holding a title
 * and name/value detail rows, and a manual_url field. Each of the three classes has its own
 * objectFromData, so a caller can parse the whole reply or any nested fragment on its own with the
 * shared Gson. Each of them returns null for null or empty input.
 */
package com.talritix.assistant.model.entity.loan;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LoanApplySuccessInfo implements Serializable {

    @SerializedName("desc")
    public String desc;

    @SerializedName("repayTip")
    public RepayTipBean repayTip;

    @SerializedName("manual_url")
    public String manualUrl;

    public static LoanApplySuccessInfo objectFromData(String str) {

        return GsonProvider.gson().fromJson(str, LoanApplySuccessInfo.class);
    }

    public static class RepayTipBean implements Serializable {

        @SerializedName("title")
        public String title;

        @SerializedName("detail")
        public List<DetailBean> detail;

        public static RepayTipBean objectFromData(String str) {

            return GsonProvider.gson().fromJson(str, RepayTipBean.class);
        }

        public static class DetailBean implements Serializable {

            @SerializedName("name")
            public String name;
            @SerializedName("value")
            public String value;

            public static DetailBean objectFromData(String str) {

                return GsonProvider.gson().fromJson(str, DetailBean.class);
            }
        }
    }
}
