/*
 * Gson model of share content: a title, a description and a url.
 */
package com.talritix.assistant.model.entity.user;

import assistant.common.util.gson.GsonProvider;

public class ShareInfo {

    public String description;
    public String title;
    public String url;

    /**
     * Unlike CompanyModel.objectFromData, this has no catch or fallback: malformed JSON throws
     * from Gson, and null input returns null.
     */
    public static ShareInfo objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, ShareInfo.class);
    }
}
