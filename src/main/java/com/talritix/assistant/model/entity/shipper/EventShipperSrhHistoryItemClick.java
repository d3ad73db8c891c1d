package com.talritix.assistant.model.entity.shipper;

/**
 * Posted when a search history entry is picked; searchText is its text.
 */
public class EventShipperSrhHistoryItemClick {

    public String searchText;

    public EventShipperSrhHistoryItemClick(String searchText) {
        this.searchText = searchText;
    }
}
