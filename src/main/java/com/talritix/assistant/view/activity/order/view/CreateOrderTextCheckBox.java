/*
 * A form row that pairs a left label with a right checkbox, set up from layout attributes and then
 * exposing the checkbox's state. The two attribute-aware constructors read the attributes first
 * and inflate afterwards, because initViews applies the title, checkbox text, divider visibility
 * and button drawable from the fields that loadAttributes fills. The context-only constructor
 * skips the attributes, so that row starts with no texts and no divider. The remaining public
 * methods pass straight through to the checkbox.
 */
package com.talritix.assistant.view.activity.order.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;

public class CreateOrderTextCheckBox extends LinearLayout {

    private String title;
    private String checkContent;
    private boolean showMarginLine;

    /**
     * This is -1 when the attribute is absent, so the default checkbox button is kept. The
     * context-only constructor keeps the initial -1 as well.
     */
    private int checkRightSrc = -1;

    @BindView(R2.id.tv_left) TextView mTvLeft;
    @BindView(R2.id.cb_right) CheckBox mCbRight;
    @BindView(R2.id.fl_margin_line) FrameLayout mFlMarginLine;

    public CreateOrderTextCheckBox(Context context) {
        super(context);

        initViews();
    }

    public CreateOrderTextCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);

        loadAttributes(attrs);

        initViews();
    }

    public CreateOrderTextCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        loadAttributes(attrs);

        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.ass_view_create_order_text_checkbox, this);
        // Binding with this view as both target and source works because the layout was just
        // inflated as its children.
        ButterKnife.bind(this, this);

        mTvLeft.setText(title);
        mCbRight.setText(checkContent);
        mFlMarginLine.setVisibility(showMarginLine ? VISIBLE : GONE);

        if (checkRightSrc != -1) {
            mCbRight.setButtonDrawable(getResources().getDrawable(checkRightSrc));
        }

        // With no checkbox text, the padding is cleared so the box alone sits flush instead of
        // leaving space for an empty label.
        if (TextUtils.isEmpty(checkContent)) {
            mCbRight.setPadding(0, 0, 0, 0);
        }

    }

    private void loadAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CreateOrder);

        title = a.getString(R.styleable.CreateOrder_createTitle);
        checkContent = a.getString(R.styleable.CreateOrder_createCheckContent);
        showMarginLine = a.getBoolean(R.styleable.CreateOrder_createMarginLine, false);
        // A resource id is never -1, so -1 reliably marks an absent drawable for the check in
        // initViews.
        checkRightSrc = a.getResourceId(R.styleable.CreateOrder_createCheckRightSrc, -1);

        // Every value is copied into a field before the array is recycled, since the array must
        // not be read afterwards.
        a.recycle();
    }

    public boolean getChecked() {
        return mCbRight.isChecked();
    }

    public void setChecked(boolean checked) {
        mCbRight.setChecked(checked);
    }

    public void setCheckedEnabled(boolean enable) {
        mCbRight.setEnabled(enable);
    }

    public void setOnCheckedChange(CompoundButton.OnCheckedChangeListener listener) {
        mCbRight.setOnCheckedChangeListener(listener);
    }
}
