/*
 * Result of an unload request: the link id, the ids that succeeded and a message for each failed
 * item, parsed from JSON through GsonProvider.
 */
package com.talritix.assistant.model.entity.pda;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UnloadResponse {

    @SerializedName("b_link_id")
    public String bLinkId;
    @SerializedName("success_id")
    public ArrayList<String> successId;
    @SerializedName("failed_detail")
    public ArrayList<FailedDetailBean> failedDetail;

    public static UnloadResponse objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, UnloadResponse.class);
    }

    /**
     * One failed item, pairing its number with its message; objectFromData parses a single such
     * object on its own.
     */
    public static class FailedDetailBean {

        @SerializedName("number")
        public String number;
        @SerializedName("msg")
        public String msg;

        public static FailedDetailBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, FailedDetailBean.class);
        }
    }
}
