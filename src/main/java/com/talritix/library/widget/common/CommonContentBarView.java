/*
 * A settings-style row: an optional left icon, left text, right text with a hint, an optional
 * right icon, and a thin line above and below. Constructors that take an AttributeSet first read
 * the ccbv attributes into fields. initViews then inflates the layout and applies those fields to
 * the children, so readAttributes must run first. After construction, the public setters change
 * the child views directly.
 */
package com.talritix.library.widget.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talritix.library.R;

public class CommonContentBarView extends LinearLayout {

    private Context context;

    private int upLineColor;
    private int downLineColor;
    private int leftIconRes;
    private int rightIconRes;
    private String leftTextValue;
    private int leftTextColor;
    private float leftTextSize;
    private String rightTextValue;
    private int rightTextColor;
    private float rightTextSize;
    private String rightHint;

    View upLine;
    ImageView leftIcon;
    View downLine;
    View leftIconArea;
    TextView leftText;
    TextView rightText;
    ImageView rightIcon;

    /**
     * readAttributes is not called here, so every field keeps its Java default: 0 or null. The -1
     * checks in initViews therefore do not match, and both icons stay visible.
     */
    public CommonContentBarView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public CommonContentBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        readAttributes(attrs);
        initViews();
    }

    public CommonContentBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        readAttributes(attrs);
        initViews();
    }

    private void initViews() {
        inflate(context, R.layout.library_view_common_content_bar, this);
        upLine = findViewById(R.id.v_up_line);
        leftIcon = (ImageView) findViewById(R.id.iv_left_icon);
        downLine = findViewById(R.id.v_down_line);
        leftIconArea = findViewById(R.id.ll_left_icon_area);
        leftText = (TextView) findViewById(R.id.tv_left_text);
        rightText = (TextView) findViewById(R.id.tv_right_text);
        rightIcon = (ImageView) findViewById(R.id.iv_right_icon);

        // -1 is the attribute fallback meaning "no icon". The left icon's whole area is removed
        // with GONE, so the left text moves over.
        if(leftIconRes == -1){
            leftIconArea.setVisibility(GONE);
        }else{
            leftIconArea.setVisibility(VISIBLE);
            leftIcon.setImageResource(leftIconRes);
        }

        // The line colors are resource IDs, applied as background resources. The transparent color
        // is the fallback when the attribute is absent.
        upLine.setBackgroundResource(upLineColor);
        downLine.setBackgroundResource(downLineColor);

        if(rightIconRes == -1){
            // INVISIBLE, unlike the left side's GONE, keeps the right icon's space, so the right
            // text keeps its position.
            rightIcon.setVisibility(INVISIBLE);
        }else {
            rightIcon.setVisibility(VISIBLE);
            rightIcon.setImageResource(rightIconRes);
        }

        leftText.setText(leftTextValue);
        // Sizes were read as pixels with getDimensionPixelSize, so COMPLEX_UNIT_PX applies them
        // without scaling them again.
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
        leftText.setTextColor(leftTextColor);

        rightText.setText(rightTextValue);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        rightText.setTextColor(rightTextColor);
        rightText.setHint(rightHint);
    }

    private void readAttributes(AttributeSet attrs) {
        // The try/finally makes sure the TypedArray is recycled even if reading an attribute
        // throws.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonContentBarView);
        try {
            upLineColor = typedArray.getResourceId(R.styleable.CommonContentBarView_ccbvUpLineColor, R.color.library_color_transparent);
            downLineColor = typedArray.getResourceId(R.styleable.CommonContentBarView_ccbvDownLineColor, R.color.library_color_transparent);

            leftIconRes = typedArray.getResourceId(R.styleable.CommonContentBarView_ccbvLeftIcon, -1);
            rightIconRes = typedArray.getResourceId(R.styleable.CommonContentBarView_ccbvRightIcon, -1);

            leftTextValue = typedArray.getString(R.styleable.CommonContentBarView_ccbvLeftText);
            leftTextColor = typedArray.getColor(R.styleable.CommonContentBarView_ccbvLeftTextColor, getResources().getColor(R.color.library_text_primary));
            leftTextSize = typedArray.getDimensionPixelSize(R.styleable.CommonContentBarView_ccbvLeftTextSize, getResources().getDimensionPixelSize(R.dimen.library_text_content_size));

            rightTextValue = typedArray.getString(R.styleable.CommonContentBarView_ccbvRightText);
            rightTextColor = typedArray.getColor(R.styleable.CommonContentBarView_ccbvRightTextColor, getResources().getColor(R.color.library_text_primary));
            rightTextSize = typedArray.getDimensionPixelSize(R.styleable.CommonContentBarView_ccbvRightTextSize, getResources().getDimensionPixelSize(R.dimen.library_text_content_size));

            rightHint = typedArray.getString(R.styleable.CommonContentBarView_ccbvRightHint);


        } finally {
            typedArray.recycle();
        }

    }

    /**
     * Both arguments are color resource IDs, not color values, and -1 hides a line. INVISIBLE
     * keeps the line's height in the layout.
     */
    public void setLineColors(int upLineColor, int downLineColor){
        if(upLineColor == -1){
            upLine.setVisibility(INVISIBLE);
        }else{
            upLine.setVisibility(VISIBLE);
            upLine.setBackgroundColor(getResources().getColor(upLineColor));
        }

        if(downLineColor == -1){
            downLine.setVisibility(INVISIBLE);
        }else{
            downLine.setVisibility(VISIBLE);
            downLine.setBackgroundColor(getResources().getColor(downLineColor));
        }
    }

    public String getRightText(){
        // The returned text has leading and trailing whitespace trimmed, so a value of only spaces
        // reads as empty.
        return rightText.getText().toString().trim();
    }

    /**
     * Only the ImageView is made visible. If leftIconArea was set to GONE from the attributes, it
     * stays GONE and the icon remains hidden.
     */
    public void setLeftIcon(int drawableResId){
        leftIcon.setVisibility(VISIBLE);
        leftIcon.setImageResource(drawableResId);
    }

    public void setLeftText(CharSequence text){
         leftText.setText(text);
    }

    public void setRightText(CharSequence text){
        rightText.setText(text);
    }

}
