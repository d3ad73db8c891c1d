/*
 * Shows one waybill row for the new-waybill screen: number, time, route cities, freight text,
 * parties, extra info and an optional label view, plus an add button and a tappable content area.
 * Text setters return this so calls chain, and clear chains them all with empty values. The split
 * line follows the label container and is shown only while that container holds a child.
 */
package com.talritix.assistant.view.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talritix.assistant.R;

/**
 * 运输-运单列表-item(新建运单使用)
 */

public class WaybillAddItemView extends LinearLayout {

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

    private LinearLayout chooseCheckBoxContainer;
    private LinearLayout contentLayout;
    private ImageView addButton;

    public WaybillAddItemView(Context context) {
        super(context);
        initView();
    }

    public WaybillAddItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WaybillAddItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Every lookup below depends on this layout being inflated into the view first.
        LayoutInflater.from(getContext()).inflate(R.layout.ass_list_item_waybill_for_add, this);

        chooseCheckBoxContainer = (LinearLayout) findViewById(R.id.choose_check_box);
        contentLayout = (LinearLayout) findViewById(R.id.waybill_content);
        addButton = (ImageView) findViewById(R.id.checkbox); // 该布局中 checkbox 为添加按钮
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
     * Empties every text field and drops the label view, leaving the freight color and the click
     * listeners as they are; a recycled row can call it before binding new values so that no old
     * text is left over.
     */
    public WaybillAddItemView clear() {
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


    public WaybillAddItemView setWaybillNo(String waybillNo) {
        waybillNoText.setText(waybillNo);
        return this;
    }

    /**
     * Takes a color resource id, not a color value, and resolves it through the view's resources.
     * The color lasts until it is set again, because clear does not reset it.
     */
    public WaybillAddItemView setFreightInfoColor(int colorResId) {
        freightInfoText.setTextColor(getResources().getColor(colorResId));
        return this;
    }

    public WaybillAddItemView setTime(String time) {
        timeText.setText(time);
        return this;
    }

    public WaybillAddItemView setFromCity(String fromCity) {
        fromCityText.setText(fromCity);
        return this;
    }

    public WaybillAddItemView setToCity(String toCity) {
        toCityText.setText(toCity);
        return this;
    }

    public WaybillAddItemView setFreightInfo(String freightInfo) {
        freightInfoText.setText(freightInfo);
        return this;
    }

    public WaybillAddItemView setConsignor(String consignor) {
        consignorText.setText(consignor);
        return this;
    }

    public WaybillAddItemView setConsignee(String consignee) {
        consigneeText.setText(consignee);
        return this;
    }

    public WaybillAddItemView setInfo(String info) {
        infoText.setText(info);
        return this;
    }

    /**
     * Any previous label is removed first, so the container never holds more than one view, and
     * passing null only removes it. The split line is updated afterwards so it matches the new
     * child count.
     */
    public WaybillAddItemView setOptionLabel(View view) {
        optionLabelContainer.removeAllViews();
        if (view != null) {
            optionLabelContainer.addView(view);
        }
        updateSplitVisibility();
        return this;
    }

    /**
     * Listeners go straight onto the child views, and passing null removes the listener set
     * earlier.
     */
    public void setAddClickListener(OnClickListener listener) {
        addButton.setOnClickListener(listener);
    }

    public void setContentClickListener(OnClickListener listener) {
        contentLayout.setOnClickListener(listener);
    }

}
