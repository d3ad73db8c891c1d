/*
 * Holds one employee account record parsed from JSON, with several fields accepting more than one
 * key through @SerializedName alternates. fromJSON parses into a separate instance with the shared
 * Gson and rewrites six amount strings on that copy. Only then does it pass the copy with this to
 * ReflectCloner.copyFields, so the values handed over are already rewritten. The other amount
 * fields keep the strings exactly as received.
 */
package com.talritix.assistant.model.entity.employee;

import assistant.common.storage.SettingsStore;
import assistant.common.util.gson.GsonProvider;

import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.util.ReflectCloner;
import com.google.gson.annotations.SerializedName;

public class EmployeeAccount implements SettingsStore.JsonModel {

    /**
     * Each alternate name maps to this same field, so either company_id or com_id fills comId.
     */
    @SerializedName(value = "com_id", alternate = {"company_id"})
    public String comId = "";

    @SerializedName(value = "company_id_disp", alternate = {"com_id_disp", "company_name"})
    public String comName = "";

    @SerializedName("mgr_id")
    public String mgrId = "";

    @SerializedName(value = "mgr_id_disp", alternate = {"mgr_user_name", "user_name"})
    public String userName = "";

    /**
     * 录入人
     */
    @SerializedName("create_by")
    public String createBy = "";

    /**
     * 审核人
     */
    @SerializedName("em_auditor")
    public String auditor = "";

    @SerializedName(value = "account_ac_todo", alternate = {"em_account_amount"})
    public String accountAmount = "";

    /**
     * account_status and account_status_disp both land in accountStatus. When a response carries
     * both, Gson keeps whichever it reads last.
     */
    @SerializedName(value = "account_status", alternate = {"account_status_disp"})
    public String accountStatus = "";

    /**
     * audit_status_disp feeds auditStatus and audit_status_disp_disp feeds auditStatusDisp, so
     * each field name sits one suffix behind its key.
     */
    @SerializedName(value = "audit_status_disp")
    public String auditStatus = "";

    @SerializedName(value = "audit_status_disp_disp")
    public String auditStatusDisp = "";

    @SerializedName("bill_id")
    public String billId = "";

    @SerializedName("em_ac_no")
    public String acNo = "";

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
        // Gson returns null for a null or empty string. In that case the dereference on the next
        // line throws NullPointerException before this object is modified.
        EmployeeAccount info = GsonProvider.gson().fromJson(data, EmployeeAccount.class);

        // Each of these six amounts goes through NumberUtils.parseAmount, then
        // NumberFormatUtil.roundTwo, and back to text with String.valueOf. The resulting string
        // replaces the raw one on the parsed copy, not on this.
        info.accountAmount = String.valueOf(NumberFormatUtil.roundTwo(NumberUtils.parseAmount(info.accountAmount)));
        info.cashReturnTodoG = String.valueOf(NumberFormatUtil.roundTwo(NumberUtils.parseAmount(info.cashReturnTodoG)));
        info.transFTodoG = String.valueOf(NumberFormatUtil.roundTwo(NumberUtils.parseAmount(info.transFTodoG)));
        info.coDeliveryTodoG = String.valueOf(NumberFormatUtil.roundTwo(NumberUtils.parseAmount(info.coDeliveryTodoG)));
        info.increaseTodoG = String.valueOf(NumberFormatUtil.roundTwo(NumberUtils.parseAmount(info.increaseTodoG)));
        info.decreaseTodoG = String.valueOf(NumberFormatUtil.roundTwo(NumberUtils.parseAmount(info.decreaseTodoG)));

        // Copying comes after the rewriting above, so the amounts handed to copyFields are the
        // rewritten ones.
        ReflectCloner.copyFields(this, info);
    }

    @Override
    public String toJSON() {
        return null;
    }
}
