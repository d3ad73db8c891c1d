package com.talritix.assistant.model.entity.shipper;

/**
 * Posted when the search text changes.
 */
public class EventShipperSrhSearchTextChange {

    public String searchText;

    public EventShipperSrhSearchTextChange(String searchText) {
        this.searchText = searchText;
    }
}
