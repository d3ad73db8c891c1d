/*
 * Builds one waybill form row from a title, an editable content field and a unit label, inflated
 * from a layout and configured from the CreateWaybillItemView XML attributes. The constructors
 * that take attributes read them into fields first and only then call initView, which applies them
 * to the child views, so that order must hold. A text watcher on the field toggles its clear icon,
 * or, when a right drawable is configured, posts to the handler so the handler puts that drawable
 * back on the field. Callers read the entry as a trimmed string or a float, and can read or
 * replace the unit text.
 */
package com.talritix.assistant.view.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talritix.assistant.R;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.EditCancelText;

public class CreateWaybillItemView extends LinearLayout {

    private Context context;

    private String titleText;
    private String contentText;
    private String contentHint;
    private float reservedSize;
    private float reservedPadding;
    private String unitText;
    private int unitColor;
    private int unitVisible;
    private int inputType;
    private Boolean editable;

    private Drawable drawableRight;
    private float drawablePadding;
    private Drawable unitDrawableRight;
    private float unitDrawablePadding;

    TextView titleView;
    EditCancelText contentView;
    TextView unitView;

    /**
     * No attributes are read here, so inputType stays 0 and the field takes plain text. Every
     * string and both drawables stay null, unitColor is 0 (fully transparent) and unitVisible is
     * 0, which equals View.VISIBLE.
     */
    public CreateWaybillItemView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    @SuppressWarnings("ResourceType")
    public CreateWaybillItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        loadAttributes(attrs);
        initView();
    }

    @SuppressWarnings("ResourceType")
    public CreateWaybillItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        loadAttributes(attrs);
        initView();
    }

    /**
     * Missing attributes fall back to the defaults given here: inputType -1, editable true,
     * unitColor the ass_text_primary color, unitVisible VISIBLE, and padding 0. Missing strings
     * and drawables come back null.
     */
    private void loadAttributes(AttributeSet attrs){
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CreateWaybillItemView);
        titleText = a.getString(R.styleable.CreateWaybillItemView_titleText);
        contentText = a.getString(R.styleable.CreateWaybillItemView_contentText);
        contentHint = a.getString(R.styleable.CreateWaybillItemView_contentHint);
        inputType = a.getInteger(R.styleable.CreateWaybillItemView_contentInputType, -1);
        editable = a.getBoolean(R.styleable.CreateWaybillItemView_editable, true);
        unitText = a.getString(R.styleable.CreateWaybillItemView_unitText);
        unitColor = a.getInteger(R.styleable.CreateWaybillItemView_unitColor, getResources().getColor(R.color.ass_text_primary));
        unitVisible = a.getInteger(R.styleable.CreateWaybillItemView_unitVisible, View.VISIBLE);
        drawableRight = a.getDrawable(R.styleable.CreateWaybillItemView_drawableRight);
        drawablePadding = a.getDimension(R.styleable.CreateWaybillItemView_drawablePadding, 0);

        unitDrawableRight = a.getDrawable(R.styleable.CreateWaybillItemView_unitDrawableRight);
        unitDrawablePadding = a.getDimension(R.styleable.CreateWaybillItemView_unitDrawablePadding, 0);
        a.recycle();
    }

    private void initView(){
        // Inflating with this view as the root attaches the row's children directly under this
        // LinearLayout, which is why findViewById below can find them.
        inflate(context, R.layout.ass_layout_create_waybill_item, this);

        titleView = (TextView) findViewById(R.id.title);
        contentView = (EditCancelText) findViewById(R.id.content);
        unitView = (TextView) findViewById(R.id.unit);
        // The attribute code selects the input type: -1 (the default) gives decimal numbers, -2
        // gives TYPE_NULL, and any other value gives plain text.
        if (inputType == -1) {
            contentView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else if (inputType == -2) {
            contentView.setInputType(InputType.TYPE_NULL);
        } else {
            contentView.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        titleView.setText(titleText);
        contentView.init();
        contentView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (drawableRight != null) {
                    // Sends message 1 after 3 ms. The handler ignores the message code and always
                    // reinstalls drawableRight on the field.
                    handler.sendEmptyMessageDelayed(1, 3);
                } else {
                    if (TextUtils.isEmpty(s.toString())) {
                        contentView.setClearIconVisible(false);
                    } else {
                        contentView.setClearIconVisible(true);
                    }
                }
            }
        });
        // The text is set after the watcher is registered, so the watcher also runs for the
        // initial text and the icon state matches it from the start.
        contentView.setText(contentText);
        contentView.setHint(contentHint);

        unitView.setText(unitText);
        unitView.setTextColor(unitColor);
        unitView.setVisibility(unitVisible);

        if (unitDrawableRight != null) {
            // A compound drawable needs bounds before setCompoundDrawables will draw it. Here the
            // bounds are the drawable's minimum size.
            unitDrawableRight.setBounds(0, 0, unitDrawableRight.getMinimumWidth(), unitDrawableRight.getMinimumHeight());
            unitView.setCompoundDrawables(null, null, unitDrawableRight, null);
            unitView.setCompoundDrawablePadding((int) unitDrawablePadding);
        }
    }

    public void requestContentFocus() {
        contentView.requestFocus();
    }
    public void addContentWatcher(TextWatcher watcher) {
        contentView.addTextChangedListener(watcher);
    }

    public String getContent() {
        return contentView.getText().toString().trim();
    }

    /**
     * Empty text, or a lone "." that decimal input allows partway through typing, returns 0
     * without parsing. Any other text is trimmed and passed to NumberUtils.parseNumber; for
     * example, " 12.5 " gives 12.5f.
     */
    public float getContentValue() {
        if (TextUtils.isEmpty(contentView.getText().toString().trim()) ||
                contentView.getText().toString().trim().equals(".")) {
            return 0;
        } else {
            return NumberUtils.parseNumber(contentView.getText().toString().trim()).floatValue();
        }
    }

    /**
     * Returns the unit label's text untrimmed. setWeight replaces it.
     */
    public String getWeight() {
        return unitView.getText().toString();
    }

    public void setConentHint(String hint) {
        contentView.setHint(hint);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    /**
     * Despite its name, this installs a touch listener on the content field, not a click listener.
     */
    public void setOnclickListener(OnTouchListener listener) {
        contentView.setOnTouchListener(listener);
    }

    public void setUnitOnclickListener(OnTouchListener listener) {
        unitView.setOnTouchListener(listener);
    }

    public void setWeight(String weight) {
        unitView.setText(weight);
    }


    /**
     * The handler is created on the thread that builds the view, so messages run on that thread's
     * looper. Messages are only sent when drawableRight is non-null, and handleMessage relies on
     * that.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            contentView.setCompoundDrawables(null, null, drawableRight, null);
            contentView.setCompoundDrawablePadding((int) drawablePadding);
        }
    };
}
