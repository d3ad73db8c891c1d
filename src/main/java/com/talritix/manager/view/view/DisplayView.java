/*
 * A two-column key and value row. Each constructor inflates display_view into this layout and then
 * binds the two TextViews, so every setter can be called right after construction. The remaining
 * methods pass text, colour, size and padding through to one of the two views, and getValueTv
 * reads the value text back.
 */
package com.talritix.manager.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import talritix.manager.R;

public class DisplayView extends LinearLayout {

    private TextView keyView;

    private TextView valueView;

    public DisplayView(Context context) {
        super(context);
        // Inflation must come before bindViews, whose lookups search the children that inflation
        // adds.
        LayoutInflater.from(getContext()).inflate(R.layout.display_view, this);
        bindViews();
    }

    public DisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.display_view, this);
        bindViews();
    }

    public DisplayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(getContext()).inflate(R.layout.display_view, this);
        bindViews();
    }

    private void bindViews() {
        keyView = (TextView) this.findViewById(R.id.display_key);
        valueView = (TextView) this.findViewById(R.id.display_value);
    }

    public void setValuePadding(int left, int top, int right, int bottom) {
        valueView.setPadding(left, top, right, bottom);
    }

    public void setKeyPadding(int left, int top, int right, int bottom) {
        keyView.setPadding(left, top, right, bottom);
    }

    public String getValueTv() {
        return valueView.getText().toString();
    }

    public void setKeyTextColor(int color) {
        keyView.setTextColor(color);
    }

    public void setKeyTextSize(float size) {
        // The size goes to TextView.setTextSize, which treats it as scaled pixels;
        // setValueTextSize works the same way.
        keyView.setTextSize(size);
    }

    public void setKeyTv(String text) {
        keyView.setText(text);
    }

    public void setValueTextColor(int color) {
        valueView.setTextColor(color);
    }

    public void setValueTextSize(float size) {
        valueView.setTextSize(size);
    }

    public void setValueTv(String text) {
        valueView.setText(text);
    }

}
