/*
 * Works like the phone form row (title, content field and unit label) but adds a paid checkbox,
 * and is inflated from a pad layout while reading the same CreateWaybillItemView attribute set.
 * Attributes are loaded into fields before initView applies them to the children. Edits to the
 * field either toggle its clear icon or, when a right drawable is set, post to the handler to
 * reinstall that drawable. Checkbox changes are forwarded to an optional OnCheckChangeListener.
 * Beyond the phone row, callers can hide the field or the checkbox, change the input type at
 * runtime, remove content watchers and reach the field itself.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talritix.assistant.R;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.EditCancelText;

public class CreateWaybillItemViewForPad extends LinearLayout {

    private Context context;

    private String titleText;
    private String contentText;
    private String contentHint;
    private float reservedSize;
    private float reservedPadding;
    private String unitText;
    private int unitColor;
    private int unitVisible;
    /**
     * This holds an attribute code, not an InputType constant; initView maps it.
     */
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
     * Found in the pad layout under cb_paid. Its state reaches callers only through checkListener.
     */
    CheckBox paidCheckBox;

    /**
     * No attributes are read, so inputType stays 0 (plain text input), all strings and drawables
     * are null, unitColor is 0 (transparent) and unitVisible is 0 (VISIBLE).
     */
    public CreateWaybillItemViewForPad(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    @SuppressWarnings("ResourceType")
    public CreateWaybillItemViewForPad(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        loadAttributes(attrs);
        initView();
    }

    @SuppressWarnings("ResourceType")
    public CreateWaybillItemViewForPad(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        loadAttributes(attrs);
        initView();
    }

    /**
     * This reads the same styleable as CreateWaybillItemView, so both rows accept identical XML
     * attributes. Absent attributes take the defaults given here, and absent strings and drawables
     * are null.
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
        inflate(context, R.layout.ass_layout_create_waybill_item_for_pad, this);

        titleView = (TextView) findViewById(R.id.title);
        contentView = (EditCancelText) findViewById(R.id.content);
        unitView = (TextView) findViewById(R.id.unit);
        paidCheckBox = (CheckBox) findViewById(R.id.cb_paid);
        // Code -1 (the default) gives decimal number input, -2 gives TYPE_NULL, and anything else
        // gives plain text. setContentInputType can later override this with a real InputType
        // value.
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
                    // Message 1 is delayed 3 ms. handleMessage ignores the code and puts
                    // drawableRight back as the field's only compound drawable.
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
        // The text is set after the watcher is registered, so the initial text already runs
        // through the icon logic.
        contentView.setText(contentText);
        contentView.setHint(contentHint);

        unitView.setText(unitText);
        unitView.setTextColor(unitColor);
        unitView.setVisibility(unitVisible);

        if (unitDrawableRight != null) {
            // The drawable is sized to its minimum dimensions because setCompoundDrawables draws
            // only drawables that have bounds.
            unitDrawableRight.setBounds(0, 0, unitDrawableRight.getMinimumWidth(), unitDrawableRight.getMinimumHeight());
            unitView.setCompoundDrawables(null, null, unitDrawableRight, null);
            unitView.setCompoundDrawablePadding((int) unitDrawablePadding);
        }

        paidCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The listener is optional. Toggles made before setOnCheckChangeListener, or while
                // it is null, reach no one.
                if (checkListener != null) {
                    checkListener.onCheckChanged(isChecked);
                }
            }
        });
    }

    public void requestContentFocus() {
        contentView.requestFocus();
    }
    public void addContentWatcher(TextWatcher watcher) {
        contentView.addTextChangedListener(watcher);
    }

    /**
     * Despite the parameter name, true shows the checkbox and false removes it from layout with
     * GONE.
     */
    public void setPaidVisible(boolean isPad){
        paidCheckBox.setVisibility(isPad ? View.VISIBLE : View.GONE);
    }

    /**
     * Counterpart to addContentWatcher. The internal icon watcher added in initView is never
     * removed by this.
     */
    public void removeContentWatcher(TextWatcher watcher) {
        contentView.removeTextChangedListener(watcher);
    }

    /**
     * GONE, not INVISIBLE, so a hidden field also gives up its space in the row.
     */
    public void setContentVisible(boolean isPad){
        contentView.setVisibility(isPad ? View.VISIBLE : View.GONE);
    }

    public String getContent() {
        return contentView.getText().toString().trim();
    }

    /**
     * Returns 0 for empty text or a lone "." that decimal entry allows. Otherwise the trimmed text
     * is parsed by NumberUtils.parseNumber; for example, "8." gives 8.0f if the parser accepts it.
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
     * Hands out the live field, so callers can change it beyond what this class's setters cover.
     */
    public EditText getContentView() {
        return contentView;
    }

    public String getWeight() {
        return unitView.getText().toString();
    }
    /**
     * Setting the state programmatically also fires checkListener when the state actually changes.
     */
    public void setChecked(boolean isChecked) {
        paidCheckBox.setChecked(isChecked);
    }

    public void setConentHint(String hint) {
        contentView.setHint(hint);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    /**
     * Takes a real InputType value and bypasses the -1/-2 attribute mapping.
     */
    public void setContentInputType(int type) {
        contentView.setInputType(type);
    }

    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        this.checkListener = listener;
    }

    /**
     * Installs a touch listener, not a click listener, on the content field.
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
     * The handler is bound to the looper of the thread that creates the view. It assumes
     * drawableRight is non-null, which holds because only the watcher sends to it, and only in
     * that case.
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

    /**
     * Set via setOnCheckChangeListener, and checked for null before each use.
     */
    private OnCheckChangeListener checkListener;
    public interface OnCheckChangeListener {
        void onCheckChanged(boolean isChecked);
    }
}
