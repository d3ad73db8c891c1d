/*
 * Holds an operator's id, name, address, spelling and telephone, built from a JSON string by
 * objectFromData through the shared Gson instance; only id, name and telephone have accessors.
 */
package com.talritix.manager.model.entity;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.base.MMModel;

public class MMOperator extends MMModel {

    private String id = "";
    private String name = "";
    private String Addr = "";
    private String spell = "";
    private String Telephone = "";

    /**
     * With default naming, Gson matches keys to field names exactly as spelled, including the
     * capitals in Addr and Telephone. Absent keys keep the "" initial values, because the implicit
     * no-arg constructor runs first. Null or empty input makes Gson return null.
     */
    public static MMOperator objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, MMOperator.class);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTelephone(String Telephone) {
        this.Telephone = Telephone;
    }
}
