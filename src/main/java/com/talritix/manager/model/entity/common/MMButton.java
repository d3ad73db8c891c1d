/*
 * Reads a titled group of buttons from an org.json object. fromJSON resets the title and list,
 * then fills them from the "title" and "list" keys, building one MBtn per array element through
 * the inner fromJSON. Missing or null input leaves empty defaults, never null.
 */
package com.talritix.manager.model.entity.common;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MMButton extends MMModel {
    private String title = "";
    private ArrayList<MBtn> list = new ArrayList<>();

    public ArrayList<MBtn> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public void setList(ArrayList<MBtn> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns this, so a call such as new MMButton().fromJSON(obj) yields a ready instance.
     */
    public MMButton fromJSON(JSONObject jsonObject) {
        title = "";
        // Clearing first stops a repeated call from appending to entries left by an earlier parse.
        list.clear();

        if (jsonObject != null) {
            title = jsonObject.optString("title", "");
            if (jsonObject.has("list")) {
                JSONArray jsonArray = jsonObject.optJSONArray("list");
                // The null check covers a "list" value that is not an array, which optJSONArray
                // returns as null.
                for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                    // A non-object element yields null here, which MBtn.fromJSON turns into a
                    // button with empty fields, so the list keeps one entry per array slot.
                    JSONObject node = jsonArray.optJSONObject(i);
                    list.add(new MBtn().fromJSON(node));
                }
            }
        }
        return this;
    }

    /**
     * Inner non-static class, so each MBtn needs an enclosing MMButton when it is created.
     */
    public class MBtn {
        private String type = "";
        private String args = "";
        private String title = "";

        public String getArgs() {
            return args;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Null input keeps the empty-string defaults; missing keys fall back to "".
         */
        public MBtn fromJSON(JSONObject jsonObject) {

            if (jsonObject != null) {
                type = jsonObject.optString("type", "");
                args = jsonObject.optString("args", "");
                title = jsonObject.optString("title", "");
            }
            return this;
        }
    }
}
