/*
 * Wraps one SearchOrderDataMsgEvent, set at construction and only read afterwards through
 * getEvent.
 */
package com.talritix.manager.bus;

import com.talritix.manager.model.entity.league.SearchOrderDataMsgEvent;

public class SearchOrderDataHolder {
    private SearchOrderDataMsgEvent event;

    public SearchOrderDataHolder(SearchOrderDataMsgEvent event) {
        this.event = event;
    }

    public SearchOrderDataMsgEvent getEvent() {
        return event;
    }
}
