/*
 * Accumulator base that keeps a ViewFinder, an event name, a listener and a debounce flag, all
 * fixed at construction. fireEvent reports a found view to the listener together with that name
 * and flag.
 */
package com.youzan.mobile.growinganalytics.viewcrawler;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * 通过 ViewFinder 寻找页面指定 View
 */
public abstract class ViewVisitor implements Accumulator {
    private final ViewFinder pathFinder;
    private final String eventName;
    private final OnEventListener listener;
    /**
     * Passed to the listener unchanged; this class never reads it.
     */
    private final boolean debounce;

    public ViewVisitor(@NotNull ViewFinder viewFinder, @NotNull String eventName, @NotNull OnEventListener listener, boolean debounce) {
        this.pathFinder = viewFinder;
        this.eventName = eventName;
        this.listener = listener;
        this.debounce = debounce;
    }

    @NotNull
    public final String getEventName() {
        return this.eventName;
    }

    @NotNull
    public final ViewFinder getPathFinder() {
        return this.pathFinder;
    }

    /**
     * Each call produces one listener call, so a view that is fired twice is reported twice.
     */
    public final void fireEvent(@NotNull View found) {
        this.listener.onEvent(found, this.eventName, this.debounce);
    }
}
