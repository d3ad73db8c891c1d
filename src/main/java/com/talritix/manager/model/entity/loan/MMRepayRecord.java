/*
 * One repayment record (bill id, amount and time) held as strings and filled from an org.json
 * object by fromJSON.
 */
package com.talritix.manager.model.entity.loan;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

public class MMRepayRecord extends MMModel
{
    /**
     * fromJSON overwrites these starting values, so they are only seen on an instance that was
     * never parsed.
     */
    private String accountBillId = "123";
    private String repayAmount = "12312";
    private String repayTime = "还款时间：2016：12：02";

    /**
     * Clears all three fields before reading, so a null object or a missing key gives "" rather
     * than the starting values; returns this.
     */
    public MMRepayRecord fromJSON(JSONObject object)
    {
        accountBillId ="";
        repayAmount = "";
        repayTime = "";

        if (object != null)
        {
            accountBillId = object.optString("accountBillId", accountBillId);
            repayAmount = object.optString("repayAmount", repayAmount);
            repayTime = object.optString("repayTime", repayTime);
        }

        return this;
    }

    public String getAccountBillId() {
        return accountBillId;
    }

    public String getRepayAmount() {
        return repayAmount;
    }

    public String getRepayTime() {
        return repayTime;
    }
}
