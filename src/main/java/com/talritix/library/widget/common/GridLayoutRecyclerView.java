/*
 * A RecyclerView that always installs a vertical GridLayoutManager with four columns, whichever
 * constructor is used. Callers only need to set an adapter; calling setLayoutManager later
 * replaces the grid.
 */
package com.talritix.library.widget.common;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 自定义的GridLayout RecyclerView
 *
 */

public class GridLayoutRecyclerView extends RecyclerView {

    private GridLayoutManager layoutManager;

    public GridLayoutRecyclerView(Context context) {
        super(context);
        init();
    }

    public GridLayoutRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GridLayoutRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The span count of 4 is fixed; no attribute or setter changes it.
        layoutManager = new GridLayoutManager(getContext(), 4);
        this.setLayoutManager(layoutManager);
    }

}
