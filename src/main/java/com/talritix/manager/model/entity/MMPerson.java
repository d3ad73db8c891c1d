/*
 * Holds a contact's identity, address, member code and bank payout details as strings read from
 * JSON. fromJson reassigns all ten fields on every call, so a key missing from the input resets
 * its field to "", the org.json optString default, instead of keeping an older value. Only some
 * fields have setters; addr, member_code, payee_id_card and account_holder_phone change only
 * through fromJson.
 */
package com.talritix.manager.model.entity;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

/**
 * 联系人
 */
public class MMPerson extends MMModel {

    private String id = "";
    private String phone = "";
    private String name = "";
    private String addr = "";
    private String member_code = "";
    private String bank_name = "";
    private String bank_card_num = "";
    private String account_holder = "";//持卡人
    private String payee_id_card = "";
    /**
     * Set only by fromJson, since there is no setter for it.
     */
    private String account_holder_phone = "";

    /**
     * Each key matches its field name exactly, with no nested objects or fallback spellings. A
     * call on a partial object therefore clears every field whose key is absent.
     */
    public void fromJson(JSONObject json) {
        id = json.optString("id");
        phone = json.optString("phone");
        name = json.optString("name");
        addr = json.optString("addr");
        member_code = json.optString("member_code");
        bank_name = json.optString("bank_name");
        bank_card_num = json.optString("bank_card_num");
        account_holder = json.optString("account_holder");
        payee_id_card = json.optString("payee_id_card");
        account_holder_phone = json.optString("account_holder_phone");
    }

    public String getAccount_holder() {
        return account_holder;
    }

    public String getAccount_holder_phone() {
        return account_holder_phone;
    }

    public String getAddr() {
        return addr;
    }

    public String getBank_card_num() {
        return bank_card_num;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getId() {
        return id;
    }

    public String getMember_code() {
        return member_code;
    }

    public String getName() {
        return name;
    }

    public String getPayee_id_card() {
        return payee_id_card;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Together with setBank_name and setBank_card_num, this can change the payout details without
     * fromJson, but payee_id_card and account_holder_phone stay as last parsed.
     */
    public void setAccount_holder(String account_holder) {
        this.account_holder = account_holder;
    }

    public void setBank_card_num(String bank_card_num) {
        this.bank_card_num = bank_card_num;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
