/*
 * Builds a form row with a title, an optional subtitle, a right-hand text with a hint, an optional
 * checkbox, an arrow icon and a divider, configured from the CreateOrder XML attributes or through
 * setters. The constructors read the attributes first, then initViews inflates the layout, binds
 * the views and pushes the stored values into them. The require flag changes only the hint: when
 * it is set, the hint gets a red "* " prefix, and when it is cleared, asterisks are stripped from
 * the hint. The getters read the views' current state rather than the stored fields.
 */
package com.talritix.assistant.view.activity.order.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;

public class CreateOrderTextText extends LinearLayout {

    @BindView(R2.id.tv_left)
    TextView mTvLeft;
    @BindView(R2.id.tv_sub_left)
    TextView mTvSubLeft;
    @BindView(R2.id.tv_right)
    TextView mTvRight;
    @BindView(R2.id.iv_right)
    ImageView mIvRight;
    @BindView(R2.id.cb_left)
    CheckBox mCbLeft;
    @BindView(R2.id.fl_margin_line)
    FrameLayout mFlMarginLine;


    /**
     * Only drives the hint marker; nothing here blocks an empty value.
     */
    private boolean require;
    private boolean rightArrowShow;
    private boolean marginLine;

    private String title;
    private String subTitle;
    /**
     * Applied to the right text once at startup; later reads go through getContent on the view.
     */
    private String content;
    private String hideText;
    private String checkContent;

    public CreateOrderTextText(Context context) {
        super(context);

        // Without attributes every string stays null and every flag false, so the checkbox,
        // subtitle, arrow and divider end up hidden.
        initViews();
    }

    public CreateOrderTextText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes must be read before initViews, which copies them into the views.
        readAttributes(attrs);
        initViews();
    }

    public CreateOrderTextText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.ass_view_create_order_text_text, this);
        ButterKnife.bind(this, this);

        mTvLeft.setText(title);
        mTvRight.setText(content);

        if (TextUtils.isEmpty(hideText)) {

            // A missing hint attribute arrives as null. Replacing it with an empty string gives
            // setHide and setRightTextHideRequire a non-null string to test for "*".
            hideText = "";
        }

        setHide(hideText);

        mIvRight.setVisibility(rightArrowShow ? View.VISIBLE : View.GONE);
        mCbLeft.setVisibility(TextUtils.isEmpty(checkContent) ? View.GONE : View.VISIBLE);
        mCbLeft.setText(checkContent);
        mFlMarginLine.setVisibility(marginLine ? View.VISIBLE : View.GONE);
        mTvSubLeft.setVisibility(TextUtils.isEmpty(subTitle) ? View.GONE : View.VISIBLE);
        mTvSubLeft.setText(subTitle);
    }

    private void readAttributes(AttributeSet attrs) {

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CreateOrder);
        title = typedArray.getString(R.styleable.CreateOrder_createTitle);
        subTitle = typedArray.getString(R.styleable.CreateOrder_createSubTitleSelect);
        content = typedArray.getString(R.styleable.CreateOrder_createContent);
        checkContent = typedArray.getString(R.styleable.CreateOrder_createCheckContent);
        hideText = typedArray.getString(R.styleable.CreateOrder_createHid);

        require = typedArray.getBoolean(R.styleable.CreateOrder_createRequire, false);
        rightArrowShow = typedArray.getBoolean(R.styleable.CreateOrder_createIvRightShow, false);
        marginLine = typedArray.getBoolean(R.styleable.CreateOrder_createMarginLine, false);

        // recycle releases the TypedArray, so it must not be read after this line.
        typedArray.recycle();
    }

    /**
     * Example with require true and hint "Amount": no "*" is present, so the hint becomes "*
     * Amount" and the span colors indices 0 to 2, the asterisk and the space. With require false
     * and hint "* Amount", every asterisk is removed, leaving " Amount". The other two
     * combinations leave the hint untouched.
     */
    private void setRightTextHideRequire(String temp) {
        if (temp.contains("*")) {
            if (!require) {

                temp = temp.replace("*", "");
                mTvRight.setHint(temp);
            }
        } else {
            if (require) {
                temp = String.format("* %s", temp);
                Spannable spannable = new SpannableString(temp);
                spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ass_status_danger)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvRight.setHint(spannable);
            }
        }
    }

    public boolean getChecked() {

        return mCbLeft.isChecked();
    }

    public String getContent() {

        return mTvRight.getText().toString();
    }

    public boolean getRequire() {

        return require;
    }

    public String getTitle() {

        return mTvLeft.getText().toString();
    }


    public void setCheckContent(String checkContent) {
        this.checkContent = checkContent;
        mCbLeft.setVisibility(TextUtils.isEmpty(this.checkContent) ? View.GONE : View.VISIBLE);
        mCbLeft.setText(this.checkContent);
    }

    public void setCheckEnable(boolean isCheckEnable) {

        mCbLeft.setEnabled(isCheckEnable);
    }

    public void setChecked(boolean value) {

        mCbLeft.setChecked(value);
    }

    public void setContent(String content) {

        mTvRight.setText(content);
    }

    public void setContentEnable(boolean isEnable) {

        mTvRight.setEnabled(isEnable);
    }

    public void setHide(String hideText) {
        // The plain hint is set first so that setRightTextHideRequire can then replace it with the
        // marked version when needed.
        if (require) {

            mTvRight.setHint(hideText);
            setRightTextHideRequire(hideText);
        } else {

            mTvRight.setHint(hideText);
        }
    }

    public void setMarginLine(boolean value) {
        mFlMarginLine.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    public void setOnContentTextChange(TextWatcher watcher) {
        // Watchers are added, not replaced, so each call stacks another one on the text view.
        mTvRight.addTextChangedListener(watcher);
    }

    public void setRequire(boolean require) {
        this.require = require;
        // Re-marks the current hint so that toggling require updates the star at once.
        setRightTextHideRequire(mTvRight.getHint().toString());
    }

    public void setRightArrowShow(boolean value) {

        mIvRight.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String title) {
        this.title = title;
        mTvLeft.setText(title);
    }

    public void setTitleColor(int color) {
        // Takes a color resource id and resolves it, not a color value.
        mTvLeft.setTextColor(getResources().getColor(color));
    }

    public void setTitleEnable(boolean isEnable) {
        mTvLeft.setEnabled(isEnable);
    }
}
