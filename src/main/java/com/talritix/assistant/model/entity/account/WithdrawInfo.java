package com.talritix.assistant.model.entity.account;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * What a withdrawal needs: the balance, the user's bank cards, the payment lines that can be paid
 * from, and when the money arrives. openLineSettle and isDist are "1" when paying by line is on.
 */
public class WithdrawInfo {

    @SerializedName("balance")
    public String balance;
    @SerializedName("card_list")
    public List<CardListBean> cardList = new ArrayList<>();
    @SerializedName("line_list")
    public List<LineListBean> lineList;
    @SerializedName("is_dist")
    public String isDist;
    @SerializedName("open_line_settle")
    public String openLineSettle;
    @SerializedName("pay_date_desc")
    public String payDateDesc;

    public static WithdrawInfo objectFromData(String str) {
        return GsonProvider.getGson().fromJson(str, WithdrawInfo.class);
    }

    /**
     * One bank card; feeDesc describes the fee of withdrawing to it.
     */
    public static class CardListBean {
        @SerializedName("id")
        public String id;
        @SerializedName("open_bank")
        public String openBank;
        @SerializedName("card_num")
        public String cardNum;
        @SerializedName("card_holder")
        public String cardHolder;
        @SerializedName("fee_desc")
        public String feeDesc;
    }
}
