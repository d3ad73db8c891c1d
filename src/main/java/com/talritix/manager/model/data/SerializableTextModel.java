/*
 * Java-serializable pair of public title and description strings, both empty rather than null by
 * default.
 */
package com.talritix.manager.model.data;

import java.io.Serializable;

public class SerializableTextModel implements Serializable {
    public String title = "";
    public String description = "";

    public SerializableTextModel() {
    }
}
