/*
 * Callback that receives a View which a search has found.
 */
package com.youzan.mobile.growinganalytics.viewcrawler;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * 接收 ViewFinder 找到的 View
 */
public interface Accumulator {
    void accumulate(@NotNull View found);
}
