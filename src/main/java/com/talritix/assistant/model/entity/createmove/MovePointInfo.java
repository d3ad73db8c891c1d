package com.talritix.assistant.model.entity.createmove;

import com.google.gson.annotations.SerializedName;

/**
 * A net point that may audit the move; the picker shows its name.
 */
public class MovePointInfo {

    @SerializedName("crease_settle_comid")
    public String creaseSettleComid;
    @SerializedName("com_name")
    public String comName;

    @Override
    public String toString() {
        return comName;
    }
}
