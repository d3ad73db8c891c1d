package com.talritix.assistant.model.entity.common;

public class StatusItem {
    public String key;
    public String text;
    public boolean isSelected = false;

    public StatusItem(String str) {
        this.key = str;
        this.text = str;
    }

    public StatusItem(String str, String str2) {
        this.key = str;
        this.text = str2;
    }

    public StatusItem(String str, String str2, boolean z) {
        this.key = str;
        this.text = str2;
        this.isSelected = z;
    }

    public StatusItem(String str, boolean z) {
        this.key = str;
        this.text = str;
        this.isSelected = z;
    }
}
