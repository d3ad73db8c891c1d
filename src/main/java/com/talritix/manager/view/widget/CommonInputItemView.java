/*
 * Builds one input row, a title TextView beside an EditText, configured from XML attributes. Each
 * constructor stores the context, reads attributes when an AttributeSet is given, and then calls
 * setupViews. setupViews inflates the layout, binds both views and applies title, hint, content,
 * colors, keyboard type, trailing drawable and gravity. The price type also installs priceFilter,
 * which caps the integer part and keeps at most two decimals. Callers read and write the text
 * through getContent and setContent and observe touches through setTouchEvent.
 */
package com.talritix.manager.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;

/**
 * 输入行
 */

public class CommonInputItemView extends LinearLayout {
    public static final int INPUT_TYPE_TEXT = 0;
    public static final int INPUT_TYPE_NUMBER = 1;
    public static final int INPUT_TYPE_PRICE = 2;
    public static final int INPUT_TYPE_SELECT = 3;
    /**
     * Largest number of digits priceFilter lets through after the decimal point.
     */
    private static final int DECIMAL_DIGITS = 2;

    // tv_title
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    // et_content
    @BindView(R.id.et_content)
    EditText mEtContent;

    private Context context;
    private String title;
    private String content;
    private String contentHint;
    private int inputType = INPUT_TYPE_TEXT;
    /**
     * -1 means no color attribute was given, so setupViews keeps the layout's color; a supplied
     * color whose int value is -1, opaque white, is handled the same way.
     */
    private int leftColor = -1;
    private int rightColor = -1;
    // 1: content aligned right, otherwise left
    private int contentGravity = 1;

    /**
     * Without attributes, title, content and hint stay null, inputType stays text and the content
     * is right aligned.
     */
    public CommonInputItemView(Context context) {
        super(context);
        this.context = context;
        setupViews();
    }

    public CommonInputItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Must run before setupViews, which applies the fields filled here.
        readAttributes(attrs);
        setupViews();
    }

    public CommonInputItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        readAttributes(attrs);
        setupViews();
    }

    private void setupViews() {
        inflate(context, R.layout.view_common_input_item, this);
        // ButterKnife.bind fills the @BindView fields, so mTvTitle and mEtContent are usable only
        // after this call.
        ButterKnife.bind(this, this);

        mTvTitle.setText(title);
        mEtContent.setHint(contentHint);
        mEtContent.setText(content);

        // The select type shows the price_select drawable at the end, while every other type
        // clears the compound drawables. The switch below has no case for it, so it gets plain
        // text input.
        if (inputType == INPUT_TYPE_SELECT) {
            mEtContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.price_select, 0);
        } else {
            mEtContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }


        if (leftColor != -1) {
            mTvTitle.setTextColor(leftColor);
        }

        if (rightColor != -1) {
            mEtContent.setTextColor(rightColor);
        }

        switch (inputType) {
            case INPUT_TYPE_TEXT:
                mEtContent.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case INPUT_TYPE_NUMBER:
                mEtContent.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case INPUT_TYPE_PRICE:
                mEtContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                // priceFilter is a field initializer, so it is already set when the constructor
                // body reaches setupViews. Any earlier filters are replaced.
                mEtContent.setFilters(new InputFilter[]{priceFilter});
                break;
            default:
                mEtContent.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }

        if (contentGravity == 1) {
            mEtContent.setGravity(Gravity.RIGHT);
        } else {
            mEtContent.setGravity(Gravity.LEFT);
        }

        // Puts the cursor after the last character whenever the field gains focus.
        mEtContent.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mEtContent.setSelection(mEtContent.getText().length());
                }
            }
        });
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonInputItemView);
        try {
            title = ta.getString(R.styleable.CommonInputItemView_viewTitle);
            content = ta.getString(R.styleable.CommonInputItemView_viewContent);
            contentHint = ta.getString(R.styleable.CommonInputItemView_viewContentHint);
            leftColor = ta.getInt(R.styleable.CommonInputItemView_viewLeftColor, -1);
            rightColor = ta.getInt(R.styleable.CommonInputItemView_viewRightColor, -1);
            // 0 is INPUT_TYPE_TEXT.
            inputType = ta.getInt(R.styleable.CommonInputItemView_viewInputType, 0);
            contentGravity = ta.getInt(R.styleable.CommonInputItemView_viewContentGravity, 1);
        } finally {
            ta.recycle();
        }
    }

    /**
     * Returning null accepts the edit unchanged, "" rejects it, and anything else replaces the
     * inserted text. Deletions, which have an empty source, and a lone "." pass with no check.
     */
    InputFilter priceFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (!"".equals(source.toString())) {
                String temp = dest.toString();
                String[] tempStr = temp.split("\\.");

                if (!".".equals(source.toString())) {
                    // 限制小数的
                    if (tempStr.length == 1 && !temp.endsWith(".")) {
                        if (temp.length() > 6) {
                            return "";
                        }
                    } else if (temp.indexOf('.') >= 0 && dstart > temp.indexOf('.')) {
                        int lenght = temp.length() - temp.indexOf('.') - 1 - (dend - dstart) + (end - start);
                        int delta = lenght - DECIMAL_DIGITS;
                        if (delta > 0) {
                            return source.subSequence(start, Math.max(start, end - delta));
                        }
                    }
                }
            }
            return null;
        }
    };

    /**
     * 获取输入的内容
     */
    public String getContent() {
        return mEtContent.getText().toString();
    }

    /**
     * 设置输入框的内容
     */
    public void setContent(String content) {
        mEtContent.setText(content);
    }

    public interface OnInputTouchListener {
        void onTouched();
    }

    /**
     * Only ACTION_DOWN reaches the listener, which must be non-null; returning false leaves the
     * EditText's own touch handling in place. A later call replaces the earlier touch listener.
     */
    public void setTouchEvent(final OnInputTouchListener listener) {
        mEtContent.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        listener.onTouched();
                        break;
                }
                return false;
            }
        });
    }
}
