/*
 * An EditText that shows a clear icon on its right while it has focus and holds text, and empties
 * the field when that icon is tapped. It registers itself as its own focus and text listener. An
 * outside focus listener is stored and called after the icon is updated, rather than replacing the
 * internal one. The icon is shown by swapping the right compound drawable in and out, so whether
 * it is drawn is read back from the compound drawables.
 */
package com.talritix.library.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 带清除按钮的输入框：获得焦点且有内容时右侧显示清除图标，点它清空内容
 */
public class EditCancelText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    private Drawable clearDrawable;

    private OnFocusChangeListener focusChangeListener;

    private boolean hasFocus;

    public EditCancelText(Context context) {
        super(context);
        init();
    }

    public EditCancelText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditCancelText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 取右侧图标（没有时用默认清除图标）作为清除按钮，并开始跟踪焦点和内容
     */
    public void init() {
        // A right drawable set in XML becomes the clear icon. hasFocus is false at this point, so
        // the call at the end removes the icon until the field gains focus.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        }
        if (clearDrawable != null) {
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        super.setOnFocusChangeListener(this);
        // Removing first stops a repeated init call from adding the watcher twice.
        removeTextChangedListener(this);
        addTextChangedListener(this);
        setClearIconVisible(hasFocus && getText() != null && getText().length() > 0);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        this.focusChangeListener = l;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Passes only while the icon is shown. The hit area runs from the start of the right
        // padding, which holds the icon plus its drawable padding, to the inner padding edge.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                    && event.getX() < (getWidth() - getPaddingRight());
            if (touchable) {
                // Clearing triggers onTextChanged, which hides the icon; the event still goes to
                // the superclass afterwards.
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText() != null && getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
        if (focusChangeListener != null) {
            focusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    public void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearDrawable : null;
        Drawable[] drawables = getCompoundDrawables();
        // The left, top and bottom drawables are kept, and only the right one changes.
        setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
