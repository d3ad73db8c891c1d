/*
 * Holds a list of MMBankInfo entries and a member code string as plain mutable state; both start
 * non-null, as an empty list and an empty string.
 */
package com.talritix.manager.model.entity.order;

import com.talritix.manager.model.entity.MMBankInfo;

import java.util.ArrayList;

/**
 * 客户管理添加vip的配置
 */
public class MMAddVipSetting {
    private ArrayList<MMBankInfo> mmBankCardInfoArrayList = new ArrayList<MMBankInfo>();
    private String edit_member_code = "";


    public MMAddVipSetting() {
    }

    public String getEdit_member_code() {
        return edit_member_code;
    }

    public ArrayList<MMBankInfo> getMmBankCardInfoArrayList() {
        return mmBankCardInfoArrayList;
    }

    public void setEdit_member_code(String edit_member_code) {
        this.edit_member_code = edit_member_code;
    }

    /**
     * Stores the given list itself, not a copy, so later changes made through the caller's
     * reference show through the getter.
     */
    public void setMmBankCardInfoArrayList(ArrayList<MMBankInfo> mmBankCardInfoArrayList) {
        this.mmBankCardInfoArrayList = mmBankCardInfoArrayList;
    }
}
