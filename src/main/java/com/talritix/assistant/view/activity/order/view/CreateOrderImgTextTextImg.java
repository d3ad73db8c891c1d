/*
 * Draws one order-form row as a left icon, left text, right text and right icon, inflated from a
 * layout into this LinearLayout. The CreateOrder styleable attributes set the texts and icons
 * once, at construction. After that, callers can change the left text, make it bold, swap, show or
 * hide the right icon, attach a click listener to it, and use its selected state as an on/off
 * flag.
 */
package com.talritix.assistant.view.activity.order.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;

public class CreateOrderImgTextTextImg extends LinearLayout {

    @BindView(R2.id.tv_left)
    TextView mTvLeft;
    @BindView(R2.id.iv_left)
    ImageView mIvLeft;
    @BindView(R2.id.tv_right)
    TextView mTvRight;
    @BindView(R2.id.iv_right)
    ImageView mIvRight;

    /**
     * -1 marks an icon absent from the XML, and initView then hides that ImageView.
     */
    private int leftImgRes;    // 左侧图标
    private int rightImgRes;   // 右侧图标
    private String title;      // 居左文本
    private String content;    // 居右文本

    /**
     * No attributes are read here, so title and content stay null and both resource ids keep their
     * field default of 0 rather than -1.
     */
    public CreateOrderImgTextTextImg(Context context) {
        super(context);
        initView();
    }

    /**
     * readAttributes must run before initView, which applies the values it stores.
     */
    public CreateOrderImgTextTextImg(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        initView();
    }

    public CreateOrderImgTextTextImg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        initView();
    }

    private void readAttributes(AttributeSet attrs) {
        // The TypedArray is recycled right after reading, as the platform requires; both ids fall
        // back to -1 when their attribute is missing.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CreateOrder);
        title = ta.getString(R.styleable.CreateOrder_createTitle);
        content = ta.getString(R.styleable.CreateOrder_createContent);
        leftImgRes = ta.getResourceId(R.styleable.CreateOrder_createIvLeftSrc, -1);
        rightImgRes = ta.getResourceId(R.styleable.CreateOrder_createIvRightSrc, -1);
        ta.recycle();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.ass_view_create_order_img_text_text_img, this);
        // Fills the four view fields from children inflated into this view, so every setter below
        // depends on initView having run, which each constructor ensures.
        ButterKnife.bind(this, this);

        mTvLeft.setText(title);
        mTvRight.setText(content);

        if (leftImgRes != -1) {
            mIvLeft.setImageResource(leftImgRes);
        } else {
            mIvLeft.setVisibility(GONE);
        }

        if (rightImgRes != -1) {
            mIvRight.setImageResource(rightImgRes);
        } else {
            mIvRight.setVisibility(GONE);
        }
    }

    public void setLeftTextBold() {
        mTvLeft.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * The flag is kept in the right icon's selected state and read back from the view itself, with
     * no separate field.
     */
    public boolean getExtension() {
        return mIvRight.isSelected();
    }

    public void setExtension(boolean isSelected) {
        mIvRight.setSelected(isSelected);
    }

    public void setLeftText(String text) {
        mTvLeft.setText(text);
    }

    public void setRightImgOnClickListener(OnClickListener onClickListener) {
        mIvRight.setOnClickListener(onClickListener);
    }

    public void setRightImgShow(boolean isShow) {
        mIvRight.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setRightImgSrc(int rightImgSrc) {
        mIvRight.setImageResource(rightImgSrc);
    }

}
