package com.talritix.manager.view.widget.elements;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.AppResources;

public class BatchInfoFeeView extends LinearLayout {

    private Context context;
    private int leftColor;
    private int rightColor;
    private String titleText;
    private String contentText;
    @BindView(AppResources.Id.tv_title)
    TextView mTvTitle;
    @BindView(AppResources.Id.tv_content)
    TextView mTvContent;

    public BatchInfoFeeView(Context context) {
        super(context);
        this.context = context;
        // Without attributes, both texts use color_333333 and the title and content text stay
        // null.
        leftColor = getContext().getResources().getColor(AppResources.ColorRes2.color_333333);
        rightColor = getContext().getResources().getColor(AppResources.ColorRes2.color_333333);
        initView();
    }

    public BatchInfoFeeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        readAttributes(attrs);
        initView();
    }

    public BatchInfoFeeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        readAttributes(attrs);
        initView();
    }

    private void initView() {
        inflate(context, AppResources.Layout2.view_batch_info_fee, this);
        // Binding has to run after inflating; the fields below are null until then.
        ButterKnife.bind(this, this);
        mTvTitle.setText(titleText);
        mTvTitle.setTextColor(leftColor);
        mTvContent.setText(contentText);
        mTvContent.setTextColor(rightColor);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, AppResources.Styleable.BatchInfoFeeView);
        try {
            titleText = ta.getString(AppResources.Styleable.BatchInfoFeeView_feeTitle);
            contentText = ta.getString(AppResources.Styleable.BatchInfoFeeView_feeContent);
            // Read with getInt, so the attribute must hold a literal colour value and not a colour
            // resource reference.
            leftColor = ta.getInt(AppResources.Styleable.BatchInfoFeeView_feeLeftColor, getContext().getResources().getColor(AppResources.ColorRes2.color_333333));
            rightColor = ta.getInt(AppResources.Styleable.BatchInfoFeeView_feeRightColor, getContext().getResources().getColor(AppResources.ColorRes2.color_333333));
        }
        finally {
            // The TypedArray is recycled even when a read throws.
            ta.recycle();
        }
    }

    /**
     * This must be called only after construction, when the bound fields are set.
     */
    public void setTitleAndContent(String title, String content) {
        mTvTitle.setText(title);
        mTvContent.setText(content);
    }

    public void setContent(String content) {
        mTvContent.setText(content);
    }
}
