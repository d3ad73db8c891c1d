/*
 * Shows one waybill as a row in a loading list, with waybill number, time, route, company,
 * consignor, consignee, info, an optional extra line and a slot for one option view. Every
 * constructor inflates the row layout into this view and looks up its children. The row then
 * starts with the checkbox column hidden. Most setters return this, so a row can be cleared and
 * refilled in one chain when it is reused. Check state and click handling go straight to the inner
 * checkbox and content area.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talritix.assistant.R;

public class WaybillLoadingItemView extends LinearLayout {
    /**
     * The mode only decides whether the checkbox column is visible. NONE hides it and any other
     * value shows it, including values other than SINGLE and MULTI. Single versus multiple
     * selection is not enforced anywhere in this class.
     */
    public static final int CHECK_MODE_NONE = 0;
    public static final int CHECK_MODE_SINGLE = 1;
    public static final int CHECK_MODE_MULTI = 2;

    private int checkMode = CHECK_MODE_NONE;

    /**
     * This field is public, but isChecked, setChecked, toggle and setOnCheckedChangeListener
     * already wrap it for callers.
     */
    public CheckBox checkBox;
    private LinearLayout chooseCheckBoxLayout;
    private LinearLayout contentLayout;
    private TextView       waybillText;
    private TextView       timeText;
    private TextView       fromCityText;
    private TextView       toCityText;
    private TextView       companyText;
    private TextView       consignorText;
    private TextView       consigneeText;
    private TextView       infoText;
    private TextView       extraText;
    private View           splitView;
    private FrameLayout    optionLabelLayout;

    public WaybillLoadingItemView(Context context) {
        super(context);
        initViews();
    }

    public WaybillLoadingItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();

    }

    public WaybillLoadingItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Passing this as the root attaches the inflated views as children of this LinearLayout.
        // That is why the findViewById lookups below find them on this view.
        LayoutInflater.from(getContext()).inflate(R.layout.ass_list_item_waybill_for_loading_list, this);

        chooseCheckBoxLayout = (LinearLayout) findViewById(R.id.choose_check_box);
        contentLayout = (LinearLayout) findViewById(R.id.waybill_content);
        checkBox = (CheckBox) findViewById(R.id.checkbox);

        waybillText = (TextView) findViewById(R.id.waybill);
        timeText = (TextView) findViewById(R.id.time);
        fromCityText = (TextView) findViewById(R.id.from_city);
        toCityText = (TextView) findViewById(R.id.to_city);
        companyText = (TextView) findViewById(R.id.tv_company);
        consignorText = (TextView) findViewById(R.id.consignor);
        consigneeText = (TextView) findViewById(R.id.consignee);
        infoText = (TextView) findViewById(R.id.tv_info);
        splitView = findViewById(R.id.split);

        optionLabelLayout = (FrameLayout) findViewById(R.id.option_label);
        extraText = (TextView) findViewById(R.id.tv_extra);

        // Starts every row with the checkbox column hidden until a caller picks a selection mode.
        this.setCheckMode(CHECK_MODE_NONE);
    }

    private void updateSplitVisibility() {
        // The split divider follows the option slot: it is visible only while an option view is
        // present, so a row without an option shows no divider.
        if (optionLabelLayout.getChildCount() > 0) {
            splitView.setVisibility(VISIBLE);
        } else {
            splitView.setVisibility(GONE);
        }
    }

    public WaybillLoadingItemView clear() {
        // Sets each text field to empty and drops the option view, which also hides the split. The
        // extra text, check state and check mode are not touched, so a reused row must set those
        // itself.
        return setWaybillNo("").setTime("").setFromCity("").setToCity("")
                .setCompany("").setConsignor("").setConsignee("")
                .setInfo("").setOptionView((View) null);
    }

    public WaybillLoadingItemView setCheckMode(int mode) {
        checkMode = mode;
        if (checkMode == CHECK_MODE_NONE) {
            chooseCheckBoxLayout.setVisibility(GONE);
        } else {
            chooseCheckBoxLayout.setVisibility(VISIBLE);
        }
        return this;
    }

    /**
     * The listener goes on the content layout, which is a different view from the checkbox.
     */
    public void setContentClickListener(OnClickListener listener) {
        contentLayout.setOnClickListener(listener);
    }

    public WaybillLoadingItemView setOptionView(View view) {
        // Removing all children first keeps at most one option view in the slot. Passing null just
        // leaves the slot empty.
        optionLabelLayout.removeAllViews();
        if (view != null)
            optionLabelLayout.addView(view);

        updateSplitVisibility();

        return this;
    }

    public WaybillLoadingItemView setWaybillNo(String no) {
        waybillText.setText(no);
        return this;
    }

    public WaybillLoadingItemView setTime(String time) {
        timeText.setText(time);
        return this;
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public WaybillLoadingItemView setFromCity(String city) {
        fromCityText.setText(city);
        return this;
    }

    public void setChecked(boolean b) {
        checkBox.setChecked(b);
    }

    public void toggle() {
        checkBox.toggle();
    }

    public WaybillLoadingItemView setToCity(String city) {
        toCityText.setText(city);
        return this;
    }

    public WaybillLoadingItemView setCompany(String company) {
        companyText.setText(company);
        return this;
    }

    public WaybillLoadingItemView setConsignor(String consignor) {
        consignorText.setText(consignor);
        return this;
    }

    public WaybillLoadingItemView setConsignee(String consignee) {
        consigneeText.setText(consignee);
        return this;
    }

    public WaybillLoadingItemView setInfo(String info) {
        infoText.setText(info);
        return this;
    }

    public WaybillLoadingItemView setExtra(String extra) {
        // Null or empty text hides the line rather than leaving a blank gap. For example,
        // setExtra("") makes it GONE and setExtra("x") makes it VISIBLE.
        extraText.setVisibility(TextUtils.isEmpty(extra) ? GONE : VISIBLE);
        extraText.setText(extra);
        return this;
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        checkBox.setOnCheckedChangeListener(listener);
    }
}
