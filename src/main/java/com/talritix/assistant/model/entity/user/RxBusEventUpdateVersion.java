/*
 * Message object that carries one needUpdate flag, set in the constructor and readable or
 * changeable afterwards.
 */
package com.talritix.assistant.model.entity.user;

public class RxBusEventUpdateVersion {

    private boolean needUpdate;

    public RxBusEventUpdateVersion(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }
}
