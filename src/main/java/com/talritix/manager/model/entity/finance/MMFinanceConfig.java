/*
 * Holds two option lists of MMKV entries, for settlement statuses and order pay types, both
 * starting empty; only orderPayType can be replaced through a setter.
 */
package com.talritix.manager.model.entity.finance;

import com.talritix.manager.model.entity.MMKV;
import com.talritix.manager.model.entity.base.MMModel;

import java.util.ArrayList;

public class MMFinanceConfig extends MMModel{
    private ArrayList<MMKV> settleStatus = new ArrayList<>();
    private ArrayList<MMKV> orderPayType = new ArrayList<>();

    public ArrayList<MMKV> getOrderPayType() {
        return orderPayType;
    }

    public ArrayList<MMKV> getSettleStatus() {
        return settleStatus;
    }

    /**
     * Passing null replaces the empty default, so getOrderPayType can then return null.
     */
    public void setOrderPayType(ArrayList<MMKV> orderPayType) {
        this.orderPayType = orderPayType;
    }
}
