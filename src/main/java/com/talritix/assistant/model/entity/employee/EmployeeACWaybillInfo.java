/*
 * Holds one waybill row parsed from JSON, with each field bound to a snake_case key through
 * @SerializedName. fromJSON builds a separate instance with the shared Gson from GsonProvider and
 * passes it with this to ReflectCloner.copyFields. Because fromJSON returns nothing, this is how a
 * caller fills an object it already holds rather than receiving a new one.
 */
package com.talritix.assistant.model.entity.employee;

import assistant.common.storage.SettingsStore;
import assistant.common.util.gson.GsonProvider;

import com.talritix.library.util.ReflectCloner;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EmployeeACWaybillInfo implements SettingsStore.JsonModel {

    /**
     * Every String starts as an empty string and both lists start empty. Gson runs this no-arg
     * initialisation before reading, so keys absent from the JSON keep these defaults, while an
     * explicit JSON null overwrites them with null.
     */
    @SerializedName("od_basic_id")
    public String odBasicId = "";

    @SerializedName("com_id")
    public String comId = "";

    @SerializedName("mgr_id")
    public String mgrId = "";

    @SerializedName("billing_date")
    public String billingDate = "";

    @SerializedName("user_name")
    public String userName = "";

    @SerializedName("expense_text")
    public String expenseText = "";

    @SerializedName("expense")
    public String expense = "";

    @SerializedName("account_todo")
    public String accountTodo = "";

    @SerializedName("cor_name")
    public String corName = "";

    @SerializedName("cee_name")
    public String ceeName = "";

    @SerializedName("order_num")
    public String orderNum = "";

    @SerializedName("start")
    public String start = "";

    @SerializedName("arr")
    public String arr = "";

    @SerializedName("num")
    public String num = "";

    @SerializedName("weight")
    public String weight = "";

    @SerializedName("volume")
    public String volume = "";

    @SerializedName("od_link_id")
    public String odLinkId = "";

    /**
     * g_name and g_pkg arrive as JSON arrays of strings, not single values.
     */
    @SerializedName("g_name")
    public ArrayList<String> gName = new ArrayList<>();

    @SerializedName("g_pkg")
    public ArrayList<String> gPkg = new ArrayList<>();

    @Override
    public void fromJSON(String data) {
        EmployeeACWaybillInfo info = GsonProvider.gson().fromJson(data, EmployeeACWaybillInfo.class);

        ReflectCloner.copyFields(this, info);
    }

    @Override
    public String toJSON() {
        return null;
    }
}
