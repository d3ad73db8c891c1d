/*
 * Holds summary totals for red packets plus a list of per-packet entries, parsed from JSON.
 * fromJSON reads three total counters as strings, then clears and rebuilds redPacketList from the
 * "redPacketList" array, creating one RedPacketsInfo per object element, and returns this.
 * RedPacketsInfo is a static nested class, so it can be created without an enclosing monitor.
 */
package com.talritix.manager.model.entity.redpackets;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MMRedPacketsMonitor extends MMModel {
    private String totalGoodNum;
    private String totalClickNum;
    private String redPacketNum;
    private ArrayList<RedPacketsInfo> redPacketList;

    public MMRedPacketsMonitor() {
        totalGoodNum = "";
        totalClickNum = "";
        redPacketNum = "";
        redPacketList = new ArrayList<>();
    }

    public MMRedPacketsMonitor fromJSON(JSONObject json) {
        totalGoodNum = json.optString("totalGoodNum", "");
        totalClickNum = json.optString("totalClickNum", "");
        redPacketNum = json.optString("redPacketNum", "");
        // Clearing here means a second parse replaces the list; if the array is absent, the list
        // simply stays empty.
        redPacketList.clear();

        JSONArray redPacketListJson = json.optJSONArray("redPacketList");

        if (redPacketListJson != null) {
            for(int i = 0; i < redPacketListJson.length(); i ++){
                JSONObject obj = redPacketListJson.optJSONObject(i) ;
                // Elements that are not JSON objects are skipped, so the list can be shorter than
                // the array.
                if (obj != null) {
                    RedPacketsInfo redPacketsInfo = new RedPacketsInfo();
                    redPacketList.add(redPacketsInfo.fromJSON(obj));
                }
            }
        }

        return this;
    }

    public ArrayList<RedPacketsInfo> getRedPacketList() {
        return redPacketList;
    }

    public String getRedPacketNum() {
        return redPacketNum;
    }

    public String getTotalClickNum() {
        return totalClickNum;
    }

    public String getTotalGoodNum() {
        return totalGoodNum;
    }

    public static class RedPacketsInfo {
        public String id;
        public String name;
        public String moneyDiscount;
        public String createTime;
        public String amountObtained;
        public String amount;

        public RedPacketsInfo() {
            id = "";
            name = "";
            moneyDiscount = "";
            createTime = "";
            amountObtained = "";
            amount = "";
        }

        public RedPacketsInfo fromJSON(JSONObject json) {
            id = json.optString("id", "");
            // name is filled from the "type" key; no "name" key is read here.
            name = json.optString("type", "");
            moneyDiscount = json.optString("moneyDiscount", "");
            createTime = json.optString("createTime", "");
            amountObtained = json.optString("amountObtained", "");
            amount = json.optString("amount", "");
            return  this;
        }
    }
}
