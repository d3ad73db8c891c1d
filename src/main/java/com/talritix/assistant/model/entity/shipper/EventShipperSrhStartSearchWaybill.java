package com.talritix.assistant.model.entity.shipper;

/**
 * Starts a waybill search: type is the search field (empty for any), searchText the text to search.
 */
public class EventShipperSrhStartSearchWaybill {

    public String type = "";
    public String searchText;

    public EventShipperSrhStartSearchWaybill(String searchText) {
        this.searchText = searchText;
    }

    public EventShipperSrhStartSearchWaybill(String type, String searchText) {
        this.type = type;
        this.searchText = searchText;
    }
}
