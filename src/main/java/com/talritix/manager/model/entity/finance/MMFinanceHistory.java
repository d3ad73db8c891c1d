/*
 * Holds a list of MMFinanceAccount entries; it starts empty and is handed out directly, so callers
 * fill it in place.
 */
package com.talritix.manager.model.entity.finance;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.ArrayList;

public class MMFinanceHistory extends MMModel {

    private ArrayList<MMFinanceAccount> accounts = new ArrayList<>();

    public ArrayList<MMFinanceAccount> getAccounts() {
        return accounts;
    }
}
