/*
 * A row view that inflates a left label and a right text field into itself. It exposes setters for
 * both texts and for the right field's hint, and a getter for the right field's text. Every
 * constructor runs init, so the children exist whether the view comes from XML or from code.
 */
package com.talritix.assistant.view.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talritix.assistant.R;

public class SugLayout extends LinearLayout {

    private TextView leftTextView;
    private TextView rightTextView;

    public SugLayout(Context context) {
        super(context);
        init(context);
    }

    public SugLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SugLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.ass_layout_sug, this);
        leftTextView = ((TextView) findViewById(R.id.tv_left));
        rightTextView = ((TextView) findViewById(R.id.tv_show));
    }

    public String getRightText() {
        // Returns the shown text as a String, which is empty when nothing is set. The hint is not
        // included.
        return rightTextView.getText().toString();
    }

    public void setHint(String hint) {
        rightTextView.setHint(hint);
    }

    public void setLeftText(String text) {
        leftTextView.setText(text);
    }

    public void setRightText(String text) {
        rightTextView.setText(text);
    }
}
