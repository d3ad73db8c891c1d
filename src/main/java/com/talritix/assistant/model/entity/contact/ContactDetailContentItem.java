/*
 * Holds one row of a contact detail list: a title and its content, plus flags marking title rows
 * and rows whose content is a phone number.
 */
package com.talritix.assistant.model.entity.contact;

/**
 * 通讯录详情列表
 */

public class ContactDetailContentItem {


    public String title;
    public String content;
    public boolean isTitle = false;
    public boolean isPhone;

    public ContactDetailContentItem(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public ContactDetailContentItem(String title, String content, boolean isTitle) {
        this.title = title;
        this.content = content;
        this.isTitle = isTitle;
    }

    /**
     * Returns this so the flag can be set in the same expression that builds the item.
     */
    public ContactDetailContentItem setIsPhone(boolean isPhone){
        this.isPhone = isPhone;
        return this;
    }
}
