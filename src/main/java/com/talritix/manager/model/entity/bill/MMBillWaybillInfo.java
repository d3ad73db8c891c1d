/*
 * Groups a total amount string with a list of waybill rows, with no link kept between the two.
 */
package com.talritix.manager.model.entity.bill;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.ArrayList;

public class MMBillWaybillInfo extends MMModel {
    private String amount = "";
    /**
     * The getter returns this same list object, so changes made by callers change this object;
     * setMmBillWaybillArrayList can replace it with null.
     */
    private ArrayList<MMBillWaybill> mmBillWaybillArrayList = new ArrayList<>();


    public String getAmount() {
        return amount;
    }

    public ArrayList<MMBillWaybill> getMmBillWaybillArrayList() {
        return mmBillWaybillArrayList;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setMmBillWaybillArrayList(ArrayList<MMBillWaybill> mmBillWaybillArrayList) {
        this.mmBillWaybillArrayList = mmBillWaybillArrayList;
    }

}
