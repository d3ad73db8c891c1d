/*
 * A FrameLayout that, once setImpedeChildrenTouch(true) is called, claims every touch event before
 * its children see one, blocking input to everything inside it.
 */
package com.talritix.assistant.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class ImpedeFrameLayout extends FrameLayout{

    public ImpedeFrameLayout(Context context) {
        super(context);
    }

    public ImpedeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImpedeFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean impedeChildrenTouch;

    /**
     * Returning true steals the gesture: children get no further events, and a child already
     * mid-gesture receives a cancel. When false (the default), events pass through as normal.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return impedeChildrenTouch;
    }

    public void setImpedeChildrenTouch(boolean impedeChildrenTouch) {
        this.impedeChildrenTouch = impedeChildrenTouch;
    }
}
