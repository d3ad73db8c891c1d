/*
 * Wraps one int tab value, fixed at construction since there is no setter.
 */
package com.talritix.manager.model.entity.base;

public class MMEventLeagueBatchTab {

    private int tab;

    public MMEventLeagueBatchTab(int tab) {
        this.tab = tab;
    }

    public int getTab() {
        return tab;
    }
}
