/*
 * Holds a contact screen's option lists, each a list of key/display pairs that Gson fills from one
 * JSON object, and offers static helpers that turn stored keys or list positions into display
 * text. getDisplayByKey does the lookup by key, getDisplaysByKeys repeats it over many keys and
 * joins the results, and getDisplayByPosition looks up by list index instead. Each helper returns
 * an empty string when the list is missing or nothing matches.
 */
package com.talritix.assistant.model.entity.contact;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * 通讯录列表 所有可能需要使用的枚举都写在里面
 */

public class ContactEnum implements Serializable {

    @SerializedName("bank_name")
    public ArrayList<KeyDisplayModel> bankName;
    @SerializedName("blood")
    public ArrayList<KeyDisplayModel> blood;
    @SerializedName("company_id")
    public ArrayList<KeyDisplayModel> companyId;
    @SerializedName("demission_type")
    public ArrayList<KeyDisplayModel> demissionType;
    @SerializedName("department_id")
    public ArrayList<KeyDisplayModel> departmentId;
    @SerializedName("direct_sup")
    public ArrayList<KeyDisplayModel> directSup;
    @SerializedName("education")
    public ArrayList<KeyDisplayModel> education;
    @SerializedName("gender")
    public ArrayList<KeyDisplayModel> gender;
    @SerializedName("level")
    public ArrayList<KeyDisplayModel> level;
    @SerializedName("license_type")
    public ArrayList<KeyDisplayModel> licenseType;
    @SerializedName("marital_status")
    public ArrayList<KeyDisplayModel> maritalStatus;
    @SerializedName("master_pid")
    public ArrayList<KeyDisplayModel> masterPid;
    @SerializedName("pay_mode")
    public ArrayList<KeyDisplayModel> payMode;
    @SerializedName("payment_mode")
    public ArrayList<KeyDisplayModel> paymentMode;
    @SerializedName("political_type")
    public ArrayList<KeyDisplayModel> politicalType;
    @SerializedName("position_id")
    public ArrayList<KeyDisplayModel> positionId;
    @SerializedName("role_ids")
    public ArrayList<KeyDisplayModel> roleIds;
    @SerializedName("salesmen")
    public ArrayList<KeyDisplayModel> salesmen;
    @SerializedName("salesmen_type")
    public ArrayList<KeyDisplayModel> salesmenType;
    @SerializedName("sex")
    public ArrayList<KeyDisplayModel> sex;
    @SerializedName("state")
    public ArrayList<KeyDisplayModel> state;
    @SerializedName("sup_id")
    public ArrayList<KeyDisplayModel> supId;
    @SerializedName("tax_type")
    public ArrayList<KeyDisplayModel> taxType;
    @SerializedName("trans_type")
    public ArrayList<KeyDisplayModel> transType;
    @SerializedName("type")
    public ArrayList<KeyDisplayModel> type;
    @SerializedName("use_corp_type")
    public ArrayList<KeyDisplayModel> useCorpType;
    @SerializedName("working_state")
    public ArrayList<KeyDisplayModel> workingState;
    @SerializedName("user_type")
    public ArrayList<KeyDisplayModel> userType;

    /**
     * Scans in order and returns the display of the first entry whose key equals the given one, so
     * later duplicates are ignored; TextUtils.equals is null-safe, so a null key matches an entry
     * whose key is also null. A null list or no match gives "".
     */
    public static String getDisplayByKey(String key, ArrayList<KeyDisplayModel> datas){
        if (datas == null) {
            return "";
        }

        for (KeyDisplayModel data: datas) {
            if (TextUtils.equals(key, data.key)) {
                return data.display;
            }
        }

        return "";
    }

    /**
     * Treats position as a decimal list index, so "2" returns the third entry's display. A null
     * list, a null or non-numeric string, or an out-of-range index each throw inside the try and
     * end as a printed stack trace and "".
     */
    public static String getDisplayByPosition(String position, ArrayList<KeyDisplayModel> datas){

        try {
            return datas.get(Integer.parseInt(position)).display;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Looks up each key in turn and joins the non-empty displays with commas, adding a comma only
     * before the second and later parts. Example: keys ["1", "9", "3"], where 1 maps to A, 3 to C
     * and 9 has no entry, give "A,C". Null keys give "".
     */
    public static String getDisplaysByKeys(ArrayList<String> keys, ArrayList<KeyDisplayModel> datas){

        StringBuilder stringBuilder = new StringBuilder();

        if (keys != null) {

            for (String key: keys) {

                String display = getDisplayByKey(key, datas);

                if (!TextUtils.isEmpty(display)) {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(display);
                }
            }
        }

        return stringBuilder.toString();
    }

    /**
     * The key is read from either a "key" or an "id" JSON field, so option lists whose items use
     * either name fill this same type.
     */
    public static class KeyDisplayModel implements Serializable{
        /**
         * display : 工商银行
         * key : 1
         */

        @SerializedName(value = "key", alternate = {"id"})
        public String key;
        @SerializedName("display")
        public String display;
    }
}
