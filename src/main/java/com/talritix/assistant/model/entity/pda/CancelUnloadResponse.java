/*
 * Parses a cancel-unload response with the shared GsonProvider instance and keeps only b_link_id;
 * Gson ignores any other keys.
 */
package com.talritix.assistant.model.entity.pda;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

public class CancelUnloadResponse {

    public static CancelUnloadResponse objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, CancelUnloadResponse.class);
    }

    @SerializedName("b_link_id")
    public String bLinkId;
}
