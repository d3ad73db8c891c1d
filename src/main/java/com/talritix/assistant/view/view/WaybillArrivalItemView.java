/*
 * Shows one arrival-list waybill row: number, piece count, cities, consignor, consignee with a
 * phone number and a call icon, and delivery text, plus an optional checkbox. Setters return this
 * for chaining, and clear empties every text field. The check mode only decides whether the
 * checkbox column is shown; the box's state and listener are reached through this view or the
 * public checkBox field.
 */
package com.talritix.assistant.view.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talritix.assistant.R;

/**
 * 到达一览-item
 */

public class WaybillArrivalItemView extends LinearLayout {

    /**
     * Mode values for setCheckMode: NONE hides the checkbox column, and SINGLE and MULTI both show
     * it, with no other difference in this class.
     */
    public static final int TYPE_NONE = 0;  // 不可选择
    public static final int TYPE_SINGLE = 1;  // 单选
    public static final int TYPE_MULTI = 2;  // 多选

    private TextView waybillNoText;
    private TextView fromCityText;
    private TextView toCityText;
    private TextView numText;
    private TextView consignorText;
    private TextView consigneeText;
    private TextView consigneeMobileText;
    private ImageView tellIcon;
    private TextView deliveryDispText;
    private View splitLine;

    private LinearLayout checkBoxContainer;
    private LinearLayout contentLayout;
    public CheckBox checkBox;

    private int checkMode = TYPE_NONE;

    public WaybillArrivalItemView(Context context) {
        super(context);
        initView();
    }

    public WaybillArrivalItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WaybillArrivalItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.ass_list_item_waybill_for_arrival_list, this);

        checkBoxContainer = (LinearLayout) findViewById(R.id.choose_check_box);
        checkBox = (CheckBox) findViewById(R.id.checkbox);
        contentLayout = (LinearLayout) findViewById(R.id.waybill_content);
        waybillNoText = (TextView) findViewById(R.id.waybill);
        fromCityText = (TextView) findViewById(R.id.from_city);
        toCityText = (TextView) findViewById(R.id.to_city);
        numText = (TextView) findViewById(R.id.num);
        consignorText = (TextView) findViewById(R.id.tv_cor);
        consigneeText = (TextView) findViewById(R.id.tv_cee);
        consigneeMobileText = (TextView) findViewById(R.id.tv_cee_mobile);
        tellIcon = (ImageView) findViewById(R.id.tell);
        deliveryDispText = (TextView) findViewById(R.id.tv_delivery_disp);
        splitLine = findViewById(R.id.split);

        // Every row starts with the checkbox column hidden until a caller picks another mode.
        setCheckMode(TYPE_NONE);
    }

    /**
     * Resets only the text fields; the check mode, the checked state and the listeners are left as
     * they are. Passing an empty consignee mobile also hides the call icon.
     */
    public WaybillArrivalItemView clear() {
        return setWaybillNo("")
               .setNum("")
               .setFromCity("")
               .setToCity("")
               .setConsignor("")
               .setConsignee("")
               .setConsigneeMobile("")
               .setDeliveryDisp("");
    }

    public WaybillArrivalItemView setWaybillNo(String waybillNo) {
        waybillNoText.setText(waybillNo);
        return this;
    }

    public WaybillArrivalItemView setNum(String num) {
        // Null or empty input shows nothing; otherwise a unit suffix is appended, so "3" is shown
        // as 3 followed by that suffix.
        numText.setText(TextUtils.isEmpty(num) ? "" : num + "件");
        return this;
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public WaybillArrivalItemView setFromCity(String fromCity) {
        fromCityText.setText(fromCity);
        return this;
    }

    public void toggle() {
        checkBox.toggle();
    }

    public WaybillArrivalItemView setToCity(String toCity) {
        toCityText.setText(toCity);
        return this;
    }

    public WaybillArrivalItemView setConsignor(String consignor) {
        consignorText.setText(consignor);
        return this;
    }

    public WaybillArrivalItemView setConsignee(String consignee) {
        consigneeText.setText(consignee);
        return this;
    }

    public WaybillArrivalItemView setConsigneeMobile(String consigneeMobile) {
        consigneeMobileText.setText(consigneeMobile);
        // INVISIBLE rather than GONE keeps the icon's space, so the row layout is the same whether
        // or not there is a number.
        tellIcon.setVisibility(TextUtils.isEmpty(consigneeMobile) ? INVISIBLE : VISIBLE);
        return this;
    }

    public WaybillArrivalItemView setDeliveryDisp(String deliveryDisp) {
        deliveryDispText.setText(deliveryDisp);
        return this;
    }

    public WaybillArrivalItemView setCheckMode(int checkMode) {
        this.checkMode = checkMode;
        if (this.checkMode == TYPE_NONE) {
            checkBoxContainer.setVisibility(GONE);
        } else {
            checkBoxContainer.setVisibility(VISIBLE);
        }
        return this;
    }

    /**
     * CompoundButton calls its change listener only when the state actually changes, so a listener
     * that is already set also hears changes made while binding.
     */
    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    /**
     * Replaces any listener set before, so only one is kept.
     */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        checkBox.setOnCheckedChangeListener(listener);
    }

    public void setTelClickListener(OnClickListener listener) {
        tellIcon.setOnClickListener(listener);
    }
}
