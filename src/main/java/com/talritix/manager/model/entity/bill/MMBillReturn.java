/*
 * Holds one return record as string fields that default to "", with getters for several and
 * setters only for amount, id and manager_id.
 */
package com.talritix.manager.model.entity.bill;

import com.talritix.manager.model.entity.base.MMModel;

public class MMBillReturn extends MMModel {

    /**
     * All start as "", so a getter returns null only after a setter was given null.
     */
    private String manager_id = "", manager_name = "", manager_phone = "", point_name = "", amount = "",
            account_time = "", manager_time = "", review_status = "", id = "", account_pc = "";

    public String getAccount_time() {
        return account_time;
    }

    public String getAmount() {
        return amount;
    }

    public String getId() {
        return id;
    }

    public String getManager_id() {
        return manager_id;
    }

    public String getManager_name() {
        return manager_name;
    }

    public String getPoint_name() {
        return point_name;
    }

    public String getReview_status() {
        return review_status;
    }

    /**
     * No validation; the amount stays a string and is not checked to be numeric.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setManager_id(String manager_id) {
        this.manager_id = manager_id;
    }
}
