/*
 * Parses a paged list response in three parts: the display units come from ext.user_config, the
 * total row count comes from data.table.pager, and each element of data.table.list becomes an
 * MMTransfer through that class's own fromJson. Any field not found in the JSON keeps its
 * empty-string default.
 */
package com.talritix.manager.model.entity.transfer;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MMTransferAllInfo extends MMModel{


    private String                                  total_account = "";                   //总的条数
    /**
     * These three hold the unit display settings from the user configuration, and they are shared
     * by every record in the list rather than stored per record.
     */
    private String 									numbers = "";                         //统一的单位
    private String 									weight = "";
    private String 									volume = "";
    /**
     * Never null. fromJson appends to it without clearing it first, so parsing a second response
     * into the same object adds those records after the first set.
     */
    private ArrayList<MMTransfer>                    mmTransferArrayList = new ArrayList<MMTransfer>();

    public void fromJson(JSONObject jsonObject) {

        //统一的单位
        if(jsonObject.has("ext") && jsonObject.optJSONObject("ext").has("user_config")){

            JSONObject userConfigJSONObject = jsonObject.optJSONObject("ext").optJSONObject("user_config");

            numbers = userConfigJSONObject.optString("number_display");
            weight = userConfigJSONObject.optString("weight_display");
            volume = userConfigJSONObject.optString("volume_display");

        }

        //table表的数据
        if (jsonObject.optJSONObject("data").has("table")) {

            //总的条数
            if (jsonObject.optJSONObject("data").optJSONObject("table").has("pager")) {
                // Kept as the text of the total key and read on its own, so it is not derived from
                // the length of the list parsed below.
                total_account = jsonObject.optJSONObject("data").optJSONObject("table").optJSONObject("pager").optString("total");
            }

            //先筛选我们需要的数据
            if (jsonObject.optJSONObject("data").optJSONObject("table").has("list")) {

                JSONArray jsonArray = jsonObject.optJSONObject("data").optJSONObject("table").optJSONArray("list");

                if(jsonArray != null){

                    for(int i = 0; i < jsonArray.length(); i++){

                        MMTransfer mmTransfer = new MMTransfer();
                        // Each array element is cast to a JSONObject, so every entry must be an
                        // object; the order of the list is preserved.
                        mmTransfer.fromJson((JSONObject)jsonArray.opt(i));
                        mmTransferArrayList.add(mmTransfer);
                    }
                }
            }

        }

    }


    public ArrayList<MMTransfer> getMmTransferArrayList() {
        return mmTransferArrayList;
    }

    public String getNumbers() {
        return numbers;
    }

    public String getTotal_account() {
        return total_account;
    }

    public String getVolume() {
        return volume;
    }

    public String getWeight() {
        return weight;
    }

    public void setNumbers(String numbers) {
        this.numbers = numbers;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

}
