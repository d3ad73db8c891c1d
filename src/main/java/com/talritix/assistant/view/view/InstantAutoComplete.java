/*
 * An autocomplete text field that filters regardless of how much has been typed, so the suggestion
 * list opens as soon as the field gains focus, even when it is empty.
 */
package com.talritix.assistant.view.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

public class InstantAutoComplete extends AutoCompleteTextView {

    public InstantAutoComplete(Context context) {
        super(context);
    }

    public InstantAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InstantAutoComplete(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean enoughToFilter() {
        return true;
    }

    /**
     * This stores the value itself instead of relying on the superclass. Since enoughToFilter
     * always returns true, the threshold no longer decides when filtering starts.
     */
    private int threshold;

    @Override
    public int getThreshold() {
        return threshold;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // The dropdown needs an attached window, so this is skipped while getWindowToken() is
        // null. It filters the current text immediately so the list holds suggestions before
        // showDropDown runs.
        if(getWindowToken() != null && focused) {
            performFiltering(getText(), 0);
            showDropDown();
        }
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        // The superclass filters through getFilter(), so when no filter is available, for example
        // before an adapter is set, filtering is skipped entirely.
        if(getFilter() != null) {
            super.performFiltering(text, keyCode);
        }
    }

    @Override
    public void setThreshold(int threshold) {
        // Negative values are clamped to 0.
        this.threshold = threshold < 0 ? 0 : threshold;
    }

}
