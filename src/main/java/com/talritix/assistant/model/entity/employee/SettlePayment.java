/*
 * Implements SettingsStore.JsonModel with no fields of its own, so an instance carries no parsed
 * data.
 */
package com.talritix.assistant.model.entity.employee;

import assistant.common.storage.SettingsStore;

public class SettlePayment implements SettingsStore.JsonModel {

    @Override
    public void fromJSON(String data) {

    }

    @Override
    public String toJSON() {
        return null;
    }
}
