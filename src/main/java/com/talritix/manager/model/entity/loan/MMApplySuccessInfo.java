/*
 * Carries a description, two URL strings and a repayment tip made of a title and a list of
 * name/value rows. Each level has its own objectFromData, so a caller can parse the whole
 * response, just a tip or a single row from a JSON string. Every class in the tree implements
 * Serializable, as Java serialization requires of each nested object.
 */
package com.talritix.manager.model.entity.loan;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 申请成功页面信息
 */

public class MMApplySuccessInfo implements Serializable {
    @SerializedName("desc")
    public String desc;
    @SerializedName("manualUrl")
    public String manualUrl;

    public static MMApplySuccessInfo objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, MMApplySuccessInfo.class);
    }

    @SerializedName("repayTip")
    public RepayTipBean repayTip;

    @SerializedName("manyi_recall_url")
    public String manyiRecallUrl;

    public static class RepayTipBean implements Serializable {
        /**
         * title : 还款提示
         * detail : [{"name":"首期还款日","value":"2017-06-26"},{"name":"还款金额","value":"0 - 555.12元"},{"name":"还款周期","value":"49天"},{"name":"借款用途","value":"日常运营"}]
         */

        @SerializedName("title")
        public String title;
        /**
         * Rows are free-form name/value strings, kept in the same order as the JSON array.
         */
        @SerializedName("detail")
        public List<DetailBean> detail;

        public static RepayTipBean objectFromData(String str) {

            // The fully qualified name here names the same nested type as RepayTipBean.class;
            // returns null for null or empty input.
            return GsonProvider.getGson().fromJson(str, com.talritix.manager.model.entity.loan.MMApplySuccessInfo.RepayTipBean.class);
        }

        public static class DetailBean implements Serializable{
            /**
             * name : 首期还款日
             * value : 2017-06-26
             */

            @SerializedName("name")
            public String name;
            @SerializedName("value")
            public String value;

            /**
             * Parses one row, e.g. {"name":"a","value":"b"}; keys absent from the JSON leave the
             * fields null.
             */
            public static DetailBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, DetailBean.class);
            }
        }
    }
}
