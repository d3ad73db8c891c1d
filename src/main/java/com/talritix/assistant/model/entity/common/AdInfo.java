/*
 * Describes an advertisement from the global config and limits how often it is shown. canDisplay
 * and updateLastDisplayTime share one timestamp in SettingsStore, so updateLastDisplayTime must be
 * called each time the ad is actually shown.
 */
package com.talritix.assistant.model.entity.common;

import assistant.common.storage.SettingsStore;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdInfo implements Serializable {

    @SerializedName("image")
    public String image;

    /**
     * Minimum gap between displays, compared in canDisplay against a difference in milliseconds.
     */
    @SerializedName("interval")
    public long interval;

    @SerializedName("display")
    public boolean needDisplay;

    @SerializedName("type")
    public String type;

    @SerializedName("url")
    public String url;

    // The last display time is stored under this ad's string form.
    public boolean canDisplay() {
        // With no stored time, the default 0 makes the gap equal to the whole current time. For
        // example, with interval 60000 and the ad last shown 30000 ms ago, 30000 > 60000 is false.
        return this.needDisplay && System.currentTimeMillis() - SettingsStore.getLong("", toString(), 0L, new int[0]) > this.interval;
    }

    /**
     * Because this string is also the storage key, any change to a field or to this format gives
     * the ad no display history.
     */
    public String toString() {
        return "AdInfo{needDisplay=" + this.needDisplay + ", interval=" + this.interval + ", image='" + this.image + "', type='" + this.type + "', url='" + this.url + "'}";
    }

    public void updateLastDisplayTime() {
        SettingsStore.putLong("", toString(), System.currentTimeMillis(), new int[]{1});
    }
}
