/*
 * Holds one pending return record as strings defaulting to "", read through getters and partly set
 * through two setters.
 */
package com.talritix.manager.model.entity.bill;

import com.talritix.manager.model.entity.base.MMModel;

public class MMBillReturnUndo extends MMModel {

    /**
     * Every field starts as "", so unset values read as empty strings, not null.
     */
    private String manager_id = "", transactor = "", transactor_phone = "", amount = "", amount_todo = "",
            amount_done = "", point_name = "";

    public String getAmount() {
        return amount;
    }

    public String getAmount_todo() {
        return amount_todo;
    }

    public String getManager_id() {
        return manager_id;
    }

    public String getPoint_name() {
        return point_name;
    }

    public String getTransactor() {
        return transactor;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setManager_id(String manager_id) {
        this.manager_id = manager_id;
    }
}
