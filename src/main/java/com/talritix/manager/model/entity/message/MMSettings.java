/*
 * Combines the notification settings and the warning settings into one object that is read from
 * and written back to JSON under the keys receive_msg_settings and warn_settings.
 */
package com.talritix.manager.model.entity.message;

import com.talritix.manager.model.entity.base.MMModel;
import com.google.gson.JsonObject;

import org.json.JSONObject;

public class MMSettings extends MMModel{
    public MMSettingsNotify receive_msg_settings;
    public MMSettingsWarn warn_settings;

    /**
     * Both parts are created up front, so toString works on a fresh instance even if fromJson
     * never runs.
     */
    public MMSettings() {
        receive_msg_settings = new MMSettingsNotify();
        warn_settings = new MMSettingsWarn();
    }

    /**
     * Each part is replaced only when its key is present; a missing key keeps the earlier or
     * default part.
     */
    public MMSettings fromJson(JSONObject jobj) {
        if (jobj.has("receive_msg_settings")) {
            receive_msg_settings = new MMSettingsNotify().fromJson(jobj.optJSONObject("receive_msg_settings"));
        }
        if (jobj.has("warn_settings")) {
            warn_settings = new MMSettingsWarn().fromJson(jobj.optJSONObject("warn_settings"));
        }
        return this;
    }

    @Override
    public String toString() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("receive_msg_settings", receive_msg_settings.toJsonObject());
        jsonObject.add("warn_settings", warn_settings.toJsonObject());
        return jsonObject.toString();
    }
}
