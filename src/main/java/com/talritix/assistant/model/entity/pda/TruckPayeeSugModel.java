/*
 * Payee details suggested for a truck. arrayTruckPayeeSugModelFromData parses a JSON array into a
 * list of these models, and the class is Serializable so entries can be passed between components.
 */
package com.talritix.assistant.model.entity.pda;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class TruckPayeeSugModel implements Serializable{

    /**
     * tr_payee_name :
     * tr_payee_id_card :
     * tr_payee_open_bank :
     * tr_payee_open_phone :
     * tr_payee_bank_card_num :
     */

    @SerializedName("tr_payee_name")
    public String trPayeeName;
    @SerializedName("tr_payee_id_card")
    public String trPayeeIdCard;
    @SerializedName("tr_payee_open_bank")
    public String trPayeeOpenBank;
    @SerializedName("tr_payee_open_phone")

    public String trPayeeOpenPhone;
    @SerializedName("tr_payee_bank_card_num")
    public String trPayeeBankCardNum;

    @SerializedName("tr_payee_open_bank_id")
    public String trPayeeOpenBankId;

    public static ArrayList<TruckPayeeSugModel> arrayTruckPayeeSugModelFromData(String str) {

        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // TruckPayeeSugModel elements rather than maps. The parse uses a new default Gson, not
        // GsonProvider's shared one.
        Type listType = new TypeToken<ArrayList<TruckPayeeSugModel>>() {}.getType();

        return new Gson().fromJson(str, listType);
    }
}
