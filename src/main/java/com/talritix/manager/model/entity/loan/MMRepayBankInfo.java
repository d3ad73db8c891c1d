/*
 * Bank repayment info parsed by Gson: a title, a remark and rows of name/value content. Each row
 * can also be parsed on its own through ContentBean.objectFromData.
 */
package com.talritix.manager.model.entity.loan;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.base.MMModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MMRepayBankInfo extends MMModel {

    /**
     * Has no initializer, so it stays null when "content" is missing.
     */
    @SerializedName("content")
    public List<ContentBean> content;
    @SerializedName("remark")
    public String remark;
    @SerializedName("title")
    public String title;

    public static MMRepayBankInfo objectFromData(String str) {
        return GsonProvider.getGson().fromJson(str, MMRepayBankInfo.class);
    }

    /**
     * Static nested, so Gson can create it without an enclosing instance.
     */
    public static class ContentBean {
        @SerializedName("name")
        public String name;
        @SerializedName("value")
        public String value;

        public static ContentBean objectFromData(String str) {
            return GsonProvider.getGson().fromJson(str, ContentBean.class);
        }
    }
}
