/*
 * Mutable key and value strings, both null until assigned.
 */
package com.talritix.manager.model.data;

public class TextPairModel {
    public String key;
    public String value;

    public TextPairModel() {
    }
}
