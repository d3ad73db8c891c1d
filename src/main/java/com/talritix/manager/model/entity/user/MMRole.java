/*
 * Holds one role entry read from JSON; fromJson fills every field and returns the same instance.
 */
package com.talritix.manager.model.entity.user;

import org.json.JSONObject;

public class MMRole {

    private String  name;
    private int     role;
    private String  status;
    private String  alert;
    private String  isCurent;

    /**
     * A null object resets every field to empty or zero instead of leaving nulls, so the getters
     * return no null after any fromJson call. role is read with optInt, which gives 0 for a
     * missing or unparseable value.
     */
    public MMRole fromJson(JSONObject jo) {

        if (jo != null) {
            name    = jo.optString("name");
            role    = jo.optInt("role");
            status  = jo.optString("status");
            alert   = jo.optString("alert");
            isCurent   = jo.optString("is_current");
        }else {
            name    = "";
            role    = 0;
            status  = "";
            alert  = "";
            isCurent  = "";
        }

        return this;
    }

    public String getAlert(){
        return alert;
    }

    public String getIsCurent() {
        return isCurent;
    }

    public String getName() {
        return name;
    }

    public int getRole() {
        return role;
    }

    public String getStatus() {
        return status;
    }

    public void setIsCurent(String isCurent) {
        this.isCurent = isCurent;
    }
}
