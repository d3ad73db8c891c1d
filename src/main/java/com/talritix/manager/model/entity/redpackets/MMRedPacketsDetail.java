/*
 * Holds the statistics and share data for one red packet activity, parsed from JSON. fromJSON
 * fills the string counters and links with empty-string fallbacks and hands the "shareInfo" object
 * to the nested ShareInfo. It then rebuilds two lists of Use records from the "useList" and
 * "scanList" arrays and returns this. ShareInfo and Use are inner classes, so each instance is
 * tied to an enclosing MMRedPacketsDetail; the new Use() calls inside fromJSON supply that
 * enclosing instance implicitly.
 */
package com.talritix.manager.model.entity.redpackets;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MMRedPacketsDetail extends MMModel {
    private String moneyDiscount;
    private String amount;
    private String scanNum;
    private String obtainNum;
    private String useNum;
    private String activityUrl;
    private String previewUrl;
    private ArrayList<Use> useList;
    private ArrayList<Use> scanList;

    /**
     * Created once in the constructor and refilled in place by each fromJSON call, so a reference
     * obtained from getShareInfo sees the new values.
     */
    private ShareInfo shareInfo;


    public MMRedPacketsDetail() {
        moneyDiscount = "";
        amount = "";
        scanNum = "";
        obtainNum = "";
        useNum = "";
        activityUrl = "";
        previewUrl = "";
        useList = new ArrayList<>();
        scanList = new ArrayList<>();
        shareInfo = new ShareInfo();
    }

    public MMRedPacketsDetail fromJSON(JSONObject json) {
        moneyDiscount = json.optString("moneyDiscount", "");
        amount = json.optString("amount", "");
        scanNum = json.optString("scanNum", "");
        obtainNum = json.optString("obtainNum", "");
        useNum = json.optString("useNum", "");
        previewUrl = json.optString("previewUrl", "");
        activityUrl = json.optString("activityUrl", "");

        // optJSONObject returns null when the key is missing or not an object; ShareInfo.fromJSON
        // handles that by resetting its fields to empty strings.
        shareInfo.fromJSON(json.optJSONObject("shareInfo"));

        // Both lists are cleared before refilling, so repeated parsing replaces entries rather
        // than appending them; a missing array leaves the list empty.
        useList.clear();

        JSONArray useListJson = json.optJSONArray("useList");

        if (useListJson != null) {
            for(int i = 0; i < useListJson.length(); i ++){
                JSONObject obj = useListJson.optJSONObject(i) ;
                // Non-object array elements are skipped.
                if (obj != null) {
                    useList.add(new Use().fromJSON(obj));
                }
            }
        }

        scanList.clear();

        // The same local is reused for the "scanList" array; its entries go into scanList and are
        // parsed with the same Use layout.
        useListJson = json.optJSONArray("scanList");

        if (useListJson != null) {
            for(int i = 0; i < useListJson.length(); i ++){
                JSONObject obj = useListJson.optJSONObject(i) ;
                if (obj != null) {
                    scanList.add(new Use().fromJSON(obj));
                }
            }
        }

        return this;
    }


    public String getAmount() {
        return amount;
    }

    public String getMoneyDiscount() {
        return moneyDiscount;
    }

    public String getObtainNum() {
        return obtainNum;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public String getScanNum() {
        return scanNum;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public ArrayList<Use> getUseList() {
        return useList;
    }

    public String getUseNum() {
        return useNum;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setMoneyDiscount(String moneyDiscount) {
        this.moneyDiscount = moneyDiscount;
    }

    public class ShareInfo {
        public String title;
        public String content;
        public String url;
        public String iconPath;

        public ShareInfo() {
            title = "";
            content = "";
            url = "";
            iconPath = "";
        }

        public ShareInfo fromJSON(JSONObject json) {

            // Without this branch a null argument would throw on optString. Resetting instead
            // means a response without share data clears any earlier values.
            if (json != null) {
                title = json.optString("title", "");
                content = json.optString("content", "");
                url = json.optString("url", "");
                iconPath = json.optString("iconPath", "");
            } else {
                title = "";
                content = "";
                url = "";
                iconPath = "";
            }

            return this;
        }
    }

    public class Use{
        public String userName;
        public String useTime;
        public String payAmount;
        public String status;

        public Use() {
            userName = "";
            useTime = "";
            payAmount = "";
            status = "";
        }

        public Use fromJSON(JSONObject json) {
            userName = json.optString("userName", "");
            useTime = json.optString("useTime", "");
            payAmount = json.optString("payAmount", "");
            status = json.optString("status", "");
            return this;
        }
    }
}
