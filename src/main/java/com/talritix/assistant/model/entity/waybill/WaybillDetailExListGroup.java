package com.talritix.assistant.model.entity.waybill;

/**
 * A group header of the waybill detail list: its title (plain or styled) and the icon left of it
 * (0 for none).
 */
public class WaybillDetailExListGroup {

    private final CharSequence groupName;
    public int mResId;

    public WaybillDetailExListGroup(CharSequence groupName) {
        this.groupName = groupName;
    }

    public WaybillDetailExListGroup setIconRes(int resId) {
        this.mResId = resId;
        return this;
    }

    public CharSequence getGroupName() {
        return groupName;
    }
}
