/*
 * A HorizontalScrollView that copies each change of its own scroll position to one linked view
 * through scrollTo.
 */
package com.talritix.assistant.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

public class SyncHorizontalScrollView extends HorizontalScrollView {

    /**
     * While null, scrolling is not mirrored anywhere.
     */
    private View linkedView;


    public SyncHorizontalScrollView(Context context) {
        super(context);

    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);


    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {


        // When two views are linked to each other the scroll echoes back, but the echo stops
        // because View.scrollTo does nothing once the position is already current.
        super.onScrollChanged(l, t, oldl, oldt);
        if (linkedView != null) {
            linkedView.scrollTo(l, t);
        }

    }

    public void setScrollView(View scrollView) {
        linkedView = scrollView;
    }

}
