/*
 * Gson-mapped account transfer info: distribution and line-settle flags as Strings, an overall
 * balance, a list of accounts and a list of settlement lines. objectFromData runs the shared Gson
 * over the whole object. balance and the account fields default to "", so only keys absent from
 * the JSON keep those values.
 */
package com.talritix.assistant.model.entity.account;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AccountTransInfo {

    @SerializedName("is_dist")
    public String isDist;
    /**
     * A String here, while AccountPermission reads the same key as a boolean.
     */
    @SerializedName("open_line_settle")
    public String openLineSettle;
    @SerializedName("balance")
    public String balance = "";
    @SerializedName("account_list")
    public ArrayList<AccountListBean> accountList;

    /**
     * Bound here through Gson as well; LineListBean.arrayLineListBeanFromData offers a separate
     * way to parse the same kind of array from raw JSON.
     */
    @SerializedName("line_list")
    public List<LineListBean> lineList;

    public static AccountTransInfo objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, AccountTransInfo.class);
    }

    /**
     * Fields default to "", except isDist, which stays null when its key is absent.
     */
    public static class AccountListBean {

        @SerializedName("id")
        public String id = "";

        @SerializedName("user_type")
        public String userType = "";

        @SerializedName("account_no")
        public String accountNo = "";
        @SerializedName("account_name")
        public String accountName = "";

        @SerializedName("is_dist")
        public String isDist;

        public static AccountListBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, AccountListBean.class);
        }

    }
}
