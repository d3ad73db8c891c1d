/*
 * A selectable status entry with a key, display text and a selected flag.
 */
package com.talritix.assistant.model.entity.common;

public class StatusItem {
    public String key;
    public String text;
    public boolean isSelected = false;

    /**
     * The single-key constructors reuse the key as the display text, and isSelected defaults to
     * false.
     */
    public StatusItem(String key) {
        this.key = key;
        this.text = key;
    }

    public StatusItem(String key, String text) {
        this.key = key;
        this.text = text;
    }

    public StatusItem(String key, String text, boolean isSelected) {
        this.key = key;
        this.text = text;
        this.isSelected = isSelected;
    }

    public StatusItem(String key, boolean isSelected) {
        this.key = key;
        this.text = key;
        this.isSelected = isSelected;
    }
}
