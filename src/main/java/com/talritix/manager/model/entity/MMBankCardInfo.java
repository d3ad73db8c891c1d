/*
 * Describes one bank card by holder, number, id, issuing bank and an in-use flag, read from JSON
 * and marked Serializable.
 */
package com.talritix.manager.model.entity;

import com.talritix.manager.model.entity.base.MMModel;

import java.io.Serializable;

import org.json.JSONObject;

public class MMBankCardInfo extends MMModel implements Serializable {

    private String cardHolder = "";
    private String cardId = "";
    private String cardNum = "";
    private String openBank = "";
    /**
     * Starts as "0", but fromJson stores "" when "in_use" is missing, and setIsInUse can change it
     * later.
     */
    private String isInUse = "0";

    public String getCardId() {
        return cardId;
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getIsInUse() {
        return isInUse;
    }

    public String getOpenBank() {
        return openBank;
    }

    public void setIsInUse(String isInUse) {
        this.isInUse = isInUse;
    }

    /**
     * Each missing key stores "". Nothing is caught, so a null json throws a NullPointerException
     * to the caller.
     */
    public void fromJson(JSONObject json) {
        this.cardHolder = json.optString("card_holder");
        this.cardNum = json.optString("card_num");
        this.cardId = json.optString("card_id");
        this.openBank = json.optString("open_bank");
        this.isInUse = json.optString("in_use");
    }
}
