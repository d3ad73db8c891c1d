/*
 * Holds a mutable pair of strings, a tab id and an info text, with getters and setters for both.
 */
package com.talritix.manager.model.entity.base;

public class MMEventMyBillTabInfo {
    private String info,tabId;

    /**
     * Argument order is tabId first, then info, which is the reverse of the field declaration
     * order, so swapped arguments compile silently.
     */
    public MMEventMyBillTabInfo(String tabId,String info) {
        this.tabId=tabId;
        this.info=info;
    }

    public String getInfo() {
        return info;
    }

    public String getTabId() {
        return tabId;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }
}
