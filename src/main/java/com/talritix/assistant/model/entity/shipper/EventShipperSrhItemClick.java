package com.talritix.assistant.model.entity.shipper;

/**
 * Posted when a search type is picked: type is the search field, searchText the text to search.
 */
public class EventShipperSrhItemClick {

    public String type;
    public String searchText;

    public EventShipperSrhItemClick(String type, String searchText) {
        this.type = type;
        this.searchText = searchText;
    }
}
