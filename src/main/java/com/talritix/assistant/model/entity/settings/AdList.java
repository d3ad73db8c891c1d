/*
 * Parses a JSON object whose ad_list array holds image URL and web URL pairs into a list of Ad
 * entries.
 */
package com.talritix.assistant.model.entity.settings;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AdList {

    /**
     * The field initializer runs in the no-arg constructor, so a payload without ad_list leaves an
     * empty list, while an explicit null replaces it with null.
     */
    @SerializedName("ad_list")
    public ArrayList<Ad> adList = new ArrayList<Ad>();

    public static AdList objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, AdList.class);
    }

    public class Ad {

        @SerializedName("img_url")
        public String imgUrl;
        @SerializedName("web_url")
        public String webUrl;
    }
}
