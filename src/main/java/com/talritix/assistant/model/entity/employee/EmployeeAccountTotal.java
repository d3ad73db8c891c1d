/*
 * Holds account totals parsed from JSON, using largely the same amount keys as EmployeeAccount but
 * with no rounding step. fromJSON parses into a separate instance with the shared Gson and passes
 * it with this to ReflectCloner.copyFields inside a try block. A parse or copy failure is
 * therefore printed and swallowed instead of reaching the caller.
 */
package com.talritix.assistant.model.entity.employee;

import assistant.common.storage.SettingsStore;
import assistant.common.util.gson.GsonProvider;

import com.talritix.library.util.ReflectCloner;
import com.google.gson.annotations.SerializedName;

public class EmployeeAccountTotal implements SettingsStore.JsonModel {

    /**
     * The key here is acount_ac_todo, unlike the account_ac_todo that EmployeeAccount reads. JSON
     * using the latter spelling leaves this field at its empty default.
     */
    @SerializedName("acount_ac_todo")
    public String accountAcTodo = "";

    @SerializedName("pay_billing_todo_g")
    public String payBillingTodoG = "";

    @SerializedName("pay_arrival_todo_g")
    public String payArrivalTodoG = "";

    @SerializedName("pay_monthly_todo_g")
    public String payMonthlyTodoG = "";

    @SerializedName("cashreturn_todo_g")
    public String cashReturnTodoG = "";

    @SerializedName("discount_todo_g")
    public String discountTodoG = "";

    @SerializedName("trans_f_todo_g")
    public String transFTodoG = "";

    @SerializedName("co_delivery_todo_g")
    public String coDeliveryTodoG = "";

    @SerializedName("co_delivery_fee_todo_g")
    public String coDeliveryFeeTodoG = "";

    @SerializedName("increase_todo_g")
    public String increaseTodoG = "";

    @SerializedName("decrease_todo_g")
    public String decreaseTodoG = "";

    @SerializedName("pickup_f_todo_g")
    public String pickupFTodoG = "";

    @SerializedName("pay_owed_todo_g")
    public String payOwedTodoG = "";

    @SerializedName("pay_receipt_todo_g")
    public String payReceiptTodoG = "";

    @SerializedName("pay_credit_todo_g")
    public String payCreditTodoG = "";

    @SerializedName("pay_co_delivery_todo_g")
    public String payCoDeliveryTodoG = "";

    @SerializedName("tax_todo_g")
    public String taxTodoG = "";

    @SerializedName("in_wh_f_todo_g")
    public String inWhFTodoG = "";

    @SerializedName("rebate_todo_g")
    public String rebateTodoG = "";

    @SerializedName("inner_trans_f_todo_g")
    public String innerTransFTodoG = "";

    @Override
    public void fromJSON(String data) {
        // When Gson throws on malformed JSON, copyFields is never reached, and this object keeps
        // whatever values it had before the call.
        try {
            EmployeeAccountTotal info = GsonProvider.gson().fromJson(data, EmployeeAccountTotal.class);

            ReflectCloner.copyFields(this, info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toJSON() {
        return null;
    }
}
