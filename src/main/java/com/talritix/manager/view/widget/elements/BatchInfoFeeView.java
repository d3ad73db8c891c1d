/*
 * Shows a title beside a content text, each side with its own colour. The XML constructors read
 * the title, content and two colours from attributes before inflation, so initView can apply them;
 * colours default to color_333333. After construction the setters change only the text.
 */
package com.talritix.manager.view.widget.elements;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;

public class BatchInfoFeeView extends LinearLayout {

    private Context context;
    private int leftColor;
    private int rightColor;
    private String titleText;
    private String contentText;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    public BatchInfoFeeView(Context context) {
        super(context);
        this.context = context;
        // No attributes are available here, so the title and content stay null and both sides use
        // the default colour.
        leftColor = getContext().getResources().getColor(R.color.color_333333);
        rightColor = getContext().getResources().getColor(R.color.color_333333);
        initView();
    }

    public BatchInfoFeeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // readAttributes must run before initView, which applies the values it stores.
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
        inflate(context, R.layout.view_batch_info_fee, this);
        // Binding fills mTvTitle and mTvContent, which the next lines use.
        ButterKnife.bind(this, this);
        mTvTitle.setText(titleText);
        mTvTitle.setTextColor(leftColor);
        mTvContent.setText(contentText);
        mTvContent.setTextColor(rightColor);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BatchInfoFeeView);
        try {
            titleText = ta.getString(R.styleable.BatchInfoFeeView_feeTitle);
            contentText = ta.getString(R.styleable.BatchInfoFeeView_feeContent);
            leftColor = ta.getInt(R.styleable.BatchInfoFeeView_feeLeftColor, getContext().getResources().getColor(R.color.color_333333));
            rightColor = ta.getInt(R.styleable.BatchInfoFeeView_feeRightColor, getContext().getResources().getColor(R.color.color_333333));
        }
        finally {
            // Recycling in finally releases the TypedArray even if a read throws.
            ta.recycle();
        }
    }

    /**
     * The colours set at construction are kept; only the text changes.
     */
    public void setTitleAndContent(String title, String content) {
        mTvTitle.setText(title);
        mTvContent.setText(content);
    }

    public void setContent(String content) {
        mTvContent.setText(content);
    }
}
