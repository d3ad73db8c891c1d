/*
 * A SeekBar that only displays progress: it ignores every touch, so its value changes only from
 * code. All constructors chain into the three-argument one, which applies fixed horizontal
 * padding.
 */
package com.talritix.assistant.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.talritix.library.util.DisplayUtil;

public class NoSlideSeekBar extends SeekBar {
    /**
     * Chains through the three-argument constructor so initPadding always runs.
     */
    public NoSlideSeekBar(Context context) {
        this(context, null);
    }

    public NoSlideSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public NoSlideSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPadding();
    }

    private void initPadding() {
        // This runs after the superclass constructor, so the 13 dp left and right padding replaces
        // any horizontal padding set in XML, and vertical padding is set to 0.
        setPadding(DisplayUtil.dp2px(getContext(), 13), 0, DisplayUtil.dp2px(getContext(), 13), 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Ignore all touches so the user cannot drag the thumb
        return false;
    }
}
