/*
 * Describes one fee item: a label, key and direction read from JSON, plus client-side fields for
 * selection and for the settled and owed amounts. Gson fills those last fields only if the JSON
 * has keys with exactly their names.
 */
package com.talritix.assistant.model.entity.waybill;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 费用项
 */

public class WaybillSettleFinanceBean implements Serializable{

    @SerializedName("text")
    public String text;
    @SerializedName("direction")
    public int direction; // 0收，1付
    @SerializedName("key")
    public String key;

    // 内部
    public boolean selected = false;
    public double settleAmT; // 累计结算费用
    public double settleAmD;// 欠费


    public WaybillSettleFinanceBean(String text, int direction, String key) {
        this.text = text;
        this.direction = direction;
        this.key = key;
    }





    /**
     * Reads str as a JSON object, takes the value under sName as a string and lets Gson turn it
     * into a list. A bad str or a missing key is caught and returns the initial empty list, but a
     * malformed list throws from Gson uncaught.
     */
    public static ArrayList<WaybillSettleFinanceBean> arrayWaybillSettleFinanceBeanFromData(String str, String sName) {


        ArrayList<WaybillSettleFinanceBean> RetList = new ArrayList<WaybillSettleFinanceBean>();

        try {

            JSONObject obj = new JSONObject(str);

            Type founderSetType = new TypeToken<ArrayList<WaybillSettleFinanceBean>>(){}.getType();

            ArrayList<WaybillSettleFinanceBean> founderSet = GsonProvider.getGson().fromJson(obj.getString(sName), founderSetType);


            RetList = founderSet;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return RetList;
    }

}
