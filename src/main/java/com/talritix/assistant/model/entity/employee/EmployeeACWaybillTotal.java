/*
 * Implements SettingsStore.JsonModel without declaring any fields, so an instance holds no parsed
 * data.
 */
package com.talritix.assistant.model.entity.employee;

import assistant.common.storage.SettingsStore;

public class EmployeeACWaybillTotal implements SettingsStore.JsonModel {


    @Override
    public void fromJSON(String data) {

    }

    @Override
    public String toJSON() {
        return null;
    }
}
