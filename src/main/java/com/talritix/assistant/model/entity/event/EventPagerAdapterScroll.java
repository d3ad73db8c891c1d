package com.talritix.assistant.model.entity.event;

/**
 * Posted when the pager moves; position is the page now shown.
 */
public class EventPagerAdapterScroll {

    public int position;

    public EventPagerAdapterScroll(int position) {
        this.position = position;
    }
}
