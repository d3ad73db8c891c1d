/*
 * Holds one trade record as strings and fills them from an org.json object in fromJson. Most
 * fields are read through the optString helper inherited from MMModel, while the share-related
 * fields use JSONObject.optString with an empty default, and a nested shareInfo object is parsed
 * into the existing MMRedPacketsShareInfo. Only some fields have public getters or setters; the
 * rest are package-private, so other classes in this package can read them directly.
 */
package com.talritix.manager.model.entity.trade;

import com.talritix.manager.model.entity.base.MMModel;
import com.talritix.manager.model.entity.redpackets.MMRedPacketsShareInfo;

import java.io.Serializable;

import org.json.JSONObject;

public class MMTradeInfo extends MMModel implements Serializable {

    String tradeMoney = "";
    String tradeType = "";
    String tradeTypeDesc = "";
    String tradeTime = "";
    String remark = "";


    /**
     * Created once and updated in place by fromJson; when the JSON has no shareInfo object, it
     * keeps whatever it held before.
     */
    MMRedPacketsShareInfo shareInfo = new MMRedPacketsShareInfo();
    String isCanShare = "";
    String isUsePacket = "";
    String money = "";
    String coupons = "";


    String recordID = "";
    String balance = "";
    String tradeState = "";
    String tradeStateDesc = "";
    String tradeWay = "";
    String orderNum = "";
    String applyTime = "";
    String handleTime = "";
    String bankCard = "";
    String openBank = "";
    String cardHolder = "";
    String cardNum = "";

    String actualTradeMoney = "";
    String payToShipper = "";

    /**
     * jsonObject must not be null, because it is dereferenced directly below. Every listed key is
     * assigned on each call, so a reused instance does not keep values from an earlier record,
     * except in shareInfo.
     */
    public void fromJson(JSONObject jsonObject) {

        // Keys here are snake_case; for example, trade_money fills tradeMoney and bankcard fills
        // bankCard.
        this.recordID = optString(jsonObject, "record_id");
        this.tradeMoney = optString(jsonObject, "trade_money");
        this.tradeType = optString(jsonObject, "trade_type");
        this.tradeTypeDesc = optString(jsonObject, "trade_type_desc");
        this.tradeTime = optString(jsonObject, "trade_time");
        this.balance = optString(jsonObject, "balance");
        this.tradeState = optString(jsonObject, "trade_state");
        this.tradeStateDesc = optString(jsonObject, "trade_state_desc");
        this.tradeWay = optString(jsonObject, "trade_way");
        this.orderNum = optString(jsonObject, "order_num");
        this.applyTime = optString(jsonObject, "apply_time");
        this.handleTime = optString(jsonObject, "handle_time");
        this.bankCard = optString(jsonObject, "bankcard");
        this.openBank = optString(jsonObject, "open_bank");
        this.cardHolder = optString(jsonObject, "card_holder");
        this.cardNum = optString(jsonObject, "card_num");
        this.remark = optString(jsonObject, "remark");
        this.actualTradeMoney = optString(jsonObject, "actual_trade_money");
        this.payToShipper = optString(jsonObject, "pay_to_shipper");

        // These four keys are camelCase and fall back to the empty string when absent; for
        // example, {"money":5} sets money to "5" and coupons to "".
        isCanShare = jsonObject.optString("isCanShare", "");
        isUsePacket = jsonObject.optString("isUsePacket", "");
        money = jsonObject.optString("money", "");
        coupons = jsonObject.optString("coupons", "");
        JSONObject infoObject = jsonObject.optJSONObject("shareInfo");
        if (null != infoObject) {
            shareInfo.fromJSON(infoObject);
        }

    }

    /**
     * @return balance
     */
    public String getBalance() {
        return this.balance;
    }

    /**
     * @return tradeMoney
     */
    public String getTradeMoney() {
        return this.tradeMoney;
    }

    /**
     * @return tradeTime
     */
    public String getTradeTime() {
        return this.tradeTime;
    }

    /**
     * @return tradeType
     */
    public String getTradeType() {
        return this.tradeType;
    }

    /**
     * Setters let callers override parsed values such as balance, money, order number and remark.
     */
    public void setBalance(String balance) {
        this.balance = balance;
    }


    public String getRecordID() {
        return recordID;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


    public String getTradeTypeDesc() {
        return tradeTypeDesc;
    }
}
