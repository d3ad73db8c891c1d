/*
 * Holds a waybill-modification message: the same operator, order and alert fields as the other
 * waybill messages plus an applicant, and a list of Content entries describing each change.
 * fromJson reads the scalar fields, then rebuilds the list, with each Content parsing its own
 * reason, type and list of strings. getContent returns the live list, not a copy.
 */
package com.talritix.manager.model.entity.message;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MMMsgWaybillModify extends MMModel {
    private String manage_user = "";
    private String operate_time = "";
    private String operate_user = "";
    private String order_id = "";
    private String fact_user = "";
    private String alert = "";
    private String order_num = "";
    private String order_status = "";
    private String applicant = "";
    /**
     * Starts as an empty list, so getContent never returns null unless setContent is given null.
     */
    private ArrayList<Content> content = new ArrayList<>();


    public MMMsgWaybillModify() {
    }

    public MMMsgWaybillModify fromJson(JSONObject jobj) {
        manage_user = optString(jobj, "manage_user");
        operate_time = optString(jobj, "operate_time");
        operate_user = optString(jobj, "operate_user");
        order_id = optString(jobj, "order_id");
        fact_user = optString(jobj, "fact_user");
        alert = optString(jobj, "alert");
        order_num = optString(jobj, "order_num");
        order_status = optString(jobj, "order_status");
        applicant = optString(jobj, "applicant");
        // Clears before refilling so a second fromJson on the same instance does not add to the
        // old entries. After setContent, this clears the list the caller handed in.
        content.clear();
        // If the key is absent or its value is not an array, optJSONArray gives null or is
        // skipped, and the list stays empty.
        if (jobj.has("content")) {
            JSONArray jsonArray = jobj.optJSONArray("content");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // getJSONObject throws when an element is not an object; the catch skips only
                    // that element and the loop goes on. For example, [obj, "x", obj] yields two
                    // entries.
                    try {
                        content.add(new Content().fromJson(jsonArray.getJSONObject(i)));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return this;
    }

    public String getAlert() {
        return alert;
    }

    public String getApplicant() {
        return applicant;
    }

    public ArrayList<Content> getContent() {
        return content;
    }

    public String getFact_user() {
        return fact_user;
    }

    public String getOperate_time() {
        return operate_time;
    }

    public String getOperate_user() {
        return operate_user;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setContent(ArrayList<Content> content) {
        this.content = content;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    /**
     * Inner, non-static class, so each instance is tied to an enclosing MMMsgWaybillModify;
     * fromJson creates it from inside an instance method for that reason.
     */
    public class Content extends MMModel {
        private String modify_reason = "";
        private ArrayList<String> thing = new ArrayList<>();
        private String type = "";

        public Content() {
        }

        public Content fromJson(JSONObject jobj) {
            modify_reason = optString(jobj, "modify_reason");
            type = optString(jobj, "type");
            // Cleared first so repeat parsing replaces rather than appends.
            thing.clear();
            if (jobj.has("thing")) {
                JSONArray jsonArray = jobj.optJSONArray("thing");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // optString turns each array element into a string, so [1, "a"] becomes
                        // "1" and "a".
                        thing.add(jsonArray.optString(i));
                    }
                }
            }
            return this;
        }

        public ArrayList<String> getThing() {
            return thing;
        }

        public String getType() {
            return type;
        }

        public void setThing(ArrayList<String> thing) {
            this.thing = thing;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
