/*
 * Expandable list that measures itself to the full height of its content rather than to a
 * scrolling window, so it can sit inside another scrolling parent.
 */
package com.talritix.manager.view.widget.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * ExpandableListView 自适应高度
 */
public class AutoHeightExpandableListView extends ExpandableListView {

    public AutoHeightExpandableListView(
            Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    public AutoHeightExpandableListView(
            Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoHeightExpandableListView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the mode in the top two bits, so Integer.MAX_VALUE >> 2 is the largest
        // size that still fits. AT_MOST with that bound lets the list grow as tall as all its
        // rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
