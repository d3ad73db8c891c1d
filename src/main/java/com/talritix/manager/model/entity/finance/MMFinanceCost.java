/*
 * Holds one title and value pair for a freight payment preview plus a flag string; title and value
 * have only getters, while flag has a getter and a setter.
 */
package com.talritix.manager.model.entity.finance;

import com.talritix.manager.model.entity.base.MMModel;

public class MMFinanceCost extends MMModel {
    private String costsTitle = "";//运费付款预览title
    private String costsValue = "";//运费付款预览value
    private String flag = "";

    public String getCostsTitle() {
        return costsTitle;
    }

    public String getCostsValue() {
        return costsValue;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
