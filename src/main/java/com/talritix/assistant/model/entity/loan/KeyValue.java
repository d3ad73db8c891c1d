package com.talritix.assistant.model.entity.loan;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One key/value pair of a loan option list, e.g. a bill cycle and its first bill date.
 */
public class KeyValue implements Serializable {

    @SerializedName("key")
    public String key;
    @SerializedName("value")
    public String value;
}
