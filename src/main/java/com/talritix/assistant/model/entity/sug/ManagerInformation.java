package com.talritix.assistant.model.entity.sug;

import com.google.gson.annotations.SerializedName;

/**
 * One manager (operator) suggestion: its id and name.
 */
public class ManagerInformation {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
}
