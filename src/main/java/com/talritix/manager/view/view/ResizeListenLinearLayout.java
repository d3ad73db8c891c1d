/*
 * Layout that reports a soft keyboard opening or closing by watching its own height. On each size
 * change in portrait, a height change of at least 70 dp counts as a keyboard event: a shrink means
 * shown and a growth means hidden. In landscape it always reports hidden.
 */
package com.talritix.manager.view.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Display;
import android.widget.LinearLayout;

public class ResizeListenLinearLayout extends LinearLayout {

/**
 * Called without a null check, so it must be set before the first size change.
 */
SizeChangeListener sizeChangeListener = null;
    
    public ResizeListenLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ResizeListenLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizeListenLinearLayout(Context context) {
        super(context);
    }
    
    
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    	// The context must be an Activity for this cast to work.
    	Display display = ((Activity) getContext()).getWindowManager()
    	        .getDefaultDisplay();
    	if (display.getWidth() > display.getHeight()) {
    		sizeChangeListener.onKeyboardHidden();
    	} else {
            // 70 dp in pixels; at density 3 this is 210 px, so a change of 300 px counts and a
            // change of 100 px is ignored.
            int minDiff=  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getContext().getResources().getDisplayMetrics());
            if(Math.abs(h - oldh) >= minDiff ) {
    	    	// h < oldh 键盘弹出
    	    	// h > oldh 键盘收起
    	    	if (h < oldh) {
    	    		sizeChangeListener.onKeyboardShown();
    	    	} else {
    	    		sizeChangeListener.onKeyboardHidden();
    	    	}
    	    }
    	}
    	
    }
    
    
    public void setSizeChangeCallBack(SizeChangeListener listener) {
    	sizeChangeListener = listener;
    }
    
    public interface SizeChangeListener {
    	public void onKeyboardShown();
    	public void onKeyboardHidden();
    }

}
