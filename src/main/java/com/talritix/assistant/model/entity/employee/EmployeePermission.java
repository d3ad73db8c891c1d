/*
 * Holds three permission flags parsed from JSON; fromJSON parses a separate instance with the
 * shared Gson and passes it with this to ReflectCloner.copyFields.
 */
package com.talritix.assistant.model.entity.employee;

import assistant.common.storage.SettingsStore;
import assistant.common.util.gson.GsonProvider;

import com.talritix.library.util.ReflectCloner;
import com.google.gson.annotations.SerializedName;

public class EmployeePermission implements SettingsStore.JsonModel {

    /** 是否可审核 */
    @SerializedName("is_can_review")
    public String isCanReview = "";

    /** 是否可驳回 */
    @SerializedName("is_can_reject")
    public String isCanReject = "";

    /** 是否可结算 */
    @SerializedName("is_can_settle")
    public String isCanSettle = "";

    @Override
    public void fromJSON(String data) {
        // The flags stay strings, with no boolean conversion, so callers must compare their text.
        EmployeePermission info = GsonProvider.gson().fromJson(data, EmployeePermission.class);

        ReflectCloner.copyFields(this, info);
    }

    @Override
    public String toJSON() {
        return null;
    }
}
