/*
 * A labelled form row for a waybill: a title, one content input, a unit label and a checkbox, all
 * inflated from layout_create_waybill_item. loadAttributes reads the XML attributes into fields,
 * and initView then applies them. contentInputType decides which input is live: the EditCancelText
 * for number, none or text input, or the AutoCompleteTextView for auto-complete, which hides the
 * edit text. Later getters and setters branch on the same type, so they read and write the input
 * in use. For the edit-text modes, a text watcher keeps either the right drawable or the clear
 * icon in step with the text.
 */
package com.talritix.manager.view.view;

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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talritix.library.widget.EditCancelText;

import java.util.ArrayList;

import talritix.manager.R;

public class CreateWaybillItemView extends LinearLayout {

    private Context context;

    private String titleText;

    TextView titleView;

    private String contentText;

    private String contentHint;

    EditCancelText contentEdit;

    private int contentInputType;

    AutoCompleteTextView autoContentView;

    private Boolean editable = true;

    private Drawable drawableRight;

    private float drawablePadding;

    private String unitText;

    TextView unitView;

    private int unitColor;

    private int unitVisible;

    private CheckBox checkBox;

    /**
     * Values matched against the contentInputType attribute; any other integer selects plain text
     * input.
     */
    public static final int TYPE_NUMBER = -1;

    public static final int TYPE_NONE = -2;

    public static final int TYPE_AUTO_COMPLETE = -3;

    /**
     * Without attributes, contentInputType stays 0, which matches none of the three constants, so
     * the row takes plain text input; editable stays true and unitVisible stays 0, the value of
     * VISIBLE.
     */
    public CreateWaybillItemView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CreateWaybillItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        loadAttributes(attrs);
        initView();
    }

    public CreateWaybillItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        loadAttributes(attrs);
        initView();
    }

    private void loadAttributes(AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CreateWaybillItemView);
        titleText = array.getString(R.styleable.CreateWaybillItemView_titleText);
        contentText = array.getString(R.styleable.CreateWaybillItemView_contentText);
        contentHint = array.getString(R.styleable.CreateWaybillItemView_contentHint);
        // A missing attribute yields -1, which equals TYPE_NUMBER, so an XML row that sets no
        // input type gets numeric input.
        contentInputType = array.getInteger(R.styleable.CreateWaybillItemView_contentInputType, -1);
        editable = array.getBoolean(R.styleable.CreateWaybillItemView_editable, true);

        unitText = array.getString(R.styleable.CreateWaybillItemView_unitText);
        unitColor = array.getInteger(R.styleable.CreateWaybillItemView_unitColor, getResources().getColor(R.color.color_333333));
        // Given straight to setVisibility in initView, so it is expected to hold one of the View
        // visibility constants.
        unitVisible = array.getInteger(R.styleable.CreateWaybillItemView_unitVisible, VISIBLE);

        drawableRight = array.getDrawable(R.styleable.CreateWaybillItemView_drawableRight);
        drawablePadding = array.getDimension(R.styleable.CreateWaybillItemView_drawablePadding, 0);
        // Recycling hands the TypedArray back, so it has to come after every read above.
        array.recycle();
    }

    private void initView() {
        // Inflation must come first, because every findViewById below searches the children it
        // adds.
        inflate(context, R.layout.layout_create_waybill_item, this);
        titleView = ((TextView)findViewById(R.id.title));
        contentEdit = ((EditCancelText) findViewById(R.id.content));
        autoContentView = (AutoCompleteTextView) findViewById(R.id.auto_content);
        unitView = ((TextView)findViewById(R.id.unit));
        checkBox = (CheckBox) findViewById(R.id.checkbox);

        if (contentInputType == TYPE_NUMBER) {
            contentEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            initTextListener();
        } else if (contentInputType == TYPE_NONE) {
            contentEdit.setInputType(InputType.TYPE_NULL);
            initTextListener();
        } else if (contentInputType == TYPE_AUTO_COMPLETE) {
            // Auto-complete mode hides the edit text, shows the dropdown input and attaches no
            // text watcher, so neither the clear icon nor the drawable refresh applies to it.
            contentEdit.setVisibility(GONE);
            autoContentView.setVisibility(VISIBLE);
            autoContentView.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            contentEdit.setInputType(InputType.TYPE_CLASS_TEXT);
            initTextListener();
        }

        titleView.setText(titleText);

        contentEdit.setText(contentText);
        if (contentInputType == TYPE_AUTO_COMPLETE) {
            autoContentView.setHint(contentHint);
            autoContentView.setFocusableInTouchMode(editable);
        } else {
            contentEdit.setHint(contentHint);
            contentEdit.setFocusableInTouchMode(editable);
        }

        if (drawableRight != null) {
            // setCompoundDrawables draws with the drawable's own bounds, which start empty, so
            // they are set to its minimum size first or nothing would show.
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            if (contentInputType == TYPE_AUTO_COMPLETE) {
                autoContentView.setCompoundDrawables(null, null, drawableRight, null);
                autoContentView.setCompoundDrawablePadding((int) drawablePadding);
            } else {
                contentEdit.setCompoundDrawables(null, null, drawableRight, null);
                contentEdit.setCompoundDrawablePadding((int) drawablePadding);

            }
        }

        unitView.setText(unitText);

        unitView.setTextColor(unitColor);

        unitView.setVisibility(unitVisible);
    }

    // re-applies the right drawable after the text changed
    Handler drawableHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only contentEdit is touched, matching initTextListener, which is attached only in
            // the edit-text modes; the no-argument Handler runs this on the looper of the thread
            // that built the view.
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            contentEdit.setCompoundDrawables(null, null, drawableRight, null);
            contentEdit.setCompoundDrawablePadding((int) drawablePadding);
        }
    };

    private void initTextListener() {
        contentEdit.init();
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (drawableRight != null) {
                    // With a right drawable, the message is posted 3 ms later so the drawable is
                    // put back after this text-change callback returns; the clear icon is not
                    // toggled in this case.
                    drawableHandler.sendEmptyMessageDelayed(1, 3);
                } else if (TextUtils.isEmpty(s.toString())) {
                    contentEdit.setClearIconVisible(false);
                } else {
                    contentEdit.setClearIconVisible(true);
                }
            }
        });
    }

    /**
     * Stops touch focus on both inputs, whichever one is shown.
     */
    public void disableFocus() {
        contentEdit.setFocusableInTouchMode(false);
        autoContentView.setFocusableInTouchMode(false);
    }

    public void setCheckBoxVisible(boolean visible) {
        checkBox.setVisibility(visible ? VISIBLE : GONE);
    }

    public void requestContentFocus() {
        contentEdit.requestFocus();
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public String getContent() {
        switch (contentInputType) {
            case TYPE_AUTO_COMPLETE:
                // Both branches trim, so " 12 " comes back as "12" and whitespace-only input as an
                // empty string.
                return autoContentView.getText().toString().trim();
            default:
                return contentEdit.getText().toString().trim();
        }
    }

    /**
     * Always reads contentEdit, whatever the type. Empty text and a lone "." give 0, "12.5" gives
     * 12.5f, and other non-numeric text makes Float.parseFloat throw NumberFormatException.
     */
    public float getContentValue() {
        float value;
        if (TextUtils.isEmpty(contentEdit.getText().toString().trim()) || contentEdit.getText().toString().trim().equals(".")) {
            value = 0;
        } else {
            value = Float.parseFloat(contentEdit.getText().toString().trim());
        }
        return value;
    }


    public void setAutoCompleteList(final ArrayList<String> items) {
        // A null list leaves the current adapter and listener in place.
        if (items != null) {
            ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, items);
            autoContentView.setAdapter(arrayAdapter);
            // Threshold 1 opens suggestions after the first typed character.
            autoContentView.setThreshold(1);
            autoContentView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Writes the chosen string into the field in place of the typed prefix.
                    autoContentView.setText((String) parent.getItemAtPosition(position));
                }
            });
            // If the user is already in the field, the new list is shown at once instead of
            // waiting for the next keystroke.
            if (autoContentView != null && autoContentView.isFocused()) {
                autoContentView.showDropDown();
            }
        }
    }

    /**
     * Only sets the edit text hint, so it has no visible effect in auto-complete mode.
     */
    public void setConentHint(String hint) {
        contentEdit.setHint(hint);
    }

    public void setContent(String content) {
        switch (contentInputType) {
            case TYPE_AUTO_COMPLETE:
                autoContentView.setText(content);
                break;
            case TYPE_NONE:
            case TYPE_NUMBER:
            default:
                contentEdit.setText(content);
                break;
        }
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener mListener) {
        checkBox.setOnCheckedChangeListener(mListener);
    }

    /**
     * Takes an OnTouchListener and attaches it to whichever input is live for the current type.
     */
    public void setOnclickListener(OnTouchListener mOnClickListener) {
        if (contentInputType == TYPE_AUTO_COMPLETE) {
            autoContentView.setOnTouchListener(mOnClickListener);
        } else {
            contentEdit.setOnTouchListener(mOnClickListener);
        }
    }

    public void setTitle(CharSequence text) {
        titleView.setText(text);
    }

    /**
     * Replaces the unit label text that was first set from the unitText attribute.
     */
    public void setWeight(String text) {
        unitView.setText(text);
    }
}
