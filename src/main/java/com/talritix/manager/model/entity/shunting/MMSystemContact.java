/*
 * Holds a contact's name and phone, plus the letters used to sort and group the contact for
 * display. Name and phone start null, while displaySortLetters starts as an empty string and is
 * set separately.
 */
package com.talritix.manager.model.entity.shunting;

public class MMSystemContact {

    private String name;
    private String phone;
    private String displaySortLetters = "";

    public String getDisplaySortLetters() {
        return displaySortLetters;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public void setDisplaySortLetters(String displaySortLetters) {
        this.displaySortLetters = displaySortLetters;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
