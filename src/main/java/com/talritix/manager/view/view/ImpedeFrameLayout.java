/*
 * Frame layout that can cut its children off from touch input. While the flag set through
 * setImpedeChildrenTouch is true, the layout intercepts every touch event, so its children receive
 * none.
 */
package com.talritix.manager.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class ImpedeFrameLayout extends FrameLayout {

	private boolean impedeChildrenTouch;
	
	public ImpedeFrameLayout(Context context) {
		super(context);
	}
	
	public ImpedeFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ImpedeFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning true claims the gesture for this layout; returning false, the default, lets
		// events reach the children.
		return impedeChildrenTouch;
	}
	
	public void setImpedeChildrenTouch(boolean impedeChildrenTouch) {
		this.impedeChildrenTouch = impedeChildrenTouch;
	}
}
