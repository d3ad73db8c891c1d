/*
 * Builds one form row with optional divider lines, optional left and right icons, optional
 * right-side text and a content field chosen by inputType. When an AttributeSet is given,
 * readAttributes fills the fields that setupViews applies after inflating and binding. For
 * INPUT_TYPE_AUTO_COMPLETE the EditText is hidden and an AutoCompleteTextView is shown, which
 * setAutoCompleteList fills with suggestions. getContent, setContent and setHint switch on the
 * same inputType to use the visible field. addContentWatcher and setContentTouchListener always
 * target the EditText.
 */
package com.talritix.manager.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;

import java.util.ArrayList;

/**
 * 创建调车单
 */

public class CreateShuntingItemView extends LinearLayout {

    public static final int INPUT_TYPE_TEXT = 0;
    public static final int INPUT_TYPE_NUMBER = 1;
    public static final int INPUT_TYPE_DECIMAL = 2;
    public static final int INPUT_TYPE_READONLY = 3;
    /**
     * setupViews swaps the EditText for mAutoContent for this type.
     */
    public static final int INPUT_TYPE_AUTO_COMPLETE = 4;


    // v_up_line
    @BindView(R.id.v_up_line)
    View mVUpLine;
    // iv_left
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    // v_down_line
    @BindView(R.id.v_down_line)
    View mVDownLine;
    // et_content
    @BindView(R.id.et_content)
    EditText mEtContent;
    // auto_content
    @BindView(R.id.auto_content)
    AutoCompleteTextView mAutoContent;
    // tv_right
    @BindView(R.id.tv_right)
    TextView mTvRight;
    // iv_right
    @BindView(2131493984)
    ImageView mIvRight;
    // right
    @BindView(R.id.right)
    LinearLayout llRight;

    private Context context;
    /**
     * Both lines start hidden; setupViews uses INVISIBLE, so a hidden line still takes its space.
     */
    private boolean upLineVisible = false;
    private boolean downLineVisible = false;
    /**
     * Null when the icon attribute is absent; the matching ImageView is then GONE and takes no
     * space.
     */
    private Drawable leftIcon;
    private Drawable rightIcon;
    private int inputType = INPUT_TYPE_TEXT;
    /**
     * These "" defaults hold only when no AttributeSet is read; TypedArray.getString returns null
     * for an absent attribute and overwrites them.
     */
    private String content = "";
    private String hint = "";
    private int contentColor;
    private int hintColor;

    public CreateShuntingItemView(Context context) {
        super(context);
        this.context = context;
        // Needed because readAttributes is skipped here; an unset int field would be 0, a fully
        // transparent color.
        contentColor = getResources().getColor(R.color.color_333333);
        hintColor = getResources().getColor(R.color.color_999999);
        setupViews();
    }

    public CreateShuntingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Must run before setupViews, which applies the fields filled here.
        readAttributes(attrs);
        setupViews();
    }

    public CreateShuntingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        readAttributes(attrs);
        setupViews();
    }

    private void setupViews() {
        inflate(context, R.layout.view_create_shunting_item, this);
        // Fills the @BindView fields from the inflated layout; none of them may be used before
        // this.
        ButterKnife.bind(this, this);

        mVUpLine.setVisibility(upLineVisible ? View.VISIBLE : View.INVISIBLE);
        mVDownLine.setVisibility(downLineVisible ? View.VISIBLE : View.INVISIBLE);

        if (leftIcon == null) {
            mIvLeft.setVisibility(View.GONE);
        } else {
            mIvLeft.setVisibility(View.VISIBLE);
            mIvLeft.setImageDrawable(leftIcon);
        }

        if (rightIcon == null) {
            mIvRight.setVisibility(View.GONE);
        } else {
            mIvRight.setVisibility(View.VISIBLE);
            mIvRight.setImageDrawable(rightIcon);
        }

        // With the single-context constructor no attributes are read, so content and hint stay ""
        // and both colors keep the defaults set in that constructor.
        mEtContent.setText(content);
        mEtContent.setHint(hint);

        mEtContent.setTextColor(contentColor);
        mEtContent.setHintTextColor(hintColor);

        switch (inputType) {
            case INPUT_TYPE_TEXT:
                mEtContent.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case INPUT_TYPE_NUMBER:
                mEtContent.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case INPUT_TYPE_DECIMAL:
                mEtContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case INPUT_TYPE_READONLY:
                mEtContent.setInputType(InputType.TYPE_NULL);
                break;
            // Only the hint is copied to mAutoContent; the content text and both colors stay on
            // the hidden EditText.
            case INPUT_TYPE_AUTO_COMPLETE:
                mEtContent.setVisibility(GONE);
                mAutoContent.setVisibility(VISIBLE);
                mAutoContent.setHint(hint);
                mAutoContent.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            default:
                mEtContent.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CreateShuntingItemView);
        try {
            content = ta.getString(R.styleable.CreateShuntingItemView_shuntingContent);
            hint = ta.getString(R.styleable.CreateShuntingItemView_shuntingContentHint);
            // Colors are read with getInt, falling back to the same resources the single-context
            // constructor uses.
            contentColor = ta.getInt(R.styleable.CreateShuntingItemView_shuntingContentColor, getResources().getColor(R.color.color_333333));
            hintColor = ta.getInt(R.styleable.CreateShuntingItemView_shuntingContentHintColor, getResources().getColor(R.color.color_999999));

            leftIcon = ta.getDrawable(R.styleable.CreateShuntingItemView_shuntingLeftIcon);
            rightIcon = ta.getDrawable(R.styleable.CreateShuntingItemView_shuntingRightIcon);

            // 0 is INPUT_TYPE_TEXT; values outside 0 to 4 fall to the switch default, plain text.
            inputType = ta.getInt(R.styleable.CreateShuntingItemView_shuntingInputType, 0);
            upLineVisible = ta.getBoolean(R.styleable.CreateShuntingItemView_shuntingLeftUpLineVisible, false);
            downLineVisible = ta.getBoolean(R.styleable.CreateShuntingItemView_shuntingLeftDownLineVisible, false);
        } finally {
            ta.recycle();
        }
    }


    /**
     * Attaches to the EditText only, so in auto-complete mode it sees none of the typing in the
     * visible field.
     */
    public void addContentWatcher(TextWatcher watcher) {
        mEtContent.addTextChangedListener(watcher);
    }

    /**
     * 获取内容
     */
    public String getContent() {
        // Reads mAutoContent in auto-complete mode and the EditText for every other type,
        // read-only included.
        switch (inputType) {
            case INPUT_TYPE_AUTO_COMPLETE:
                return mAutoContent.getText().toString();
            default:
                return mEtContent.getText().toString();
        }
    }

    /**
     * 设置自动补充的数据列表
     * @param items 数据列表
     */
    public void setAutoCompleteList(final ArrayList<String> items) {
        // A null list is ignored and the current suggestions stay. Each call replaces the adapter
        // and the item listener, and threshold 1 starts suggesting after one typed character.
        if (items != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this.getContext(), android.R.layout.simple_list_item_1, items);
            mAutoContent.setAdapter(adapter);
            mAutoContent.setThreshold(1);
            mAutoContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The chosen suggestion becomes the field's whole text.
                    mAutoContent.setText((String) parent.getItemAtPosition(position));
                }
            });

            // If the field already has focus, the drop-down opens at once so the new list shows
            // without more typing.
            if (mAutoContent != null && mAutoContent.isFocused()) {
                mAutoContent.showDropDown();
            }
        }
    }

    /**
     * 设置内容
     */
    public void setContent(String content) {
        // Writes whichever field setupViews made visible for the input type.
        switch (inputType) {
            case INPUT_TYPE_AUTO_COMPLETE:
                mAutoContent.setText(content);
                break;
            default:
                mEtContent.setText(content);
                break;
        }
    }

    /**
     * Only ACTION_DOWN reaches the listener, which must be non-null; returning false leaves the
     * EditText's own handling in place. It is set on the EditText even when that field is hidden
     * in auto-complete mode.
     */
    public void setContentTouchListener(final OnShuntingTouchListener listener) {
        mEtContent.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        listener.onTouched();
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Like setContent, writes to the field that is visible for the input type.
     */
    public void setHint(String hint) {
        switch (inputType) {
            case INPUT_TYPE_AUTO_COMPLETE:
                mAutoContent.setHint(hint);
                break;
            default:
                mEtContent.setHint(hint);
                break;
        }
    }

    /**
     * Makes the right text visible along with setting it.
     */
    public void setRightText(String text) {
       mTvRight.setText(text);
        mTvRight.setVisibility(VISIBLE);
    }

    /**
     * Used by both setContentTouchListener and setRightTouchListener.
     */
    public interface OnShuntingTouchListener {
        void onTouched();
    }

    /**
     * Set on the llRight container; only ACTION_DOWN reaches the listener, and returning false
     * passes the touch on.
     */
    public void setRightTouchListener(final OnShuntingTouchListener listener) {
        llRight.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        listener.onTouched();
                        break;
                }
                return false;
            }
        });
    }
}
