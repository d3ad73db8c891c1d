/*
 * Maps one page of a contact list from JSON. objectFromData parses the whole text with the shared
 * Gson instance into list items and a string hasMore flag, which hasMore() turns into a boolean.
 */
package com.talritix.manager.model.entity.contact;

import android.text.TextUtils;

import assistant.common.util.gson.GsonProvider;

import java.util.ArrayList;

public class HeadFriendResponse {


    public ArrayList<HeadFriendResponseItem> list = new ArrayList<>();
    private String hasMore;

    public static HeadFriendResponse objectFromData(String data) {

        return GsonProvider.get().fromJson(data, HeadFriendResponse.class);
    }

    public boolean hasMore() {

        // Only the exact text "1" means more pages; null, empty, "0" or "true" all give false.
        return TextUtils.isEmpty(hasMore) ? false : TextUtils.equals(hasMore, "1");
    }

    /**
     * Each item holds plain strings plus a nested Portrait object carrying a path and a type.
     */
    public class HeadFriendResponseItem {
        public String added;
        public String uid;
        public String isAuthenticated;
        public Portrait portrait;
        public String name;
        public String telephone;
        public String remarkName;
        public String companyName;
        public String line;
        public String desc;
        public String isRead;
        public String type;
        public String location;
        public String recommendReason;
    }

    public class Portrait {
        public String path;
        public String type;
    }

}
