/*
 * Callback telling that an event named eventName happened on a view, together with a debounce
 * flag.
 */
package com.youzan.mobile.growinganalytics.viewcrawler;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface OnEventListener {
    void onEvent(@NotNull View view, @NotNull String eventName, boolean debounce);
}
