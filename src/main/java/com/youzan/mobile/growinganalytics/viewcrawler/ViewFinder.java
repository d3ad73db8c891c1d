/*
 * Walks a view tree from a root view and hands the matching views it reaches to an Accumulator.
 * findTargetViewsInRoot takes a key from the IntStack with alloc(), runs the recursive search with
 * that key, and then calls free(). The search goes down into every ViewGroup child and every
 * clickable non-group child. Each non-group view it reaches is counted against the key and then
 * passed to the accumulator.
 */
package com.youzan.mobile.growinganalytics.viewcrawler;

import android.view.View;
import android.view.ViewGroup;

import com.youzan.mobile.growinganalytics.GrowingLogger;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 查找 View
 */
public final class ViewFinder {
    private final IntStack indexStack;

    public ViewFinder() {
        // The stack is built with a capacity of 256, so it can track at most 256 searches in
        // progress at once.
        this.indexStack = new IntStack();
    }

    private final void findMatchedView(View view, int indexKey, Accumulator accumulator) {
        // This check runs at every view the search visits, not only at the root. When it is true,
        // the warning is logged and nothing at or below this view is searched or accumulated.
        if (this.indexStack.isFull()) {
            GrowingLogger.INSTANCE.w("ViewCrawler", "View stack is full, with not match");
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            List<View> children = new ArrayList<>(childCount);
            // The children are copied in index order, so the candidates, and the accumulate calls,
            // follow the layout's child order. A group with no children gives an empty list and
            // adds nothing.
            for (int index = 0; index <= childCount - 1; index++) {
                children.add(viewGroup.getChildAt(index));
            }
            // Only view groups and clickable leaf views are searched further
            List<View> candidates = new ArrayList<>();
            for (View child : children) {
                // This is the same as "is a group or is clickable". A non-clickable leaf child,
                // such as a plain label, is dropped here. A root that is a leaf is never filtered,
                // so it is accumulated even when it is not clickable.
                if ((child instanceof ViewGroup) || (!(child instanceof ViewGroup) && child.isClickable())) {
                    candidates.add(child);
                }
            }
            for (View child : candidates) {
                findMatchedView(child, indexKey, accumulator);
            }
        } else {
            // The count for this search's key is raised before the view is handed over.
            this.indexStack.increment(indexKey);
            accumulator.accumulate(view);
        }
    }

    public final void findTargetViewsInRoot(@NotNull View rootView, @NotNull Accumulator accumulator) {
        findMatchedView(rootView, this.indexStack.alloc(), accumulator);
        this.indexStack.free();
    }
}
