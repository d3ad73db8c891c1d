/*
 * Auto-complete field that always shows its suggestions. Filtering is allowed for any text, even
 * empty text, and gaining focus runs a filter on the current text and opens the drop-down at once.
 * The threshold is kept in this class; negative values are raised to zero.
 */
package com.talritix.manager.view.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

public class InstantAutoComplete extends AutoCompleteTextView {
	/**
	 * Read back by getThreshold; enoughToFilter does not look at it.
	 */
	private int threshold;
	
	public InstantAutoComplete(Context context) {
		super(context);
	}
    public InstantAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InstantAutoComplete(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean enoughToFilter() {
        // Always true, so even an empty field passes the filter check.
        return true;
    }
    
    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        // Filtering is skipped while no filter is available, for example before a filterable
        // adapter is set.
        if (getFilter() != null) {
           super.performFiltering(text, keyCode);
        }
    }
    
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // A popup can only be shown on a view attached to a window, so the window token is checked
        // first.
        if (getWindowToken() != null && focused) {
            performFiltering(getText(), 0);// 搜索所有结果
            showDropDown();
        }
    };
    
	@Override
	public void setThreshold(int threshold) {
	    if (threshold < 0) {
	    	// A negative value such as -3 is stored as 0.
	    	threshold = 0;
	    }
	    this.threshold = threshold;
	}
	
	@Override
	public int getThreshold() {
	    return threshold;
	}
}
