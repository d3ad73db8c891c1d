/*
 * Shows one waybill row in the transport list with an optional checkbox column. Text setters
 * return this for chaining, and clear empties the fields and the label. An optional label view
 * placed in a container decides whether the split line is visible. The check mode only hides or
 * shows the checkbox column, while state and listeners go to the CheckBox through this view or the
 * public checkBox field.
 */
package com.talritix.assistant.view.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talritix.assistant.R;

/**
 * 运输-运单列表-item
 */

public class WaybillItemView extends LinearLayout {

    /**
     * NONE hides the checkbox column; SINGLE and MULTI both show it and are treated the same
     * within this class.
     */
    public static final int CHECK_MODE_NONE = 0;  // 不可选择
    public static final int CHECK_MODE_SINGLE = 1;  // 单选
    public static final int CHECK_MODE_MULTI = 2;  // 多选

    private TextView waybillNoText;
    private TextView timeText;
    private TextView fromCityText;
    private TextView toCityText;
    private TextView freightInfoText;
    private TextView consignorText;
    private TextView consigneeText;
    private TextView infoText;
    private View splitLine;
    private FrameLayout optionLabelContainer;

    private LinearLayout checkBoxContainer;
    private LinearLayout contentLayout;
    public CheckBox checkBox;

    private int checkMode = CHECK_MODE_NONE;

    public WaybillItemView(Context context) {
        super(context);
        initView();
    }

    public WaybillItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WaybillItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.ass_list_item_waybill, this);

        checkBoxContainer = (LinearLayout) findViewById(R.id.choose_check_box);
        contentLayout = (LinearLayout) findViewById(R.id.waybill_content);
        checkBox = (CheckBox) findViewById(R.id.checkbox);
        waybillNoText = (TextView) findViewById(R.id.waybill);
        timeText = (TextView) findViewById(R.id.time);
        fromCityText = (TextView) findViewById(R.id.from_city);
        toCityText = (TextView) findViewById(R.id.to_city);
        freightInfoText = (TextView) findViewById(R.id.freight_info);
        consignorText = (TextView) findViewById(R.id.consignor);
        consigneeText = (TextView) findViewById(R.id.consignee);
        infoText = (TextView) findViewById(R.id.info);
        splitLine = findViewById(R.id.split);
        optionLabelContainer = (FrameLayout) findViewById(R.id.option_label);

        // Every row starts with the checkbox column hidden.
        setCheckMode(CHECK_MODE_NONE);
    }

    /**
     * 选项标签区域有内容时显示分隔线
     */
    private void updateSplitVisibility() {
        if (optionLabelContainer.getChildCount() > 0) {
            splitLine.setVisibility(View.VISIBLE);
        } else {
            splitLine.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the text and removes the label view, which also hides the split line through
     * setOptionLabel; the check mode, checked state, freight color and listeners are kept.
     */
    public WaybillItemView clear() {
        return setWaybillNo("")
               .setTime("")
               .setFromCity("")
               .setToCity("")
               .setFreightInfo("")
               .setConsignor("")
               .setConsignee("")
               .setInfo("")
               .setOptionLabel(null);
    }

    public WaybillItemView setWaybillNo(String waybillNo) {
        waybillNoText.setText(waybillNo);
        return this;
    }

    /**
     * Expects a color resource id and resolves it through getResources. clear does not reset it,
     * so a recycled row keeps the last color until it is set again.
     */
    public WaybillItemView setFreightInfoColor(int colorResId) {
        freightInfoText.setTextColor(getResources().getColor(colorResId));
        return this;
    }

    public WaybillItemView setTime(String time) {
        timeText.setText(time);
        return this;
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public WaybillItemView setFromCity(String fromCity) {
        fromCityText.setText(fromCity);
        return this;
    }

    public void toggle() {
        checkBox.toggle();
    }

    public WaybillItemView setToCity(String toCity) {
        toCityText.setText(toCity);
        return this;
    }

    public WaybillItemView setFreightInfo(String freightInfo) {
        freightInfoText.setText(freightInfo);
        return this;
    }

    public WaybillItemView setConsignor(String consignor) {
        consignorText.setText(consignor);
        return this;
    }

    public WaybillItemView setConsignee(String consignee) {
        consigneeText.setText(consignee);
        return this;
    }

    public WaybillItemView setInfo(String info) {
        infoText.setText(info);
        return this;
    }

    /**
     * Any value other than CHECK_MODE_NONE shows the checkbox column, including values outside the
     * three constants.
     */
    public WaybillItemView setCheckMode(int checkMode) {
        this.checkMode = checkMode;
        if (this.checkMode == CHECK_MODE_NONE) {
            checkBoxContainer.setVisibility(GONE);
        } else {
            checkBoxContainer.setVisibility(VISIBLE);
        }
        return this;
    }

    /**
     * Removing first keeps at most one label view in the container, and null just clears it. The
     * split check runs after the change so it sees the new child count: 1 child shows the line and
     * 0 hides it.
     */
    public WaybillItemView setOptionLabel(View view) {
        optionLabelContainer.removeAllViews();
        if (view != null) {
            optionLabelContainer.addView(view);
        }
        updateSplitVisibility();
        return this;
    }

    /**
     * CompoundButton calls its change listener only when the state actually changes, so a listener
     * set earlier also hears calls made while binding.
     */
    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        checkBox.setOnCheckedChangeListener(listener);
    }

    /**
     * Clicks on the content area go to this listener; the checkbox reports through its own change
     * listener.
     */
    public void setContentClickListener(OnClickListener listener) {
        contentLayout.setOnClickListener(listener);
    }

}
