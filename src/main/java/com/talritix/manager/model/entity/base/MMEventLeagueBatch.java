/*
 * Carries one boolean flag; its false initializer is always overwritten because the only
 * constructor assigns it.
 */
package com.talritix.manager.model.entity.base;

public class MMEventLeagueBatch {

    public boolean isShowCancel() {
        return isShowCancel;
    }

    private boolean isShowCancel = false;

    public MMEventLeagueBatch(boolean isShowCancel) {
        this.isShowCancel = isShowCancel;
    }
}
