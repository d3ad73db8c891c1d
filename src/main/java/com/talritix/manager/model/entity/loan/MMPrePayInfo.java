/*
 * Prepayment breakdown (principal, interest, handling fee, fine, total and a pay key) read from an
 * org.json object into string fields; fromJSON fills a reusable instance and the getters read it
 * back.
 */
package com.talritix.manager.model.entity.loan;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

public class MMPrePayInfo extends MMModel
{

    private String principal = "";
    private String interest = "";
    private String handlingFee = "";
    private String fineAmount = "";
    private String totalAmount = "";
    private String payKey = "";

    /**
     * Resets every field to "" first, so no value from an earlier call survives, and a null object
     * yields all-empty fields. A numeric JSON value comes back as text: "principal": 100 gives
     * "100". Returns this so calls can be chained.
     */
    public MMPrePayInfo fromJSON(JSONObject object)
    {
        principal = "";
        interest = "";
        handlingFee = "";
        fineAmount = "";
        totalAmount = "";
        payKey = "";

        if (object != null)
        {
            principal = object.optString("principal", principal);
            interest = object.optString("interest", interest);
            handlingFee = object.optString("handlingFee", handlingFee);
            fineAmount = object.optString("fineAmount", fineAmount);
            totalAmount = object.optString("totalAmount", totalAmount);
            payKey = object.optString("payKey", payKey);
        }

        return this;
    }

    public String getFineAmount()
    {
        return fineAmount;
    }

    public String getHandlingFee()
    {
        return handlingFee;
    }

    public String getInterest()
    {
        return interest;
    }

    public String getPayKey() {
        return payKey;
    }

    public String getPrincipal()
    {
        return principal;
    }

    public String getTotalAmount()
    {
        return totalAmount;
    }
}
