/*
 * Wraps a current-time string sent by the server, parsed by Gson through getObjectFromJson.
 */
package com.talritix.manager.model.entity.loan;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.base.MMModel;

public class MMServerData extends MMModel {

    private String currentTime;

    public static MMServerData getObjectFromJson(String str) {
        return GsonProvider.getGson().fromJson(str, MMServerData.class);
    }

    /**
     * Null when the JSON lacks "currentTime"; the text is returned as sent.
     */
    public String getCurrentTime() {
        return currentTime;
    }

    @Override
    public String toString() {
        return "MMServerData{" +
                "currentTime='" + currentTime + '\'' +
                '}';
    }
}
